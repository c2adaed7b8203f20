/*
 * Shows one filtered weight range in the fragment's expandable list. It replaces any earlier
 * ranges in weightHashMap with a single start/end key holding the given list, then passes the map
 * and its keys to the shared weightAdapter. It opens that group and shows titleTxt only when the
 * list is empty.
 */
package app.history

import android.util.Log
import android.view.View
import com.example.pedometer.models.WeightHistoryModel

suspend fun filteredListCoroutine(fragment: WeightFragment, start: String, end: String,
                                  filteredList: List<WeightHistoryModel>) {
    fragment.weightHashMap.clear() // clear old filters

    val key = Pair(start, end)
    fragment.weightHashMap[key] = filteredList.toMutableList()
    Log.i("BMI_TAG", "filtered list: $filteredList")
    fragment.binding.expandableListView.setAdapter(WeightFragment.weightAdapter)
    WeightFragment.weightAdapter?.let {
        it.setHistoryData(fragment.weightHashMap.keys.toList(), fragment.weightHashMap)
    }
    // Clearing the map first leaves exactly one key, so group 0 is always this range.
    fragment.binding.expandableListView.expandGroup(0)
    if (filteredList.isEmpty())
    {
        Log.i("BMI_TAG", "filteredList when empty: $filteredList")
        fragment.binding.titleTxt.visibility= View.VISIBLE
    }
    else
        fragment.binding.titleTxt.visibility= View.GONE
    Log.i("BMI_TAG", "weightHashMap: ${fragment.weightHashMap}")
    Log.i("BMI_TAG", "weightHashMap keys: ${fragment.weightHashMap.keys.toList()}")

}
