/*
 * Open the ImagePreview viewer on a list of images starting at position, from an Activity or a
 * Fragment, each setting the download icon before start.
 */
package com.fensazo.weatherforecast.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import cc.shinichi.library.ImagePreview
import cc.shinichi.library.bean.ImageInfo
import com.bzd.tq.lx.R

//预览图
fun Activity.previewImage(col_piclist: List<ImageInfo>, position:Int){
    val preview = ImagePreview.getInstance()
    preview.setContext(this)
    preview.setDownIconResId(R.mipmap.ic_download)
    preview.setIndex(position)
    preview.setImageInfoList(col_piclist)
    preview.start()

}
fun Fragment.previewImage(col_piclist: List<ImageInfo>, position:Int){
    val preview = ImagePreview.getInstance()
    // requireContext() throws if the fragment is not attached.
    preview.setContext(requireContext())
    preview.setDownIconResId(R.mipmap.ic_download)
    preview.setIndex(position)
    preview.setImageInfoList(col_piclist)
    preview.start()

}
