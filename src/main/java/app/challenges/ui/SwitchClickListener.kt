package app.challenges.ui

import android.app.AlertDialog
import android.view.View
import app.challenges2.DialogDismissListener

/**
 * Confirm button of a delete dialog; clickType names the list whose selection is deleted. 5 is the
 * step history: its delete runs the dialog listener's history branch, which removes the selected
 * days and dismisses the dialog. The challenge tabs' confirms (2 to 4) are not written yet.
 */
class SwitchClickListener(
    private val clickType: Int,
    private val ownerView: Any,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            5 -> DialogDismissListener(dialog, 5).onClick(view)
            else -> dialog.dismiss()
        }
    }
}
