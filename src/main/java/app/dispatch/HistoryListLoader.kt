package app.dispatch

import android.util.Log
import com.example.pedometer.ui.fragments.home.HistoryFragment

/**
 * Fills the history list with a single group, keyed by the header and subheader pair.
 */
class HistoryListLoader(
    private val historyFragment: HistoryFragment,
    private val headerKey: String,
    private val subHeaderKey: String,
    private val dayValues: Map<Any, Any>,
    private val filteredList: List<Any>
) {
    /**
     * The cache is cleared first, so only this one group remains and group 0 is always it.
     */
    fun load() {
        // Clear existing cache
        historyFragment.cache.clear()

        // Only the map's values are kept, in the map's iteration order. Its keys are dropped.
        historyFragment.cache[Pair(headerKey, subHeaderKey)] = dayValues.values.toMutableList()

        // Log filtered list
        Log.i("BMI_TAG", "filtered list: $filteredList")

        // Attach the adapter to the list
        historyFragment.binding.historyListView.setAdapter(historyFragment.adapter)

        // Update the adapter with cache data
        historyFragment.adapter?.updateData(
            historyFragment.cache,
            historyFragment.cache.keys.toList()
        )

        // Expand group 0
        historyFragment.binding.historyListView.expandGroup(0)

        // Log historyHashMap
        Log.i("BMI_TAG", "historyHashMap: ${historyFragment.cache}")
        Log.i("BMI_TAG", "historyHashMap keys: ${historyFragment.cache.keys.toList()}")
    }
}
