/*
 * Shows text at a size read from a custom styleable attribute, then uses negative top and bottom
 * padding to remove part of the font's extra vertical space. Font metrics are measured with a
 * separate Paint set to that size, and the gap between the font's top and ascent sets both
 * paddings.
 */
package com.fensazo.library.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.fensazo.library.R
import kotlin.math.abs

class NoPaddingTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.NoPaddingTextView, 0, 0)
        // The text size (12dp when the attribute is absent), also used to measure the font.
        val fontSize = typedArray.getDimensionPixelSize(R.styleable.NoPaddingTextView_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        12f, resources.displayMetrics).toInt()).toFloat()
        // A standalone Paint is used because the metrics are needed for the attribute size before
        // the view's own paint matters.
        val paint = Paint()
        paint.textSize = fontSize
        val fontMetrics = paint.fontMetrics
        // The view gets the unrounded dimension, while the metrics use the whole-pixel size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.NoPaddingTextView_textSize, fontSize))
        // Example: if top minus ascent is -3.2, halfGap is ceil(1.6) = 2.
        val halfGap = Math.ceil(abs((fontMetrics.top - fontMetrics.ascent) / 2.0)).toInt()

        // With the same -3.2 gap, the top padding becomes -(3.2 + 2) = -5.2, truncated to -5, and
        // the bottom padding becomes -3.
        setPadding(0, -(abs(fontMetrics.top - fontMetrics.ascent) + halfGap).toInt(), 0, (fontMetrics.top - fontMetrics.ascent).toInt())
        // Recycling must come after the last attribute read.
        typedArray.recycle()
    }

}
