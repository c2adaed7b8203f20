package app.stepcounter.ui

import android.content.DialogInterface

/** The Cancel button of the permission-settings dialog: it closes the dialog and nothing else. */
class GetListContinuation : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
