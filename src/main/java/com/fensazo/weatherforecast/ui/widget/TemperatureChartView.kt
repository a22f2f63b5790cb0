package com.fensazo.weatherforecast.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fensazo.library.utils.dp2px

/**
 * One day of the 15-day chart: the day high and the night low as two points on a scale from the
 * lowest to the highest temperature of all days. DailyWeatherView joins the points of neighbouring
 * days; xPointDay … yPointNight are the points in this view's coordinates.
 */
class TemperatureChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var maxTemp = 0
    private var minTemp = 0
    private var temperatureDay = 0
    private var temperatureNight = 0

    var xPointDay = 0f
        private set
    var yPointDay = 0f
        private set
    var xPointNight = 0f
        private set
    var yPointNight = 0f
        private set

    private val dayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#ee436f") }
    private val nightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#16cff7") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
        textSize = context.dp2px(12)
    }

    fun setMaxTemp(temp: Int) = update { maxTemp = temp }

    fun setMinTemp(temp: Int) = update { minTemp = temp }

    fun setTemperatureDay(temp: Int) = update { temperatureDay = temp }

    fun setTemperatureNight(temp: Int) = update { temperatureNight = temp }

    private fun update(change: () -> Unit) {
        change()
        points()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        points()
    }

    /** The text above and below needs room: the points keep 24dp off both edges. */
    private fun points() {
        val margin = context.dp2px(24)
        val span = (height - 2 * margin).coerceAtLeast(0f)
        fun y(temp: Int) = margin + if (maxTemp == minTemp) span / 2 else span * (maxTemp - temp) / (maxTemp - minTemp)
        xPointDay = width / 2f
        xPointNight = width / 2f
        yPointDay = y(temperatureDay)
        yPointNight = y(temperatureNight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = context.dp2px(3)
        canvas.drawCircle(xPointDay, yPointDay, radius, dayPaint)
        canvas.drawCircle(xPointNight, yPointNight, radius, nightPaint)
        canvas.drawText("$temperatureDay°", xPointDay, yPointDay - radius * 2, textPaint)
        canvas.drawText("$temperatureNight°", xPointNight, yPointNight + radius * 2 + textPaint.textSize, textPaint)
    }
}
