package app.history

import android.util.Log
import android.view.View
import com.example.pedometer.models.BmiHistoryModel

fun BmiHistoryFragment.updateBmiFilter(startDateTemp: String?, endDateTemp: String?, filteredList: MutableList<BmiHistoryModel>) {
    // Clearing leaves the filtered range as the single group, which makes group 0 below always
    // exist.
    bmiHashMap.clear()
    // A copy is stored, so later changes to filteredList do not alter the shown group.
    bmiHashMap[Pair(startDateTemp, endDateTemp)] = filteredList.toMutableList()
    Log.i("BMI_TAG", "filtered list: $filteredList")
    binding.expandableListView.setAdapter(BmiHistoryFragment.adapter)
    BmiHistoryFragment.adapter?.setHistoryData(bmiHashMap.keys.toList(),bmiHashMap)
    binding.expandableListView.expandGroup(0)
    if (filteredList.isEmpty()) {
        Log.i("BMI_TAG", "filteredList when empty: $filteredList")
        binding.titleTxt.visibility = View.VISIBLE
    } else {
        binding.titleTxt.visibility = View.GONE
    }
    Log.i("BMI_TAG", "bmiHashMap: $bmiHashMap")
    Log.i("BMI_TAG", "bmiHashMap keys: ${bmiHashMap.keys.toList()}")
}
