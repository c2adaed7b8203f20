/*
 * Builds a date-filtered challenge list for AllChallengesFragment. It merges the Completed and
 * Left challenges and keeps those whose start date, formatted with the given pattern, lies between
 * the start and end strings. It then sorts them newest first and shows them on the main thread as
 * one group keyed by the range.
 */
package app.challenges2

import android.view.View
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AllChallengesFragment.filterChallengesByDate(startDate: String, endDate: String, simpleDateFormat: SimpleDateFormat) {
    val mContext = requireContext()
    val completedChallenges = viewModel.getChallenges(mContext, "Completed")
    val leftChallenges = viewModel.getChallenges(mContext, "Left")
    // Left entries are appended to the Completed list, so both statuses pass through the same
    // filter.
    completedChallenges.addAll(leftChallenges)
    val filteredList = ArrayList<ChallengesDataModel>()
    completedChallenges.forEach {
        val milliseconds = it.challengeProgressStartDate
        val date = milliseconds?.let { it1 -> Date(it1.toLong()) }
        val formatDate = date?.let { it1 -> simpleDateFormat.format(it1) }
        val formattedDate = formatDate.toString()
        // The bounds are compared as strings, character by character, so the order follows the
        // format pattern. A missing start date becomes the text "null" and is compared the same
        // way.
        if (formattedDate >= startDate && formattedDate <= endDate)
            filteredList.add(it)
    }
    val sortedList = filteredList.sortedWith(compareByDescending { it.challengeProgressStartDate })
    withContext(Dispatchers.Main) {
        showFilteredChallenges(sortedList, startDate, endDate)
    }
}

/**
 * Shows the challenges of the picked range as one group (startDate - endDate), as the completed
 * tab's completedChallengesUpdate does, with the empty view when none fall in it.
 */
internal fun AllChallengesFragment.showFilteredChallenges(list: List<ChallengesDataModel>, startDate: String, endDate: String) {
    binding.emptyViewLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    challengeMap.clear()
    challengeMap[Pair(startDate, endDate)] = list.toMutableList()
    AllChallengesFragment.allChallengesAdapter.setData(challengeMap.keys.toList(), challengeMap)
    binding.allChallengesListView.expandGroup(0)
}
