/*
 * Loads every stored weight entry and groups the entries in the fragment's weightHashMap by the
 * week range their timestamp falls in. It sorts each group by id and the ranges by start date,
 * then passes the sorted keys and the fragment to updateWeightList on the main thread.
 */
package app.history

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.DateUtils

suspend fun WeightFragment.loadWeightHistory() {
    val weightHistoryList = viewModel.getAllWeight(requireContext())

    Log.i("TAG_weight_history", "weightHistoryList: $weightHistoryList")

    // Group the entries by their (start date, end date) range
    weightHistoryList.forEach { weightHistory ->
        val timeStamp = weightHistory.uniqueTimeStamp

        // An entry with no timestamp gets a null range, so it is grouped under Pair(null, null).
        val dateModel =  timeStamp?.toLong()?.let { DateUtils.getWeekRange(it) }
        Log.i("TAG_weight_history", "datePairs: $dateModel")

        val startDate = dateModel?.first
        val endDate = dateModel?.second
        Log.i("TAG_weight_history", "startDate: $startDate, endDate: $endDate")
        val startDateEndDateGroupKey = Pair(startDate , endDate)
        val value = weightHashMap[startDateEndDateGroupKey]

        // The first entry for a range starts a new list, and later entries are appended to it.
        if (value == null) {
            weightHashMap[startDateEndDateGroupKey] = arrayListOf(weightHistory)
        } else {
            value.add(weightHistory)
        }
    }

    weightHashMap.entries.forEach { (key, value) ->
        Log.i("TAG_weight_history", "key: $key, value: $value")
        // Groups of more than one entry are sorted in place by ascending id.
        if (value.size > 1) {
            value.sortBy { weight -> weight.id }
        }
    }

    // Each range start must be null or a String in this pattern, such as "Mar 04 2024", or the
    // comparator's cast or parse throws. Null starts sort first.
    val date = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)

    val weightHashMapKeys =  weightHashMap.keys

    // Orders the ranges by their parsed start date
    val dateComparator = Comparator<Pair<*, *>> { first, second ->
        compareValues((first.first as String?)?.let { date.parse(it) }, (second.first as String?)?.let { date.parse(it) })
    }

    val sortedWeightList = weightHashMapKeys.sortedWith(dateComparator)

    Log.i("TAG_weight_history", "weightHashMap: $weightHashMap")

    // Only the list update runs on the main dispatcher; loading and sorting run on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        updateWeightList(sortedWeightList, this@loadWeightHistory)
    }
}
