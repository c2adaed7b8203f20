/*
 * Replaces the history fragment's cache with a single group, keyed by the header and sub-header
 * pair, whose children are the values of dayValues. It then attaches the adapter to the expandable
 * list, feeds it the cache and expands that group; filteredList is only logged.
 */
package app.dispatch

import android.util.Log
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.ui.fragments.home.HistoryFragment

class HistoryListLoader(
    private val historyFragment: HistoryFragment,
    private val headerKey: String,
    private val subHeaderKey: String,
    private val dayValues: Map<String?, StepCountModel>,
    private val filteredList: List<StepCountModel>
) {
    fun load() {
        // Clear existing cache
        historyFragment.historyHashMap.clear()

        // The map was just cleared, so this pair is its only key and becomes group 0, which
        // expandGroup opens below.
        historyFragment.historyHashMap[Pair(headerKey, subHeaderKey)] = dayValues.values.toMutableList()

        // Log filtered list
        Log.i("BMI_TAG", "filtered list: $filteredList")

        // Attach the adapter to the list
        historyFragment.binding.historyListView.setAdapter(historyFragment.adapter)

        // Update the adapter with cache data
        historyFragment.adapter?.setHistory(
            historyFragment.historyHashMap,
            historyFragment.historyHashMap.keys.toList()
        )

        // Expand group 0
        historyFragment.binding.historyListView.expandGroup(0)

        // Log historyHashMap
        Log.i("BMI_TAG", "historyHashMap: ${historyFragment.historyHashMap}")
        Log.i("BMI_TAG", "historyHashMap keys: ${historyFragment.historyHashMap.keys.toList()}")
    }
}
