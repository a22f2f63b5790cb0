/*
 * Month page that overlays a 40-day forecast on the calendar. Each cell shows its day number, a
 * scaled weather icon and a rain label when the list holds its date. The list reaches pages two
 * ways. updateMonthViewDataSet stores it as the CalendarView's tag and pushes it into the pages
 * already in the month pager. A page attached later reads that tag in onAttachedToWindow.
 * onDrawText matches each cell against the list by a yyyyMMdd string. The selected day and today
 * share one translucent rounded background.
 */
package com.fensazo.weatherforecast.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.MonthView
import com.fensazo.library.utils.dp2px
import com.fensazo.weatherforecast.utils.ChinaWeatherGrab

class TQWWeather40MonthView(context: Context) : MonthView(context) {


    private val solarTermPaint = Paint()
    private val todayPaint = Paint()
    private val festivalPaint = Paint()
    private val selectedBgPaint = Paint()
    private val rainTextPaint = Paint()
    /**
     * While this is empty, cells show only day numbers and backgrounds.
     */
    var weather40Data: List<ChinaWeatherGrab.Weather40Data>  = mutableListOf()
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A page made after the 40-day data came takes it from its calendar.
        @Suppress("UNCHECKED_CAST")
        ((parent?.parent as? CalendarView)?.tag as? List<ChinaWeatherGrab.Weather40Data>)?.let { weather40Data = it }
    }
    /**
     * 预加载一些画笔的相应属性
     */
    private fun Paint.generalInit(color: Int, otherInit: Paint.() -> Unit = {}) {
        this.color = color
        this.isAntiAlias = true
        this.textAlign = Paint.Align.CENTER
        this.otherInit()
    }

    override fun onPreviewHook() {


        super.onPreviewHook()
        solarTermPaint.generalInit(Color.parseColor("#cd4042")) {
            this.textSize = mCurMonthLunarTextPaint.textSize
        }
        festivalPaint.generalInit(Color.parseColor("#3f6bdb")){
            this.textSize = mCurMonthLunarTextPaint.textSize
        }


        todayPaint.generalInit(Color.parseColor("#cccccc")) {
            style = Paint.Style.FILL
        }
        selectedBgPaint.generalInit(Color.parseColor("#b4d1f2")) {
            style = Paint.Style.FILL
            // This must run after generalInit sets the color, because setting the color also
            // resets alpha. 100 of 255 leaves the fill about 39% opaque.
            this.alpha=100
        }
        rainTextPaint.generalInit(Color.parseColor("#1e6fff")) {
            style = Paint.Style.FILL
            // Rain label text matches the size of the selected lunar text.
            this.textSize=mSelectedLunarTextPaint.textSize
        }

    }
    /**
     * Decodes the resource on every call and scales it to a square whose side is the cell width
     * minus 25 dp. For a 150 px cell at density 3, the side is 75 px, so a 100 px icon gets scale
     * 0.75.
     */
    fun getBitmap(iconRes: Int): Bitmap {
        val bitmap = BitmapFactory.decodeResource(context.resources, iconRes)
        //图标本宽度
        val bitmapWidth = bitmap.width
        //图标本高度
        val bitmapHeight = bitmap.height
        // 设置想要的大小
        val newWidth = mItemWidth-context.dp2px(25)
        // Height is set to the width, so an icon that is not square gets stretched to a square.
        val newHeight=newWidth
        // 计算缩放比例
        val scaleWidth = newWidth / bitmapWidth
        val scaleHeight =  newHeight/ bitmapHeight
        val matrix = Matrix()
        matrix.setScale(scaleWidth.toFloat(), scaleHeight.toFloat())
       return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true)


    }

    override fun onDrawSelected(
        canvas: Canvas, calendar: Calendar,
        x: Int, y: Int, hasScheme: Boolean
    ): Boolean {


        val left: Float =x.toFloat()
        val top: Float =y.toFloat()
        val right: Float =x.toFloat()+mItemWidth
        val bottom: Float =y.toFloat()+mItemHeight

        // Unlike the other calendar page, the selected day gets the translucent light-blue fill.
        canvas.drawRoundRect(left, top, right, bottom, context.dp2px(6), context.dp2px(6), selectedBgPaint)
        return false
    }

    override fun onDrawScheme(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int
    ) {

    }


    override fun onDrawText(
        canvas: Canvas, calendar: Calendar,
        x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean
    ) {

        mCurDayTextPaint.color = Color.parseColor("#262d2d")
        mCurDayLunarTextPaint.color = Color.parseColor("#262d2d")
        //这里的x,y 为每一个item 的左上角坐标点

        val cx = x + mItemWidth / 2f

        // cy is the day number's baseline, 20 dp below the cell top. The icon starts an eighth of
        // the cell height lower. With a 160 px cell at density 3, that gives y+60 and y+80.
        val cy = y + context.dp2px(20)
        // 天气图标顶部位置
        val iconTop = cy + mItemHeight / 8

        // Scans the whole list for every cell drawn. Every matching entry decodes and draws its
        // own icon.
        for (dayWeather in weather40Data) {
            // Zero-pads month and day to two digits after the year. Month 5 and day 7 become "05"
            // and "07".
            val date="${calendar.year}"+"${if (calendar.month>=10)calendar.month else "0${calendar.month}" }"+"${if (calendar.day>=10)calendar.day else "0${calendar.day}" }"

            if (dayWeather.date == date){

                val bitmap = getBitmap(ChinaWeatherGrab.weatherIcon(dayWeather.c1.toInt()))
                // The icon is centered horizontally using integer division of the leftover width.
                canvas.drawBitmap(bitmap,(x+(mItemWidth-bitmap.width)/2).toFloat(),iconTop
                        ,todayPaint)
                // The label appears only when rain1 is present, not empty and parses above zero.
                // It is placed 10 dp below the icon's bottom.
                if (dayWeather.rain1?.isNotEmpty()==true&&dayWeather.rain1.toDouble()>0)canvas.drawText("有降雨",cx,iconTop+bitmap.height+context.dp2px(10) ,rainTextPaint)

            }
        }


        // Drawn after the icon, so the translucent fill tints today's icon and rain label.
        if (calendar.isCurrentDay && !isSelected) {

            canvas.drawRoundRect(x.toFloat(), y.toFloat(), x.toFloat()+mItemWidth,
                y.toFloat()+mItemHeight, context.dp2px(6), context.dp2px(6), selectedBgPaint)

        }



        // The day number's paint is chosen in this order: selected, today, current month, other
        // month.
        canvas.drawText(
            "${calendar.day}", cx,
            cy, when{
                isSelected->  mSelectTextPaint

                calendar.isCurrentDay-> mCurDayTextPaint

                 calendar.isCurrentMonth-> mCurMonthTextPaint

                else->mOtherMonthTextPaint
               }





    )





    }


}

/**
 * Hands the 40-day data to the month pages shown now and redraws them; the calendar keeps it (as its
 * tag) for the pages made later.
 */
fun CalendarView.updateMonthViewDataSet(weather40Data: List<ChinaWeatherGrab.Weather40Data>) {
    // Stored first, so that pages the pager creates later find the data in onAttachedToWindow.
    tag = weather40Data
    // Only pages that are children of the pager right now get the list directly.
    for (i in 0 until monthViewPager.childCount) {
        (monthViewPager.getChildAt(i) as? TQWWeather40MonthView)?.weather40Data = weather40Data
    }
    // Redraws the calendar so the pages already shown use the new data.
    update()
}
