/*
 * Shows a centered modal date picker and passes the chosen date to the callback. The back key and
 * touches outside the dialog do not close it. Cancel only dismisses. Confirm reads the picker
 * through a variable the click listener captured, then dismisses. That variable is filled only
 * after show() has put the layout in place.
 */
package com.fensazo.weatherforecast.ui.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.bzd.tq.lx.R
import com.zyyoona7.picker.DatePickerView
import per.goweii.anydialog.AnyDialog
import per.goweii.anydialog.OnDialogClickListener

object SimpleDatePickerDialog {
    fun show(context: Context, onSelectedDate: (year: Int, month: Int, day: Int) -> Unit) {
        // Null until after show(). The listener reads it when a button is clicked, not when the
        // listener is created.
        var datePickerView: DatePickerView? = null
        val dialog: AnyDialog = AnyDialog.with(context)
        dialog.contentView(R.layout.dialog_time_picker)
        dialog.backgroundColorInt(Color.BLACK)
        dialog.backgroundDimAmount(0.5F)

        dialog.cancelableOnClickKeyBack(false)
        dialog.cancelableOnTouchOutside(false)
        dialog.gravity(Gravity.CENTER)
        dialog.onClick(object : OnDialogClickListener {

            override fun onClick(dialog: AnyDialog, view: View) {
                when (view.id) {
                    R.id.btn_cancel-> {
                        dialog.dismiss()
                    }
                    R.id.btn_sure -> {
                        datePickerView?.let {
                            // The `?.let` means the callback is skipped, while the dialog still
                            // closes, if the picker was never found.
                            onSelectedDate(it.selectedYear, it.selectedMonth, it.selectedDay)
                        }
                        dialog.dismiss()
                    }


                }
            }

        }, R.id.btn_cancel, R.id.btn_sure)

        dialog.show()

        // Looked up only after show(), once the content layout is in place. Any click after that
        // sees the real picker.
        datePickerView=dialog.getView<DatePickerView>(R.id.datePickerView)
        datePickerView!!.setTextSize(24F,true)
        datePickerView!!.setLabelTextSize(24F)

    }


}
