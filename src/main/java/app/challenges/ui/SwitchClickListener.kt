/*
 * Sends a delete dialog's confirm click, by clickType, to the cleanup routine for that list, after
 * casting ownerView to the class that routine needs. clickType and ownerView must therefore be
 * created as a matching pair. Any other clickType, including 0 and 1, only dismisses the dialog.
 */
package app.challenges.ui

import android.app.AlertDialog
import android.view.View
import app.challenges2.AllChallengesRefresher
import app.challenges2.ChallengeHistoryHolder
import app.challenges2.CompleteChallengesFragment
import app.challenges2.CompletedChallengesCleanupTask
import app.challenges2.cleanIncompleteChallenges
import app.challenges2.DialogDismissListener
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Confirm button of a delete dialog; clickType names the list whose selection is deleted. 5 is the
 * step history: its delete runs the dialog listener's history branch, which removes the selected
 * days and dismisses the dialog; 2, 3 and 4 are the challenge history's all, completed and incomplete
 * lists (AllChallengesRefresher, CompletedChallengesCleanupTask, cleanIncompleteChallenges).
 */
class SwitchClickListener(
    private val clickType: Int,
    private val ownerView: Any,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            2 -> AllChallengesRefresher(ownerView as AllChallengesFragment, dialog).refresh()
            3 -> CompletedChallengesCleanupTask(ownerView as CompleteChallengesFragment, dialog).run()
            // This branch runs its cleanup inside a coroutine on the main dispatcher, in a fresh
            // scope that is not tied to the screen's lifecycle.
            4 -> CoroutineScope(Dispatchers.Main).launch { (ownerView as ChallengeHistoryHolder).cleanIncompleteChallenges(dialog) }
            // Forwards the same click to a DialogDismissListener built with kind 5 for this
            // dialog.
            5 -> DialogDismissListener(dialog, 5).onClick(view)
            else -> dialog.dismiss()
        }
    }
}
