// Stand-in for goweii AnyDialog (per.goweii.anydialog), which no registry here serves: a plain Dialog
// holding a content view, with the builder calls under the names ui/widget/SimpleDatePickerDialog.kt
// calls them (with, contentView, backgroundColorInt, backgroundDimAmount, cancelableOnClickKeyBack,
// cancelableOnTouchOutside, gravity, onClick, getView).
package per.goweii.anydialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager

class AnyDialog(context: Context) : Dialog(context) {
    private var dimAmount = 0.5F
    private val clicks = mutableListOf<Pair<d, IntArray>>()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /** contentView(layoutId) */
    fun i(layoutId: Int) = apply { setContentView(layoutId) }

    /** backgroundColorInt(color): the colour behind the dialog; Android dims behind a dialog in black only. */
    fun d(color: Int) = this

    /** backgroundDimAmount(amount): how strongly the colour behind covers the screen, 0..1. */
    fun e(amount: Float) = apply { dimAmount = amount }

    /** cancelableOnClickKeyBack(cancelable) */
    fun g(cancelable: Boolean) = apply { setCancelable(cancelable) }

    /** cancelableOnTouchOutside(cancelable) */
    fun h(cancelable: Boolean) = apply { setCanceledOnTouchOutside(cancelable) }

    /** gravity(gravity) */
    fun n(gravity: Int) = apply { window?.setGravity(gravity) }

    /** onClick(listener, viewIds): taps on these views go to the listener. */
    fun s(listener: d, vararg viewIds: Int) = apply { clicks += listener to viewIds }

    /** getView(id) */
    fun <V : View> m(id: Int): V? = findViewById(id)

    override fun onStart() {
        super.onStart()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(dimAmount)
        }
        for ((listener, ids) in clicks) for (id in ids) {
            findViewById<View>(id)?.setOnClickListener { listener.onClick(this, it) }
        }
    }

    companion object {
        /** with(context) */
        @JvmStatic
        fun A(context: Context) = AnyDialog(context)
    }
}
