// Stand-in for drake StateLayout (com.drake.statelayout), which no registry here serves: the state layouts
// a StateLayout uses when it has none of its own.
package com.drake.statelayout

import android.view.View
import androidx.annotation.LayoutRes

object StateConfig {
    @LayoutRes var loadingLayout: Int = View.NO_ID
    @LayoutRes var emptyLayout: Int = View.NO_ID
    @LayoutRes var errorLayout: Int = View.NO_ID
}
