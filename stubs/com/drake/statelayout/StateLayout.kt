// Stand-in for drake StateLayout (com.drake.statelayout), which no registry here serves: a FrameLayout that
// shows either its content (its other children) or the layout of one state (loading,
// empty, error). Tapping a retry view of the empty or error layout shows loading again, and showing
// loading runs the onRefresh block (posted to the main thread) with the loading view.
package com.drake.statelayout

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @LayoutRes var emptyLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.emptyLayout else field

    // setter renamed on the JVM so that setErrorLayout(id), as the app calls it, can be a function
    @LayoutRes var errorLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.errorLayout else field
        @JvmName("setErrorLayoutRes") set

    @LayoutRes var loadingLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.loadingLayout else field

    fun setErrorLayout(@LayoutRes id: Int) {
        errorLayout = id
    }

    private var retryIds = intArrayOf()
    private var onRefresh: (StateLayout.(loading: View) -> Unit)? = null
    private val stateViews = mutableMapOf<Int, View>()

    fun setRetryIds(@IdRes vararg ids: Int): StateLayout {
        retryIds = ids
        return this
    }

    fun onRefresh(block: StateLayout.(loading: View) -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    fun showLoading() {
        val loading = show(loadingLayout)
        Handler(Looper.getMainLooper()).post { onRefresh?.invoke(this, loading ?: this) }
    }

    fun showEmpty() {
        show(emptyLayout)?.retry()
    }

    fun showError() {
        show(errorLayout)?.retry()
    }

    fun showContent() {
        for (i in 0 until childCount) getChildAt(i).let { it.visibility = if (it in stateViews.values) View.GONE else View.VISIBLE }
    }

    /** Shows the view of [layout] alone (made on first use); null when no layout is set. */
    private fun show(@LayoutRes layout: Int): View? {
        val view = if (layout == View.NO_ID) null else stateViews.getOrPut(layout) {
            LayoutInflater.from(context).inflate(layout, this, false).also { addView(it) }
        }
        for (i in 0 until childCount) getChildAt(i).let { it.visibility = if (it === view) View.VISIBLE else View.GONE }
        return view
    }

    private fun View.retry() {
        retryIds.forEach { id -> findViewById<View>(id)?.setOnClickListener { showLoading() } }
    }
}
