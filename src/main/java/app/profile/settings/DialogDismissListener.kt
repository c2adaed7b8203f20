/*
 * Click listener that dismisses the given AlertDialog whenever its view is tapped.
 */
package app.profile.settings

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogDismissListener(val dialog: AlertDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
