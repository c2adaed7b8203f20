/*
 * Resets selection mode on a challenge list when the user leaves its tab on the challenges history
 * screen. Tab positions 0, 1 and 2 map to adapters kept in shared fields of AllChallengesFragment,
 * CompleteChallengesFragment and ChallengeHistoryHolder. Each branch clears the selected items,
 * hides the history screen's clear button, shows its calendar button, turns selection mode off and
 * rebinds the list. Selecting or reselecting a tab does nothing.
 */
package app.challenges2

import android.view.View
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import com.google.android.material.tabs.TabLayout

class ChallengesTabListener(
    private val history: ChallengesHistory
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Nothing needed here
    }

    /**
     * A null tab, or a position other than 0, 1 or 2, matches no branch, so nothing changes; a
     * null adapter, or one not in selection mode, is also left alone.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> {
                AllChallengesFragment.allChallengesAdapter?.let { adapter ->
                    if (adapter.selectionMode) {
                        if (adapter.selectedItems?.size!! > 0) {
                            adapter.selectedItems?.clear()
                        }

                        // The buttons live on the shared history binding, not on the adapter, so
                        // whichever tab is left restores the same pair: clear hidden, calendar
                        // shown.
                        if (history.binding.clearButton.visibility == View.VISIBLE) {
                            history.binding.clearButton.visibility = View.GONE
                        }

                        if (history.binding.calendarBtnChallengesHistory.visibility == View.GONE) {
                            history.binding.calendarBtnChallengesHistory.visibility = View.VISIBLE
                        }

                        // Selection mode is switched off before notifyDataSetChanged, so every row
                        // is rebound with the mode already off and the selection empty.
                        adapter.selectionMode = false
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            1 -> {
                CompleteChallengesFragment.adapter?.let { adapter ->
                    if (adapter.selectionMode) {
                        if (adapter.selectedItems?.size!! > 0) {
                            adapter.selectedItems?.clear()
                        }

                        if (history.binding.clearButton.visibility == View.VISIBLE) {
                            history.binding.clearButton.visibility = View.GONE
                        }

                        if (history.binding.calendarBtnChallengesHistory.visibility == View.GONE) {
                            history.binding.calendarBtnChallengesHistory.visibility = View.VISIBLE
                        }

                        adapter.selectionMode = false
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // Same reset as position 0, for the incomplete challenges adapter.
            2 -> {
                ChallengeHistoryHolder.adapter?.let { adapter ->
                    if (adapter.selectionMode) {
                        if (adapter.selectedItems?.size!! > 0) {
                            adapter.selectedItems?.clear()
                        }

                        if (history.binding.clearButton.visibility == View.VISIBLE) {
                            history.binding.clearButton.visibility = View.GONE
                        }

                        if (history.binding.calendarBtnChallengesHistory.visibility == View.GONE) {
                            history.binding.calendarBtnChallengesHistory.visibility = View.VISIBLE
                        }

                        adapter.selectionMode = false
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Nothing needed here
    }
}
