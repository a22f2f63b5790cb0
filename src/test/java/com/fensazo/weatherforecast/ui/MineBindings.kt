package com.fensazo.weatherforecast.ui

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.bzd.tq.lx.R
import com.fensazo.weatherforecast.databinding.*

/**
 * The mine-tab layouts' bindings (tag -> layout, class), as the app's DataBinderMapperImpl maps them,
 * added to DataBindingUtil's mapper while that class does not compile yet; drop once it does.
 */
object MineBindings {
    fun register() {
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(Mapper)
    }

    private object Mapper : DataBinderMapper() {
        val layouts = mapOf<String, Pair<Int, (View) -> ViewDataBinding>>(
            "layout/activity_about_0" to (R.layout.activity_about to { v -> AboutBindingImpl(null, v) }),
            "layout/activity_web_0" to (R.layout.activity_web to { v -> WebActivityBinding(null, v) }),
            "layout/fragment_web_0" to (R.layout.fragment_web to { v -> WebPageBinding(null, v) }),
            "layout/activity_welfare_0" to (R.layout.activity_welfare to { v -> IntegralActivityBinding(null, v) }),
            "layout/item_integral_reward_0" to (R.layout.item_integral_reward to { v -> ItemIntegralLogBindingImpl(null, v) }),
            "layout/fragment_wallpaper_0" to (R.layout.fragment_wallpaper to { v -> WallpaperFragmentBindingImpl(null, v) }),
            "layout/item_wallpaper_0" to (R.layout.item_wallpaper to { v -> WallpaperItemBindingImpl(null, v) }),
            "layout/activity_news_0" to (R.layout.activity_news to { v -> NewsDetailBinding(null, v) }),
        )

        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
            layouts[view.tag]?.second?.invoke(view)

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String?) = layouts[tag]?.first ?: 0
        override fun convertBrIdToString(localId: Int): String? = null
    }
}
