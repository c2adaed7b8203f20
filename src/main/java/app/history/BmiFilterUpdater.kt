/*
 * Replaces pendingRemovals with a single group, keyed by the given start and end dates, that holds
 * a copy of the filtered BMI records. It then rebinds the history adapter and shows the empty
 * title when nothing matched.
 */
package app.history

import android.util.Log
import android.view.View
import com.example.pedometer.models.BmiHistoryModel

fun BmiHistoryFragment.updateBmiFilter(startDateTemp: String?, endDateTemp: String?, filteredList: MutableList<BmiHistoryModel>) {
    pendingRemovals.clear()
    pendingRemovals[Pair(startDateTemp, endDateTemp)] = filteredList.toMutableList()
    Log.i("BMI_TAG", "filtered list: $filteredList")
    binding.expandableListView.setAdapter(BmiHistoryFragment.historyAdapter)
    BmiHistoryFragment.historyAdapter?.setHistoryData(pendingRemovals.keys.toList(),pendingRemovals)
    // Group 0 is the only group, because the map was cleared before its one entry was added.
    binding.expandableListView.expandGroup(0)
    if (filteredList.isEmpty()) {
        Log.i("BMI_TAG", "filteredList when empty: $filteredList")
        binding.titleTxt.visibility = View.VISIBLE
    } else {
        binding.titleTxt.visibility = View.GONE
    }
    Log.i("BMI_TAG", "pendingRemovals: $pendingRemovals")
    Log.i("BMI_TAG", "pendingRemovals keys: ${pendingRemovals.keys.toList()}")
}
