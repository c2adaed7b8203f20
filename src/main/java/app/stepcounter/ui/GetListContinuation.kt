/*
 * A null dialog is skipped by the ?. call, and the button index which is never read.
 */
package app.stepcounter.ui

import android.content.DialogInterface

/** The permission dialog's Cancel button: it closes the dialog and asks for nothing. */
class GetListContinuation : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
