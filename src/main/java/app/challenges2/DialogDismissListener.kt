/*
 * Handles dialog button clicks, with the behavior chosen by action. Actions 0, 1 and 2 turn off
 * selection mode on the static adapter of AllChallengesFragment, CompleteChallengesFragment or
 * ChallengeHistoryHolder. They clear its selected items, hide the loading indicator and refresh
 * the list. Action 5 deletes the history fragment's selected step records from its grouped map.
 * Every action ends by dismissing the dialog.
 */
package app.challenges2

import android.app.AlertDialog
import android.util.Log
import android.view.View
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import com.example.pedometer.ui.fragments.home.HistoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dispatch.DailyDataLoader
import app.dispatch.HistoryEmptyStateUpdater
import app.challenges.ui.ChallengesHistoryAdapter
import app.challenges.ui.ChallengesExpandableAdapter
import app.challenges.ui.ChallengeRecords

class DialogDismissListener constructor(private val dialog: AlertDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The static adapter may be null; each null-safe step is then skipped, but the
                // dialog is still dismissed.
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
            // Actions 3, 4 and 6 through 10, like any unmatched value, only dismiss the dialog.
            3 -> {
                dialog.dismiss()
            }
            4 -> {
                dialog.dismiss()
            }
            5 -> {

                // The fragment is reached through HistoryFragment.deleteHandler. With no handler
                // or fragment, nothing is removed, but the dialog is still dismissed below.
                val fragment = HistoryFragment.deleteHandler?.historyFragment

                if (fragment != null) {

                    val selectedItems = fragment.adapter?.selectedItems
                    Log.i("TAG_EL", "selected_items: $selectedItems")

                    // collect the items being deleted
                    val removeItems: MutableList<StepCountModel> = mutableListOf()
                    if (selectedItems != null) {
                        // Each selected record starts its own IO coroutine running
                        // DailyDataLoader. These coroutines are not awaited, so the map edits
                        // below happen while they may still be running.
                        fragment.adapter?.selectedItems?.forEach {
                            CoroutineScope(Dispatchers.IO).launch {
                                DailyDataLoader(it, fragment).run()
                            }
                            removeItems.add(it)
                        }


                        // An explicit iterator lets empty groups be dropped with iterator.remove
                        // while walking historyHashMap's entries.
                        val iterator = fragment.historyHashMap.entries.iterator()
                        while (iterator.hasNext()) {

                            val mutableEntry = iterator.next()

                            // Matching is by uniqueTimeStamp, so entries that are separate instances
                            // of a selected record are removed too.
                            mutableEntry.value.removeIf { item ->
                                fragment.adapter?.selectedItems?.any { selected -> selected.uniqueTimeStamp == item.uniqueTimeStamp } == true
                            }

                            // Remove entry if itemList is empty
                            if (mutableEntry.value.isEmpty()) {
                                iterator.remove()
                            }

                            // Remove the key if there are no items left for it
                            if (fragment.historyHashMap[mutableEntry.key]?.size == 0) {
                                fragment.historyHashMap.remove(mutableEntry.key)
                            }

                        }
                        // remove the deleted items from every remaining list

                        fragment.historyHashMap.values.forEach { list ->
                            list.removeAll(removeItems)
                        }
                        fragment.historyHashMap.values.removeIf { list ->
                            list.isEmpty()
                        }

                        // The empty-state update is posted to Main and runs after this handler
                        // returns. By then the map holds only the remaining records.
                        CoroutineScope(Dispatchers.Main).launch {
                            HistoryEmptyStateUpdater(fragment).run()
                        }
                    }

                }


                dialog.dismiss()
            }

            6 -> {
                dialog.dismiss()
            }

            7 -> {
                dialog.dismiss()
            }

            8 -> {
                dialog.dismiss()
            }

            9 -> {
                dialog.dismiss()
            }

            10 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }

    }
}
