/*
 * Replaces the completed-challenges adapter data with one group keyed by (type, ddMmYyyy) holding
 * the given list, shows the header text only for an empty list, and expands that group.
 */
package app.challenges2

import android.util.Log
import android.view.View
import com.example.pedometer.models.ChallengesDataModel

internal fun CompleteChallengesFragment.completedChallengesUpdate(
    list: List<ChallengesDataModel>,
    type: String,
    ddMmYyyy: String
) {
    if (list.isEmpty()){
        binding.headerTxt.visibility = View.VISIBLE
    }else{
        binding.headerTxt.visibility = View.GONE
    }
    // Clearing first leaves exactly one group, so expandGroup(0) below targets the group just
    // added.
    completeChallengeHashMap.clear()
    val newKey = Pair(type, ddMmYyyy)
    completeChallengeHashMap[newKey] = list.toMutableList()

    Log.i("BMI_TAG", "filtered list: $list")
    CompleteChallengesFragment.adapter?.setData(completeChallengeHashMap.keys.toList(), completeChallengeHashMap)

    // Expand first group
    binding.expandableListView.expandGroup(0)
}
