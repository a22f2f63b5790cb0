/*
 * A city search screen. Each edit of the area field updates the hot-city header and the binding's
 * showEmpty flag, then queries the local database's area table for matches and puts them in the
 * results list. Tapping a hot city only fills the field, so the same text watcher runs the search.
 * Tapping a result returns its name as the "select_area" result extra and sends it as a
 * "select_city" event. It then shows a wait dialog and, one second later, opens MainActivity and
 * closes this screen.
 */
package com.fensazo.weatherforecast.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scope
import com.drake.statusbar.immersiveDark
import com.fensazo.library.base.BaseActivity
import com.fensazo.library.utils.delayed
import com.fensazo.weatherforecast.R
import com.fensazo.weatherforecast.databinding.SearchCityBaseBinding
import com.fensazo.weatherforecast.model.AreaModel
import com.fensazo.weatherforecast.utils.getDB
import com.kongzue.dialog.v3.TipDialog
import com.kongzue.dialog.v3.WaitDialog

class SearchCityActivity : BaseActivity<SearchCityBaseBinding>(){
    override fun initData() {
        //输入框监听文本变化
        findViewById<EditText>(R.id.et_area).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // True when the field holds at least one character; then the hot-city header
                    // is hidden, and it comes back once the field is cleared.
                    val showEmpty = s.toString().isNotEmpty()
                    findViewById<LinearLayout>(R.id.title_hotCity).isVisible = !showEmpty
                    binding.showEmpty = showEmpty
                }
                // The query runs inside a coroutine scope and reads the field's current text
                // rather than s, so it still runs when s is null.
                scope {
                    findViewById<RecyclerView>(R.id.rv_area).bindingAdapter.models = getDB().area().loadByArea(findViewById<EditText>(R.id.et_area).text.toString())
                }
            }
        })
    }

    override fun initView() {
        binding.activity = this
        immersiveDark(findViewById<LinearLayout>(R.id.toolbar), true)
        val hotCities = mutableListOf("北京", "上海", "南京", "杭州", "西安","重庆","成都","广州","天津","沈阳","长沙")
        // Hot cities are laid out three per row; with eleven names that makes four rows, the last
        // holding two.
        findViewById<RecyclerView>(R.id.rv_hot).grid(3).setup {
            addType<String>(com.bzd.tq.lx.R.layout.item_hot_city)
            onClick(com.bzd.tq.lx.R.id.root) {
                // Setting the text fires afterTextChanged above, which hides the header and loads
                // the matching areas.
                findViewById<EditText>(R.id.et_area).setText(getModel<String>(adapterPosition))
            }
        }.models = hotCities


        findViewById<RecyclerView>(R.id.rv_area).setup {
            addType<AreaModel.Result>(com.bzd.tq.lx.R.layout.item_area)
            onClick(com.bzd.tq.lx.R.id.root) {
                // The name goes back both as an activity result and as an event, so a caller
                // waiting for a result and any receiver of "select_city" both get it.
                setResult(RESULT_OK,Intent().putExtra("select_area",getModel<AreaModel.Result>(adapterPosition).name))
                sendEvent(getModel<AreaModel.Result>(adapterPosition).name,"select_city")
                WaitDialog.show(this@SearchCityActivity,"加载该城市天气中..")
                // After 1000 ms the dialog is dismissed, MainActivity is started and this screen
                // finishes.
                1000L.delayed {
                    TipDialog.dismiss()
                    startActivity(Intent(this@SearchCityActivity,MainActivity::class.java))
                    finishTransition()
                }
            }
        }
    }

    /**
     * Only the cancel view is handled here; clicks from any other view do nothing.
     */
    override fun onClick(v: View) {
        if (v.id == com.bzd.tq.lx.R.id.tv_cancel){
            finishTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.bzd.tq.lx.R.layout.activity_search_city)
    }


}
