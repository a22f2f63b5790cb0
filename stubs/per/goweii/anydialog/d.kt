// Stand-in for goweii AnyDialog's OnDialogClickListener (per.goweii.anydialog, called as `d`), which no
// registry here serves.
package per.goweii.anydialog

import android.view.View

interface d {
    fun onClick(anyDialog: AnyDialog, view: View)
}
