/*
 * Draws each day cell of a month page for the haibin CalendarView library: the day number, the
 * lunar text beneath it, and rounded backgrounds for the selected day and for today. onPreviewHook
 * sets up three extra paints and gives the solar-term and festival paints the text size of the
 * library's current-month lunar paint. onDrawText recolors the library's shared paints on every
 * cell before drawing, so colors never carry over from the previous cell. The lunar line picks its
 * paint in this order: today, solar term, festival, plain current month, and other months last.
 */
package com.fensazo.weatherforecast.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.fensazo.library.utils.dp2px

/**
 * 日历
 */
class TQWMonthView(context: Context) : MonthView(context) {


    private val solarTermPaint = Paint()
    /**
     * Fill paint for today's background, drawn only when today is not selected.
     */
    private val todayPaint = Paint()
    /**
     * Used for festival lunar text and also as the fill of the selected-day background.
     */
    private val festivalPaint = Paint()

    /**
     * 预加载一些画笔的相应属性
     */
    private fun Paint.generalInit(color: Int, otherInit: Paint.() -> Unit = {}) {
        this.color = color
        this.isAntiAlias = true
        this.textAlign = Paint.Align.CENTER
        // Extra setup runs last, so it can override the color, alignment or anti-aliasing set just
        // above.
        this.otherInit()
    }

    override fun onPreviewHook() {


        super.onPreviewHook()
        // Copying the current-month lunar text size makes solar-term and festival labels the same
        // size as plain lunar text.
        solarTermPaint.generalInit(Color.parseColor("#cd4042")) {
            this.textSize = mCurMonthLunarTextPaint.textSize
        }
        festivalPaint.generalInit(Color.parseColor("#143058")){
            this.textSize = mCurMonthLunarTextPaint.textSize
        }


        todayPaint.generalInit(Color.parseColor("#cccccc")) {
            style = Paint.Style.FILL
        }

    }

    override fun onDrawSelected(
        canvas: Canvas, calendar: Calendar,
        x: Int, y: Int, hasScheme: Boolean
    ): Boolean {


        val left: Float =x.toFloat()
        val top: Float =y.toFloat()
        val right: Float =x.toFloat()+mItemWidth
        val bottom: Float =y.toFloat()+mItemHeight

        // Fills the whole cell with 6 dp corners. The festival paint's default FILL style makes it
        // a solid block.
        canvas.drawRoundRect(left, top, right, bottom, context.dp2px(6), context.dp2px(6), festivalPaint)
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
        // Only current-month weekend cells take this branch. Every other-month cell falls to the
        // else branch, whatever its weekday.
        if (calendar.isWeekend && calendar.isCurrentMonth) {
            mCurMonthTextPaint.color = Color.parseColor("#143058")
            mCurMonthLunarTextPaint.color = Color.parseColor("#999999")
            mOtherMonthTextPaint.color  = Color.parseColor("#143058")
            mOtherMonthLunarTextPaint.color = Color.parseColor("#999999")
        }else {
            mCurMonthTextPaint.color =  Color.parseColor("#333333")
            mCurMonthLunarTextPaint .color = Color.parseColor("#999999")
            mOtherMonthTextPaint.color = Color.parseColor("#CBCBCB")
            mOtherMonthLunarTextPaint.color = Color.parseColor("#CBCBCB")


        }

        // Today's day number and lunar text are white on every call, over the gray background
        // drawn when today is not selected.
        mCurDayTextPaint.color = Color.parseColor("#ffffff")
        mCurDayLunarTextPaint.color = Color.parseColor("#ffffff")
        //这里的x,y 为每一个item 的左上角坐标点

        val cx = x + mItemWidth / 2f
        // Shifts the day number up by a sixth of the cell height from the library baseline. The
        // lunar line goes down by a tenth, using integer division. For a 120 px cell, the number
        // sits 20 px above mTextBaseLine and the lunar text 12 px below it.
        val cy = y - mItemHeight / 6f
        // A selected day already got its background from onDrawSelected, so today's gray block is
        // drawn only when it is not selected.
        if (calendar.isCurrentDay && !isSelected) {

            canvas.drawRoundRect(x.toFloat(), y.toFloat(), x.toFloat()+mItemWidth,
                y.toFloat()+mItemHeight, context.dp2px(6), context.dp2px(6), todayPaint)

        }

        if (isSelected) {
            canvas.drawText(
                "${calendar.day}", cx,
                cy + mTextBaseLine , mSelectTextPaint

            )
            canvas.drawText(
                calendar.lunar, cx, y + mTextBaseLine + mItemHeight / 10,
                mSelectedLunarTextPaint
            )

        } else {
            // The day number paint is chosen in this order: today, then current month, then other
            // month.
            canvas.drawText(
                "${calendar.day}", cx,
                cy + mTextBaseLine, if (calendar.isCurrentDay)
                    mCurDayTextPaint
                else
                    if (calendar.isCurrentMonth)
                        mCurMonthTextPaint
                    else
                        mOtherMonthTextPaint


            )

            canvas.drawText(
                calendar.lunar, cx , y + mTextBaseLine + mItemHeight / 10,
                if (calendar.isCurrentDay)
                    mCurDayLunarTextPaint
                else
                    if (calendar.isCurrentMonth) {
                        when {


                            // A solar term takes priority over a festival when a date has both.
                            calendar.solarTerm.isNotEmpty() -> solarTermPaint
                            calendar.gregorianFestival.isNotEmpty() || calendar.traditionFestival.isNotEmpty() -> festivalPaint
                            else -> mCurMonthLunarTextPaint
                        }




                    } else
                        mOtherMonthLunarTextPaint


            )
            calendar.day


        }
    }

}
