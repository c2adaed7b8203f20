/*
 * Replaces the shared static sugar adapter on every call, fills it from the groups and
 * sugarHashMap, attaches it, then expands each group by index up to the adapter's groupCount.
 */
package app.history

import app.challenges.ui.HealthHistoryAdapter

/** Shows the grouped blood-sugar readings in a new sugar adapter (type 3), every group expanded. */
fun SugarHistoryFragment.updateSugarList(groups: List<Pair<*, *>>) {
    SugarHistoryFragment.sugarAdapter = HealthHistoryAdapter(3)
    SugarHistoryFragment.sugarAdapter?.setHistoryData(groups, sugarHashMap)
    binding.expandableListView.setAdapter(SugarHistoryFragment.sugarAdapter)
    for (i in 0 until SugarHistoryFragment.sugarAdapter!!.groupCount) {
        binding.expandableListView.expandGroup(i)
    }
}
