/*
 * Routes a dialog button click to the deletion callback: action 0 confirms, any other value
 * cancels, and in both cases the dialog is dismissed after the callback returns.
 */
package app.repository

import android.app.AlertDialog
import android.view.View
import deletion.DeletionController

class ButtonClickListener(
    private val callback: DeletionController,
    private val dialog: AlertDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                callback.onConfirm()
                dialog.dismiss()
            }
            else -> {
                callback.onCancel()
                dialog.dismiss()
            }
        }
    }
}
