/*
 * Puts an expandable history list into multi-select on a long press. kind decides which adapter
 * class the adapter is cast to and which static callback is told, so a mismatched kind throws
 * ClassCastException.
 */
package app.challenges.ui

import android.view.View
import android.widget.BaseExpandableListAdapter
import com.example.pedometer.models.ChallengesDataModel

/**
 * Long press on a challenge history row: the list enters selection mode with the row selected and
 * the history screen shows its clear button. Kind 0 is the "all" list (ChallengesHistoryAdapter),
 * kind 1 the completed list (ChallengesExpandableAdapter).
 */
class SelectItemLongClickListener(
    private val adapter: BaseExpandableListAdapter,
    private val item: ChallengesDataModel?,
    private val kind: Int,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        when (kind) {
            0 -> {
                val historyAdapter = adapter as ChallengesHistoryAdapter
                historyAdapter.selectionMode = true
                // The contains check stops a repeated long press from adding the same row twice; a
                // null item turns the mode on with nothing selected.
                if (item != null && !historyAdapter.selectedItems.contains(item)) historyAdapter.selectedItems.add(item)
                ChallengesHistoryAdapter.completedChallengesFilter?.setLoadingVisible(true)
            }
            else -> {
                val completedAdapter = adapter as ChallengesExpandableAdapter
                completedAdapter.selectionMode = true
                if (item != null && !completedAdapter.selectedItems.contains(item)) completedAdapter.selectedItems.add(item)
                ChallengesExpandableAdapter.sharedCallback?.setLoadingVisible(true)
            }
        }
        adapter.notifyDataSetChanged()
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true
    }
}
