// Stand-in for goweii AnyDialog's OnDialogClickListener (per.goweii.anydialog), which no registry here
// serves.
package per.goweii.anydialog

import android.view.View

interface OnDialogClickListener {
    fun onClick(anyDialog: AnyDialog, view: View)
}
