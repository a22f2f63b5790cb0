/*
 * Draws an air-quality ring: a filled inner circle, a full background ring, an arc whose sweep
 * follows an animated progress value, and the air-quality text at the center. Colors, ring width
 * and font size come from styled attributes in init; setData stores the model, recolors the arc
 * from the model's AQI color and starts the animation, whose frames update progress and
 * invalidate. onDraw recomputes every size from the current bounds. The model must be set before
 * progress turns positive, because onDraw reads the lateinit model only then.
 */
package com.fensazo.weatherforecast.ui.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

import com.fensazo.library.utils.dp2px
import com.fensazo.weatherforecast.R
import com.fensazo.weatherforecast.model.WeatherModel

import java.text.DecimalFormat

class RingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val circlePaint: Paint = Paint() // 里面圆的画笔
    private val ringPaint: Paint = Paint() // 圆环画笔
    private val ringBgPaint: Paint = Paint() // 圆环背景画笔
    private val textPaint: Paint = Paint()
    // 百分比
    private var totalProgress = 100
    private var ringWidth = 0f // 圆环宽
    private var circleColor = 0 // 里面圆的颜色
    private var ringColor = 0 // 圆环颜色
    private var ringBgColor = 0 // 圆环背景颜色
    private var fontColor = 0
    private var radius = 0f // 里面圆的半径
    private var ringRadius = 0f
    private var progress = 0f // 动画过程
    private var fontSize = 0f
    private var xCenter = 0
    private var yCenter = 0
    private var textHeight = 0f
    private var textWidth = 0f

    /**
     * Sets style, color and anti-aliasing, then lets the optional block add a stroke width, cap or
     * text size.
     */
    private fun generalInit(paint: Paint, @ColorInt color: Int, style: Paint.Style,
                            initBlock: ((Paint) -> Unit)? = null) {
        paint.style = style
        paint.color = color
        paint.isAntiAlias = true
        initBlock?.invoke(paint)
    }

    init {
        val array: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AQIRingProgressView, 0, 0)
        ringWidth = array.getDimension(R.styleable.AQIRingProgressView_ringWidth, context.dp2px(6).toFloat()) //默认6
        circleColor = array.getColor(R.styleable.AQIRingProgressView_circleColor, Color.parseColor("#ffffff")) //默认白色
        ringColor = array.getColor(R.styleable.AQIRingProgressView_ringColor, Color.parseColor("#6dcb27")) //默认绿色
        ringBgColor = array.getColor(R.styleable.AQIRingProgressView_ringBgColor, Color.parseColor("#e3e2e2")) //默认灰色
        fontColor = array.getColor(R.styleable.AQIRingProgressView_fontColor, Color.parseColor("#333333")) //默认黑色
        // radius is still 0 here: without the attribute onDraw sizes the text to radius / 3.
        fontSize = array.getDimension(R.styleable.AQIRingProgressView_fontSize, radius / 3) //默认1/3半径大小

        generalInit(circlePaint, circleColor, Paint.Style.FILL)
        generalInit(ringBgPaint, ringBgColor, Paint.Style.STROKE) {
            it.strokeWidth = ringWidth
        }
        generalInit(ringPaint, ringColor, Paint.Style.STROKE) {
            it.strokeWidth = ringWidth
            it.strokeCap = Paint.Cap.ROUND //设置圆弧为圆头
        }
        generalInit(textPaint, fontColor, Paint.Style.FILL) {
            it.textSize = fontSize
        }
        val fm = textPaint.fontMetrics
        // 向上取整
        textHeight = Math.ceil((fm.descent - fm.ascent).toDouble()).toFloat()
    }
    private lateinit var model: WeatherModel.Result
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        xCenter = width / 2
        yCenter = height / 2
        //里面实心圆的半径
        radius = width.coerceAtMost(height).toFloat() / 4
        // Without a fontSize attribute the text size follows the radius on every draw, e.g. a
        // 400×300 view gives radius 75 and a text size of 25.
        if (fontSize == 0f) {
            textPaint.textSize = radius / 3
            val fm = textPaint.fontMetrics
            textHeight = Math.ceil((fm.descent - fm.ascent).toDouble()).toFloat()
        }
        //圆环的半径
        ringRadius = radius + textWidth / 2

        //画内部实心圆
        canvas.drawCircle(xCenter.toFloat(), yCenter.toFloat(), radius, circlePaint)
        // ringRadius adds half of textWidth, which is measured later in onDraw, so it uses the
        // previous frame's value (0 on the first draw); with radius 75 and 60px text it is 105,
        // and this box spans center ± ringRadius.
        val oval = RectF()
        oval.left = xCenter - ringRadius
        oval.top = yCenter - ringRadius
        oval.right = xCenter - ringRadius + ringRadius * 2
        oval.bottom = yCenter - ringRadius + ringRadius * 2
        //画圆环背景
        canvas.drawArc(oval, 0F, 360f, false, ringBgPaint)
        //画圆弧
        if (this.progress > 0) {
            // Same box as the background ring; the arc sweeps progress as a share of totalProgress
            // starting from the top at -90°, so progress 50 gives 180°.
            val ringOval = RectF()
            ringOval.left = xCenter - ringRadius
            ringOval.top = yCenter - ringRadius
            ringOval.right = xCenter - ringRadius + ringRadius * 2
            ringOval.bottom = yCenter - ringRadius + ringRadius * 2

            //画圆弧
            canvas.drawArc(ringOval, -90f, progress / totalProgress * 360, false, ringPaint)
            // The text is measured each frame to center it horizontally, and its baseline sits at
            // yCenter + textHeight / 4 to bring it roughly to the vertical center.
            textWidth = textPaint.measureText(model.aqi.airQualityText)
            //画空气质量
            canvas.drawText(model.aqi.airQualityText, xCenter - textWidth / 2,
                yCenter + textHeight / 4, textPaint)
        }
    }

    fun setData(model: WeatherModel.Result) {
        this.model = model
        ringPaint.color = model.aqi.aqiColor
        // Maps the AQI onto 0–100 with 300 as a full ring after toInt drops any fraction: AQI 150
        // gives 150 / 300 * 100 = 50, half the ring.
        setProgress(model.aqi.aqi.toInt().toFloat() / 300 * 100)
    }

    fun setProgress(progress: Float) {
        // Each call animates from 0 up to the target over 3000 ms and redraws on every frame.
        val animator = ValueAnimator.ofFloat(0f, progress)
        animator.duration = 3000
        animator.addUpdateListener { animation ->
            this.progress = animation.animatedValue as Float
            val df = DecimalFormat("###.00")
            df.format(this.progress)
            invalidate()
        }
        animator.start()
    }
}
