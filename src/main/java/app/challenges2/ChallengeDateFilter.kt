/*
 * Keeps the "Left" challenges whose formatted start date falls between startDate and endDate,
 * sorts them by start time, and shows them as one expanded group. The suspend filter runs the
 * lookup and sorting on the caller's dispatcher. It then switches to Main and hands the list to
 * ShowFilteredChallenges, which replaces the group map and the adapter data.
 */
package app.challenges2

import android.view.View
import com.example.pedometer.models.ChallengesDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

suspend fun ChallengeHistoryHolder.ChallengeDateFilter(
    startDate: String,
    endDate: String,
    formatter: SimpleDateFormat
) {
    val filteredList = (challengeDataHelper.value.getChallengesByStatus(requireContext(), "Left") as List<ChallengesDataModel>)
        .mapNotNull {
            // The check compares text, so startDate and endDate need the formatter's pattern, and
            // that pattern must order like dates (year first). A null start date becomes the text
            // "null" and is compared as that text.
            it.challengeProgressStartDate?.toLong()?.let { date -> formatter.format(Date(date)) }.toString().takeIf { dateString ->
                dateString >= startDate && dateString <= endDate
            }?.let { _ ->
                it
            }
        }

    // Sorting uses the raw millisecond value, not the formatted text; sortedBy puts null start
    // dates first.
    val sortedList = filteredList.sortedBy { it.challengeProgressStartDate?.toLong() }

    withContext(Dispatchers.Main) {
        ShowFilteredChallenges(sortedList, startDate, endDate)
    }
}

/**
 * Shows the left challenges of the picked range as one group (startDate - endDate), as the
 * completed tab's completedChallengesUpdate does, with the empty text when none fall in it.
 */
internal fun ChallengeHistoryHolder.ShowFilteredChallenges(list: List<ChallengesDataModel>, startDate: String, endDate: String) {
    binding.titleText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    // Clearing first leaves only the picked range, so the adapter gets exactly one group, which
    // expandGroup(0) then opens.
    inCompleteChallengeHashMap.clear()
    inCompleteChallengeHashMap[Pair(startDate, endDate)] = list.toMutableList()
    ChallengeHistoryHolder.adapter.setData(inCompleteChallengeHashMap.keys.toMutableList(), inCompleteChallengeHashMap)
    binding.listView.expandGroup(0)
}
