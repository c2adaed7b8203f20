package app.challenges.ui

import android.app.AlertDialog
import android.view.View
import app.challenges2.ChallengeHistoryHolder
import app.challenges2.cleanIncompleteChallenges
import app.challenges2.DialogDismissListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Confirm button of a delete dialog; clickType names the list whose selection is deleted. 5 is the
 * step history: its delete runs the dialog listener's history branch, which removes the selected
 * days and dismisses the dialog; 4 is the challenge history's incomplete list (cleanIncompleteChallenges).
 */
class SwitchClickListener(
    private val clickType: Int,
    private val ownerView: Any,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            4 -> CoroutineScope(Dispatchers.Main).launch { (ownerView as ChallengeHistoryHolder).cleanIncompleteChallenges(dialog) }
            5 -> DialogDismissListener(dialog, 5).onClick(view)
            else -> dialog.dismiss()
        }
    }
}
