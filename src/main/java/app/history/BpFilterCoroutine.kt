/*
 * Replaces the fragment's grouped blood-pressure records with one group keyed by the start/end
 * pair and hands it to the shared adapter. It then expands that group and shows the title text
 * only when nothing matched.
 */
package app.history

import android.util.Log
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.example.pedometer.models.BloodPressureHistoryModel

fun BpHistoryFragment.filterBp(start: String, end: String, filteredList: List<BloodPressureHistoryModel>) {
    // Clearing first leaves a single key, so group 0 expanded below is always the filtered range.
    recordsByItem.clear()
    recordsByItem[start to end] = filteredList.toMutableList()
    Log.i("BMI_TAG", "filtered list: $filteredList")
    binding.apply {
        expandableListView.setAdapter(BpHistoryFragment.adapter)
        BpHistoryFragment.adapter?.setHistoryData(recordsByItem.keys.toList(), recordsByItem)
        expandableListView.expandGroup(0)
        if (filteredList.isEmpty()) {
            Log.i("BMI_TAG", "filteredList when empty: $filteredList")
            titleTxt.isVisible = true
        } else titleTxt.isGone = true
    }
    Log.i("BMI_TAG", "recordsByItem: $recordsByItem")
    Log.i("BMI_TAG", "recordsByItem keys: ${recordsByItem.keys.toList()}")
}
