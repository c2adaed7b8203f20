/*
 * Replaces the shared weight history adapter with a new one filled from groups and the fragment's
 * weight map, attaches it to the expandable list and opens every group.
 */
package app.history

import app.challenges.ui.HealthHistoryAdapter

fun updateWeightList(groups: List<Pair<*, *>>, fragment: WeightFragment) {
            WeightFragment.weightAdapter = HealthHistoryAdapter(1)
            WeightFragment.weightAdapter?.setHistoryData(groups, fragment.weightHashMap)
            fragment.binding.expandableListView.setAdapter(WeightFragment.weightAdapter)
            for (i in 0 until  WeightFragment.weightAdapter!!.groupCount) {
                fragment.binding.expandableListView.expandGroup(i)
            }
        }
