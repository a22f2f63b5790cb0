// Stand-in for drake BRV (com.drake.brv), which no registry here serves: a SmartRefreshLayout that loads
// pages into the BindingAdapter of the RecyclerView inside it; [index] is the page counter (1 on refresh,
// +1 per page added).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {

    var index = 1

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null

    /** True while the first page is loading (refresh), false while the next one is (load more). */
    private var refreshing = true

    init {
        setOnRefreshLoadMoreListener(this)
    }

    /** [block] loads the page [index]; it runs on refresh and on load more. */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    /** Loads the first page again. */
    fun refresh() {
        onRefresh(this as RefreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = 1
        refreshing = true
        onRefresh?.invoke(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        onRefresh?.invoke(this)
    }

    /** Shows [data] as the first page (refresh) or after the pages so far (load more). */
    fun addData(data: List<Any?>?, hasMore: BindingAdapter.() -> Boolean = { true }) {
        val adapter = findRecyclerView(this)!!.bindingAdapter
        adapter.models = if (refreshing) data else adapter.models.orEmpty() + data.orEmpty()
        index += 1
        finish(true, adapter.hasMore())
    }

    internal fun finish(success: Boolean, hasMore: Boolean = true) {
        if (refreshing) finishRefresh(success) else finishLoadMore(0, success, !hasMore)
    }

    private fun findRecyclerView(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecyclerView(view.getChildAt(it)) }
        else -> null
    }
}
