// Stand-in for BigImageViewPager's PhotoView (cc.shinichi.library.view.photoview), which no registry here
// serves: an ImageView showing the whole image (no pinch zoom).
package cc.shinichi.library.view.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }
}
