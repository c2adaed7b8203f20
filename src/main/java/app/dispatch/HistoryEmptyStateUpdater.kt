package app.dispatch

import android.view.View
import app.challenges.ui.HistoryAdapter
import com.example.pedometer.ui.fragments.home.HistoryFragment

/**
 * Refreshes the history list after loading, and switches between the list and the "no data"
 * message.
 */
class HistoryEmptyStateUpdater(
    private val historyFragment: HistoryFragment
) {
    fun update() {
        // Hide progress indicator
        HistoryAdapter.progressIndicator?.setLoadingVisible(false)

        // Refresh the list adapter
        historyFragment.adapter?.updateData(historyFragment.cache, historyFragment.cache.keys.toList())
        // Clearing the pending items together with the loading flag leaves the adapter ready for
        // the next load.
        historyFragment.adapter?.pendingItems?.clear()
        historyFragment.adapter?.isLoading = false

        // show / hide "no data" message
        if (historyFragment.adapter?.historyMap?.isNotEmpty() == true) {
            historyFragment.binding.noDataText.visibility = View.GONE
        } else {
            historyFragment.binding.noDataText.visibility = View.VISIBLE
        }
    }
}
