/*
 * Loads the Completed and then the Left challenges, groups them into the fragment's challengeMap
 * by a pair of start and end date strings, sorts each group and the group keys, and shows the
 * result. init does the loading and grouping on the dispatcher it is called from. It then switches
 * to the main thread for showHistory, which passes the sorted keys and the map to the shared
 * allChallengesAdapter. init only adds to challengeMap and never removes entries, so whatever the
 * map held before the call stays in it.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2
import app.runtime.ItemComparator as DateComparator
import android.view.View
import app.challenges.ui.ChallengesHistoryAdapter
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal suspend fun init(fragment: AllChallengesFragment) {
    val historyList = fragment.viewModel
        .getChallengesByStatus(
            c = fragment.requireContext(),
            status = "Completed"
        )
    // Left items go after Completed ones in the same list, so getChallengesByStatus must return a
    // mutable list.
    historyList.addAll(
        fragment.viewModel.getChallengesByStatus(
            c = fragment.requireContext(),
            status = "Left"
        )
    )
    Log.d("TAG_EL", "init history list: ${historyList}")
    for (weightHistory in historyList) {
        // A null uniqueTimeStamp leaves groupKey null; in the first branch below both ends then
        // become the string "null", so all such items share one group.
        val groupKey =
            weightHistory.uniqueTimeStamp?.toLong()?.let {
                DateUtils.getWeekRange(it)
            }
        val rangeStartDate: String
        val rangeEndDate: String
        // When e_2.d is 0 each item is keyed by its own range from DateUtils.getWeekRange; otherwise every item
        // shares the single e_2.d to e_2.e range.
        if (e_2.d == 0L) {
            rangeStartDate = groupKey?.first.toString()
            rangeEndDate = groupKey?.second.toString()
        } else {
            val startDateCal = Calendar.getInstance()
            startDateCal.timeInMillis = e_2.d
            val endDateCal = Calendar.getInstance()
            endDateCal.timeInMillis =  e_2.e
            rangeStartDate = SimpleDateFormat(
                "MMM dd yyyy",
                Locale.ENGLISH
            ).format(startDateCal.time)
            rangeEndDate = SimpleDateFormat(
                "MMM dd yyyy",
                Locale.ENGLISH
            ).format(endDateCal.time)
        }
        val key = Pair(rangeStartDate, rangeEndDate)
        // The first item for a key creates the group's list, and later items with the same start
        // and end strings join that list.
        val list = fragment.challengeMap[key]
        if (list == null) {
            fragment.challengeMap[key] = mutableListOf(weightHistory)
        } else {
            list.add(weightHistory)
        }
    }

    // Each group with more than one item is sorted in place with DateComparator(7).
    for (item in fragment.challengeMap.entries) {
        val key = item.key
        val list = item.value
        Log.i("TAG_weight_history", "key: $key, value: $list")
        if (list.size > 1) {
            list.sortWith(DateComparator(7))
        }
    }

    val keys = fragment.challengeMap.keys

    // The keys are sorted separately with DateComparator(6), and this order is the order the
    // groups are shown in.
    val sortedKeys = keys.sortedWith(DateComparator(6))
    // The adapter and views may only be touched on the main thread.
    withContext(Dispatchers.Main) {
        showHistory(fragment, sortedKeys)
    }
}

/**
 * Shows the grouped history in the "all" list: the groups in the given order, each expanded, and
 * the empty view when there is nothing to show.
 */
internal fun showHistory(fragment: AllChallengesFragment, sortedKeys: List<Pair<String, String>>) {
    val adapter: ChallengesHistoryAdapter = AllChallengesFragment.allChallengesAdapter
    adapter.setData(sortedKeys, fragment.challengeMap)
    // groupCount is read after setData, so every group in the new data is expanded.
    for (i in 0 until adapter.groupCount) {
        fragment.binding.allChallengesListView.expandGroup(i)
    }
    fragment.binding.emptyViewLayout.visibility = if (sortedKeys.isEmpty()) View.VISIBLE else View.GONE
}
