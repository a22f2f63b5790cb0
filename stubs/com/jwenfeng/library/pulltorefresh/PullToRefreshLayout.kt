// Stand-in for jwenfeng PullToRefreshLayout (com.jwenfeng.library.pulltorefresh), which no registry here
// serves: the served SmartRefreshLayout, calling its BaseRefreshListener on a pull; it stops when told
// (finishRefresh(), finishLoadMore()).
package com.jwenfeng.library.pulltorefresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PullToRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    fun setRefreshListener(listener: BaseRefreshListener) {
        setOnRefreshListener { listener.refresh() }
        setOnLoadMoreListener { listener.loadMore() }
    }
}
