/*
 * Refreshes the history screen after its data changes: it hides the loading indicator, pushes the
 * fragment's current history map into the adapter, drops any selection and toggles the no-data
 * text.
 */
package app.dispatch

import android.view.View
import app.challenges.ui.HistoryAdapter
import com.example.pedometer.ui.fragments.home.HistoryFragment

class HistoryEmptyStateUpdater(
    private val historyFragment: HistoryFragment
) {
    fun run() {
        // Hide progress indicator
        HistoryAdapter.sharedHelper.setLoadingVisible(false)

        // Refresh the list adapter
        historyFragment.adapter?.setHistory(historyFragment.historyHashMap, historyFragment.historyHashMap.keys.toList())
        historyFragment.adapter?.selectedItems?.clear()
        historyFragment.adapter?.selectionMode = false

        // show / hide "no data" message
        if (historyFragment.adapter?.innerHistory?.isNotEmpty() == true) {
            historyFragment.binding.noDataText.visibility = View.GONE
        } else {
            historyFragment.binding.noDataText.visibility = View.VISIBLE
        }
    }
}
