// Stand-in for jwenfeng PullToRefreshLayout (com.jwenfeng.library.pulltorefresh), which no registry here
// serves: what a pull down (refresh) or a pull up (loadMore) calls.
package com.jwenfeng.library.pulltorefresh

interface BaseRefreshListener {
    fun refresh()
    fun loadMore()
}
