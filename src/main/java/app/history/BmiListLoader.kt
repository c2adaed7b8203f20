/*
 * Builds a new HealthHistoryAdapter from the BMI pairs and the fragment's pending removals, and
 * stores it in BmiHistoryFragment's shared static field. It then attaches the adapter to the
 * fragment's expandable list, uses the title text as the empty view, and expands every group so no
 * section starts collapsed.
 */
package app.history

import android.util.Log
import app.challenges.ui.HealthHistoryAdapter

class BmiListLoader(
    private val fragment: BmiHistoryFragment,
    private val bmiList: List<Pair<*, *>>
) {

    fun load() {
        val bmiHashMap = fragment.pendingRemovals.keys
        Log.i("TAG_BMI_LIST", "bmiHashMap: ${bmiHashMap.toList()}")
        BmiHistoryFragment.historyAdapter =
            HealthHistoryAdapter(0).apply {
                setHistoryData(bmiList, fragment.pendingRemovals)
            }

        fragment.binding.expandableListView.setAdapter(BmiHistoryFragment.historyAdapter)
        fragment.binding.expandableListView.setEmptyView(fragment.binding.titleTxt)

        for (i in 0 until BmiHistoryFragment.historyAdapter!!.groupCount) {
            fragment.binding.expandableListView.expandGroup(i)
        }
    }
}
