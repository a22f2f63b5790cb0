/*
 * Hosts the four bottom-tab fragments in vp_main and switches among them through a radio group.
 * initView creates the fragments once and keeps them in a list. exchangePreNextF picks one by
 * index, and switchFragment hides the current one and shows or adds the next in a single
 * transaction, so each fragment is added on its first selection and kept after that.
 * previousFragment carries the visible fragment between calls. The screen also runs area setup on
 * first launch, tracks the agreement flag, and asks for a second back press within two seconds
 * before closing all activities.
 */
package com.fensazo.weatherforecast.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.bzd.tq.lx.R
import com.drake.channel.receiveTag
import com.drake.statusbar.immersiveDark
import com.drake.tooltip.toast
import com.fensazo.library.base.BaseActivity
import com.fensazo.library.base.BaseFragment
import com.fensazo.weatherforecast.databinding.MainBinding
import com.fensazo.weatherforecast.model.AppModel
import com.fensazo.weatherforecast.ui.fragment.MainFragment
import com.fensazo.weatherforecast.ui.fragment.MineFragment
import com.fensazo.weatherforecast.ui.fragment.PeripheryFragment
import com.fensazo.weatherforecast.ui.fragment.TungShingFragment
import com.fensazo.weatherforecast.utils.initArea
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity<MainBinding>() {
    // Starts as a blank Fragment placeholder so the first switch has something to compare against
    // and hide; after each switch it holds the fragment last shown.
    var previousFragment: Fragment? = null
    private var exitTime: Long = 0

    // 切换前一个和下一个Fragment页面
    private fun exchangePreNextF(position: Int, list: List<BaseFragment<*>>) {
        val nextFragment: Fragment = list[position]
        // Selecting the tab already shown does nothing; fragments are matched by hashCode here and
        // in switchFragment.
        if (nextFragment.hashCode() != previousFragment.hashCode()) {
            switchFragment(
                nextFragment,
                previousFragment!!
            )
            previousFragment = nextFragment
        }
    }

    // 切换Fragment页面
    private fun switchFragment(
        nextFragment: Fragment,
        previousFragment: Fragment
    ) {
        val fragmentManager = supportFragmentManager
        var willBeShowF: Fragment? = null
        // 找到之前已经创建了的Fragment
        for (fragment in fragmentManager.fragments) {
            // A match means nextFragment was already added to the manager by an earlier switch.
            if (fragment.hashCode() == nextFragment.hashCode()) {
                willBeShowF = fragment
                break
            }
        }
        // Fragment事务，开启
        val ft = fragmentManager.beginTransaction()

        // 先隐藏当前Fragment
        if (willBeShowF.hashCode() != previousFragment.hashCode()) {
            ft.hide(previousFragment)
        }
        // 显示下一个Fragment
        if (willBeShowF != null) {
            ft.show(nextFragment)
        } else { // Fragment还未被创建
            ft.add(R.id.vp_main, nextFragment)
        }
        ft.commit() // Fragment事务，提交
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun initData() {
        // initArea runs only while the first-open flag is set, and the flag is cleared on every
        // start.
        if (AppModel.isFirstOpen) {
            initArea()
        }
        AppModel.isFirstOpen = false
        // Each event with this tag rereads AppModel.isAgree into the binding, keeping selected in
        // step with later agreement changes.
        receiveTag("agree_agreement") {
            binding.selected = AppModel.isAgree
        }
    }

    override fun initView() {
        this.immersiveDark()
        binding.activity = this
        binding.selected = AppModel.isAgree
        val fragments = mutableListOf<BaseFragment<*>>(
            MainFragment(),
            TungShingFragment(),
            PeripheryFragment(),
            MineFragment()
        )

        previousFragment = Fragment() //当前fragment
        // The placeholder differs by hashCode, so MainFragment is added and shown at start.
        exchangePreNextF(0, fragments)

        radio_group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_home -> exchangePreNextF(0, fragments)
                // The list order differs from the button order: Tung Shing is index 1 and
                // periphery is 2. rb_wallpaper and rb_mine both open MineFragment at index 3, and
                // rb_wallpaper is hidden below.
                R.id.rb_wallpaper  -> {
                    exchangePreNextF(3, fragments)
                }
                R.id.rb_periphery -> exchangePreNextF(2, fragments)
                R.id.rb_tung_shing -> exchangePreNextF(1, fragments)
                R.id.rb_mine -> {
                    exchangePreNextF(3, fragments)
                }
            }
        }
        rb_wallpaper.visibility= View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            // Example: with exitTime 0, a press at 10000 ms shows the toast and stores 10000. A
            // press at 11500 ms comes 1500 ms later and calls finishAll, while one at 13000 ms
            // only shows the toast again. Returning true consumes the back key.
            if (System.currentTimeMillis() - exitTime > 2000) {
                toast("再按一次退出程序")
                exitTime = System.currentTimeMillis()
            } else {
                finishAll()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
