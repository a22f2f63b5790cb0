// Stand-in for drake BRV (com.drake.brv), which no registry here serves: setting up a RecyclerView with a
// BindingAdapter, and a grid layout.
package com.drake.brv.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/** The RecyclerView's adapter, set by [setup]. */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as BindingAdapter

/** Gives the RecyclerView a new BindingAdapter, configured by [block]. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

fun RecyclerView.grid(spanCount: Int = 1, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount, orientation, reverseLayout)
    return this
}
