package app.history

fun updateWeightList(groups: List<Any?>, fragment: WeightFragment) {
            // The shared adapter is replaced on each call.
            WeightFragment.weightAdapter = WeightHistoryAdapter(1)
            WeightFragment.weightAdapter?.setHistoryData(groups, fragment.pendingDeletions)
            fragment.binding.expandableListView.setAdapter(WeightFragment.weightAdapter)
            // Every group is expanded so all history entries show without tapping.
            for (i in 0 until  WeightFragment.weightAdapter!!.groupCount) {
                fragment.binding.expandableListView.expandGroup(i)
            }
        }
