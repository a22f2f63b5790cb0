// Stand-in for goweii AnyDialog (per.goweii.anydialog), which no registry here serves: a plain Dialog
// holding a content view, with the builder calls that ui/widget/SimpleDatePickerDialog.kt makes.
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
    private val clicks = mutableListOf<Pair<OnDialogClickListener, IntArray>>()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    fun contentView(layoutId: Int) = apply { setContentView(layoutId) }

    /** The colour behind the dialog; Android dims behind a dialog in black only. */
    fun backgroundColorInt(color: Int) = this

    /** How strongly the colour behind covers the screen, 0..1. */
    fun backgroundDimAmount(amount: Float) = apply { dimAmount = amount }

    fun cancelableOnClickKeyBack(cancelable: Boolean) = apply { setCancelable(cancelable) }

    fun cancelableOnTouchOutside(cancelable: Boolean) = apply { setCanceledOnTouchOutside(cancelable) }

    fun gravity(gravity: Int) = apply { window?.setGravity(gravity) }

    /** Taps on these views go to the listener. */
    fun onClick(listener: OnDialogClickListener, vararg viewIds: Int) = apply { clicks += listener to viewIds }

    fun <V : View> getView(id: Int): V? = findViewById(id)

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
        @JvmStatic
        fun with(context: Context) = AnyDialog(context)
    }
}
