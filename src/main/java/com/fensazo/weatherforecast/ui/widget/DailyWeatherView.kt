/*
 * Shows one inflated item per daily forecast in a single scrolling row and draws lines joining the
 * day-high and night-low temperature points across items. setData finds one temperature range
 * shared by all day highs and night lows, gives it and each day's values to the
 * TemperatureChartView in every item, and rebuilds the scroll view's only child. onDraw then reads
 * each chart's point offsets and joins neighbouring items with one segment per curve, which relies
 * on every item having the same width.
 */
package com.fensazo.weatherforecast.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil

import com.fensazo.library.utils.dp2px
import com.fensazo.library.utils.getScreenWidth
import com.fensazo.weatherforecast.R
import com.fensazo.weatherforecast.databinding.DailyWeatherBaseBinding
import com.fensazo.weatherforecast.model.WeatherModel

import java.util.Collections
import java.util.Comparator

open class DailyWeatherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    protected var pathDay = Path()
    protected var pathNight = Path()

    private val dayPaint = Paint()
    private val nightPaint = Paint()
    /**
     * Applies color, anti-aliasing and a 6px stroke to a paint, then runs the optional block,
     * which can override any of those values.
     */
    private fun generalInit(
        paint: Paint, @ColorInt color: Int,
        initBlock: ((Paint) -> Unit)? = null
    ) {
        paint.color = color
        paint.isAntiAlias = true
        paint.strokeWidth = 6f
        initBlock?.invoke(paint)
    }

    init {
        generalInit(dayPaint, Color.parseColor("#ee436f")) {
            Paint.Style.STROKE
            // Replaces the 6px width from generalInit with 1dp, so both curves are drawn as thin
            // lines.
            it.strokeWidth = context.dp2px(1).toFloat()
        }
        generalInit(nightPaint, Color.parseColor("#16cff7")) {
            Paint.Style.STROKE
            it.strokeWidth = context.dp2px(1).toFloat()
        }
    }

    /**
     * Returns the largest day high as an Int by taking the maximum under DayTempComparator; an
     * empty list makes Collections.max throw NoSuchElementException.
     */
    private fun getMaxDayTemp(dailyList: List<WeatherModel.Result.Daily>): Int {
        return Collections.max(dailyList, DayTempComparator()).day.temphigh.toInt()
    }

    /**
     * Returns the largest night low; the two min helpers below mirror these with Collections.min
     * and throw the same way on an empty list.
     */
    private fun getMaxNightTemp(dailyList: List<WeatherModel.Result.Daily>): Int {
        return Collections.max(dailyList, NightTempComparator()).night.templow.toInt()
    }

    private fun getMinDayTemp(dailyList: List<WeatherModel.Result.Daily>): Int {
        return Collections.min(dailyList, DayTempComparator()).day.temphigh.toInt()
    }

    private fun getMinNightTemp(dailyList: List<WeatherModel.Result.Daily>): Int {
        return Collections.min(dailyList, NightTempComparator()).night.templow.toInt()
    }

    /**
     * Expects the single child to be the row built by setData and every item in it to be a
     * DailyWeatherBaseBinding layout, since a null binding fails the !! on bind.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (childCount > 0) {
            val group = getChildAt(0) as ViewGroup
            if (group.childCount > 0) {
                val firstBinding =
                    DataBindingUtil.bind<DailyWeatherBaseBinding>(group.getChildAt(0))!!
                val startDayX = firstBinding.root.x + firstBinding.root.findViewById<TemperatureChartView>(R.id.ttv_day).xPointDay
                val startDayY = (firstBinding.root.y + firstBinding.root.findViewById<TemperatureChartView>(R.id.ttv_day).yPointDay)
                val startNightX = firstBinding.root.x + firstBinding.root.findViewById<TemperatureChartView>(R.id.ttv_day).xPointNight
                val startNightY = firstBinding.root.y + firstBinding.root.findViewById<TemperatureChartView>(R.id.ttv_day).yPointNight
                pathDay.reset()
                pathNight.reset()
                pathDay.moveTo(startDayX, startDayY)
                pathNight.moveTo(startNightX, startNightY)
                // Runs childCount - 1 times, drawing one segment per adjacent pair of items; a row
                // with a single item draws nothing.
                for (i in 0 until group.childCount - 1) {
                    val currentBinding =
                        DataBindingUtil.bind<DailyWeatherBaseBinding>(group.getChildAt(i))!!
                    val nextBinding =
                        DataBindingUtil.bind<DailyWeatherBaseBinding>(group.getChildAt(i + 1))!!
                    // An item's left edge is rebuilt as its width times its index, plus the
                    // chart's x inside the item; with 216px items, i = 2, chart x 0 and xPointDay
                    // 108, the segment starts at 432 + 108 = 540.
                    val firstStartDayX =
                        currentBinding.root.findViewById<TemperatureChartView>(R.id.ttv_day).x + currentBinding.root.width * i
                    val firstStartDayY = currentBinding.root.findViewById<TemperatureChartView>(R.id.ttv_day).y
                    val secondStartDayX =
                        nextBinding.root.findViewById<TemperatureChartView>(R.id.ttv_day).x + nextBinding.root.width * (i + 1)
                    val secondStartDayY =
                        nextBinding.root.findViewById<TemperatureChartView>(R.id.ttv_day).y
                    canvas.drawLine(
                        firstStartDayX + currentBinding.root.findViewById<TemperatureChartView>(R.id.ttv_day).xPointDay,
                        firstStartDayY + currentBinding.root
                            .findViewById<TemperatureChartView>(R.id.ttv_day).yPointDay,
                        secondStartDayX + nextBinding
                            .root.findViewById<TemperatureChartView>(R.id.ttv_day).xPointDay,
                        secondStartDayY + nextBinding
                            .root.findViewById<TemperatureChartView>(R.id.ttv_day).yPointDay,
                        dayPaint
                    )
                    // The night segment reuses the same item and chart offsets as the day segment
                    // and only swaps in the night point coordinates.
                    canvas.drawLine(
                        firstStartDayX + currentBinding
                            .root.findViewById<TemperatureChartView>(R.id.ttv_day).xPointNight,
                        firstStartDayY + currentBinding.root
                            .findViewById<TemperatureChartView>(R.id.ttv_day).yPointNight,
                        secondStartDayX + nextBinding.root
                            .findViewById<TemperatureChartView>(R.id.ttv_day).xPointNight,
                        secondStartDayY + nextBinding.root
                            .findViewById<TemperatureChartView>(R.id.ttv_day).yPointNight,
                        nightPaint
                    )
                }
            }
        }
    }


    /**
     * Needs a non-empty list; the range merges both series, e.g. day highs peaking at 30 and night
     * lows at 20 give a max of 30, while a lowest day high of 22 and night low of 12 give a min of
     * 12, so both curves share one scale.
     */
    fun setData(dailyList: List<WeatherModel.Result.Daily>) {
        val width = context.getScreenWidth()
        var maxDayTemp = getMaxDayTemp(dailyList)
        var maxNightTemp = getMaxNightTemp(dailyList)
        var minDayTemp = getMinDayTemp(dailyList)
        var minNightTemp = getMinNightTemp(dailyList)
        maxDayTemp = if (maxDayTemp > maxNightTemp) maxDayTemp else maxNightTemp
        minDayTemp = if (minDayTemp < minNightTemp) minDayTemp else minNightTemp
        // HorizontalScrollView accepts only one direct child, so the previous row must be removed
        // before addView or it throws IllegalStateException.
        removeAllViews()
        val llItem = LinearLayout(context)
        llItem.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        llItem.orientation = LinearLayout.HORIZONTAL
        for (daily in dailyList) {
            // Inflated without a parent, so the XML layout params of the item root are not applied
            // and are set explicitly below.
            val view = LayoutInflater.from(context).inflate(R.layout.item_daily_weather, null)
            val binding = DataBindingUtil.bind<DailyWeatherBaseBinding>(view)!!
            val chartDay =
                binding.root.findViewById<TemperatureChartView>(R.id.ttv_day)
            chartDay.setMaxTemp(maxDayTemp)
            chartDay.setMinTemp(minDayTemp)
            chartDay.setTemperatureDay(daily.day.temphigh.toInt())
            chartDay.setTemperatureNight(daily.night.templow.toInt())
            binding.daily = daily
            // Each item is a fifth of the screen width, e.g. 216px on a 1080px screen, so five
            // days fill the screen and any further days scroll.
            binding.root.layoutParams = LinearLayout.LayoutParams(width / 5, ViewGroup.LayoutParams.WRAP_CONTENT)
            llItem.addView(view)
        }
        addView(llItem)
        // Requests a redraw so onDraw joins the points of the newly added items.
        postInvalidate()
        scrollTo(5, 0)
    }
    /**
     * Orders days by the integer value of day.temphigh; values that are equal after toInt compare
     * as 0.
     */
    private class DayTempComparator : Comparator<WeatherModel.Result.Daily> {
        override fun compare(daily1: WeatherModel.Result.Daily, daily2: WeatherModel.Result.Daily): Int {
             return if (daily1.day.temphigh.toInt() == daily2.day.temphigh.toInt()) {
                 0
             } else if (daily1.day.temphigh.toInt() > daily2.day.temphigh.toInt()) {
                 1
             } else {
                 -1
             }
        }
    }

    private class NightTempComparator : Comparator<WeatherModel.Result.Daily> {
        override fun compare(daily1: WeatherModel.Result.Daily, daily2: WeatherModel.Result.Daily): Int {
           return  if (daily1.night.templow.toInt() == daily2.night.templow.toInt()) {
               0
            } else if (daily1.night.templow.toInt() > daily2.night.templow.toInt()) {
                1
            } else {
                -1
            }
        }
    }
}
