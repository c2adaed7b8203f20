/*
 * Loads completed challenges, keeps those whose formatted start date falls inside the given range,
 * and sends them to the owning fragment. filter() does the lookup and filtering in the calling
 * coroutine. It switches to the main dispatcher only to deliver the sorted list with both range
 * bounds.
 */
package app.challenges2

import com.example.pedometer.models.ChallengesDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

class CompletedChallengeFilter(
    private val owner: CompleteChallengesFragment,
    private val startDate: String,
    private val endDate: String,
    private val dateFormat: SimpleDateFormat,
) {
    suspend fun filter() {
        val dataHelper = owner.challengeDataHelper
        val context = owner.requireContext()
        val completedChallenges = dataHelper.getChallengesByStatus(context, "Completed")
        // Keep challenges whose formatted start date lies within [startDate, endDate]
        val filteredItemList = completedChallenges.filter { item ->
            val itemDate =
                item.challengeProgressStartDate?.toLong()?.let { Date(it) }?.let {
                    dateFormat.format(it)
                }
            // The check is inclusive at both ends and compares text, not dates. So startDate and
            // endDate must use the same pattern as dateFormat, and a missing start date becomes
            // the text "null".
            val itemDateText = itemDate.toString()
            itemDateText >= startDate && itemDateText <= endDate
        }
        // Ordered ascending by the stored start value, with nulls first under compareBy.
        val sortedList = filteredItemList.sortedWith(compareBy<ChallengesDataModel> { it.challengeProgressStartDate })

        withContext(Dispatchers.Main) { owner.completedChallengesUpdate(sortedList, startDate, endDate) }
    }
}
