/*
 * Shows a paged grid of vertical wallpapers fetched from a remote image service and opens a
 * full-screen preview when one is tapped. Each refresh of the pager requests one page, converts it
 * with WallpaperConvert and appends the results to the adapter. After each page, imgList is
 * rebuilt from every adapter model, so the preview list and the adapter positions stay aligned.
 * The status bar is set to dark icons on white whenever the fragment resumes or is shown again.
 */
package com.fensazo.weatherforecast.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cc.shinichi.library.bean.ImageInfo
import com.bzd.tq.lx.R
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.statusbar.immersiveDark
import com.drake.statusbar.setStatusBarColorRes
import com.fensazo.library.base.BaseFragment
import com.fensazo.weatherforecast.databinding.WallpaperFragmentBinding
import com.fensazo.weatherforecast.model.WallpaperModel
import com.fensazo.weatherforecast.model.WallpaperModel.Res
import com.fensazo.weatherforecast.ui.net.WallpaperConvert
import com.fensazo.weatherforecast.utils.previewImage
import kotlinx.android.synthetic.main.fragment_wallpaper.*

class WallpaperFragment : BaseFragment<WallpaperFragmentBinding>() {
    // Preview sources built from the adapter models; the entry at index i belongs to adapter
    // position i.
    val imgList = mutableListOf<ImageInfo>()
    override fun initData() {
        pager.refresh()
    }

    override fun initView() {
        // Exposes this fragment to the layout binding's fragment variable.
        binding.fragment = this
        rv_wallpaper.setup {
            addType<Res.Vertical> { R.layout.item_wallpaper }
            onClick(R.id.root) {
                // Passing adapterPosition works only because imgList is rebuilt in adapter order
                // after every load.
                this@WallpaperFragment.previewImage(imgList, adapterPosition)
            }
        }


        pager.onRefresh {
            scope {
                Get<WallpaperModel>(
                    "http://service.picasso.adesk.com/v1/vertical/vertical",
                    absolutePath = true
                ) {
                    converter(WallpaperConvert())
                    param("limit", 50)
                    param("skip", pager.index - 1)
                }.await().res?.vertical.orEmpty().apply {
                    pager.index += 49
                    addData(this)

                    // rebuild the preview list from every loaded wallpaper
                    imgList.clear();

                    repeat(rv_wallpaper.bindingAdapter.modelCount) {
                        val img = ImageInfo();
                        // The cast holds because Res.Vertical is the only model type registered in
                        // setup.
                        img.originUrl = (rv_wallpaper.bindingAdapter.getModel(it) as Res.Vertical).img;
                        img.thumbnailUrl = (rv_wallpaper.bindingAdapter.getModel(it) as Res.Vertical).thumb;
                        imgList.add(img)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_top) {
            rv_wallpaper.scrollToPosition(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_wallpaper, container, false)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().immersiveDark()
        requireActivity().setStatusBarColorRes(R.color.white)

    }

    // Hiding and showing a fragment does not call onResume, so the status bar is restyled here
    // too.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            requireActivity().immersiveDark()
            requireActivity().setStatusBarColorRes(R.color.white)
        }
    }

}
