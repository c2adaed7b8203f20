package app.challenges2

import android.app.AlertDialog
import android.view.View
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import app.challenges.ui.ChallengesHistoryAdapter
import app.challenges.ui.ChallengesExpandableAdapter
import app.challenges.ui.ChallengeRecords

/**
 * Codes 0 to 2 of the merged DialogDismissListener: the challenge history's three lists leave
 * selection mode. Nothing builds this class; for these codes DialogDismissListener only
 * dismisses the dialog.
 */
internal class ChallengeDialogDismissKinds(private val dialog: AlertDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The adapters are nullable statics, so each step is skipped when that screen is
                // not alive. notifyDataSetChanged comes after the selection is cleared so the rows
                // redraw in normal mode.
                AllChallengesFragment.allChallengesAdapter?.selectionMode = false
                AllChallengesFragment.allChallengesAdapter?.selectedItems?.clear()
                ChallengesHistoryAdapter.selectionListener?.setLoadingVisible(false)
                AllChallengesFragment.allChallengesAdapter?.notifyDataSetChanged()
                dialog.dismiss()
            }
            1 -> {
                CompleteChallengesFragment.adapter?.selectionMode = false
                CompleteChallengesFragment.adapter?.selectedItems?.clear()
                CompleteChallengesFragment.adapter?.notifyDataSetChanged()
                ChallengesExpandableAdapter.sharedCallback?.setLoadingVisible(false)
                dialog.dismiss()
            }
            2 -> {
                ChallengeHistoryHolder.adapter?.selectionMode = false
                ChallengeHistoryHolder.adapter?.selectedItems?.clear()
                ChallengeHistoryHolder.adapter?.notifyDataSetChanged()
                ChallengeRecords.sharedConfig.setLoadingVisible(false)
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
