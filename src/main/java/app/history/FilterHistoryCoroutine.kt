/*
 * Replaces the owner fragment's blood sugar map with one group built from the given start and end
 * dates and the given list, then hands that map and its keys to the shared adapter. It expands the
 * first group and shows the title text only when the list is empty.
 */
package app.history

import android.util.Log
import android.view.View
import com.example.pedometer.models.BloodSugarHistoryModel

class FilterHistoryCoroutine(
    val owner: SugarHistoryFragment,

    val startDate: String,

    val endDate: String,

    val filteredList: List<BloodSugarHistoryModel>
) {

    fun run() {
        // Clearing first leaves exactly one key in the map, so the keys list holds a single group
        // and expandGroup(0) below always targets the range just set.
        owner.sugarHashMap.clear()

        owner.sugarHashMap[Pair(startDate, endDate)] = filteredList.toMutableList()

        Log.i("BMI_TAG", "filtered list: ${filteredList}")

        owner.binding.expandableListView.setAdapter(SugarHistoryFragment.sugarAdapter)

        SugarHistoryFragment.sugarAdapter?.setHistoryData(
            owner.sugarHashMap.keys.toList(),
            owner.sugarHashMap
        )

        owner.binding.expandableListView.expandGroup(0)

        if (filteredList.isEmpty()) {
            Log.i("BMI_TAG", "filteredList when empty: ${filteredList}")
            owner.binding.titleTxt.visibility = View.VISIBLE
        } else {
            owner.binding.titleTxt.visibility = View.GONE
        }

        Log.i("BMI_TAG", "sugarHashMap: ${owner.sugarHashMap}")
        Log.i("BMI_TAG", "sugarHashMap keys: ${owner.sugarHashMap.keys.toList()}")
    }
}
