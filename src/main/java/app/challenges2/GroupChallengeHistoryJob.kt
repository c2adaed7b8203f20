/*
 * Groups challenges with status Left into the holder's map under a (start, end) text key. It sorts
 * the larger groups and the keys with ItemComparator, then hands the sorted keys to the holder on
 * the main thread. The map is only added to here, so entries from earlier calls remain.
 */
package app.challenges2

import android.util.Log
import app.runtime.ItemComparator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

suspend fun  loadGroupedChallengeHistory(
    challengeHistoryHolder: ChallengeHistoryHolder
) {
    val leftChallenges = challengeHistoryHolder.challengeDataHelper.value.getChallengesByStatus(
        challengeHistoryHolder.requireContext(),
        "Left"
    )

    Log.d("TAG_EL", "init: $leftChallenges")
    leftChallenges.forEach { item ->

        val range =  item.uniqueTimeStamp?.let { startDate ->
            DateUtils.getWeekRange(startDate.toLong())
        }

        // Any nonzero e_2.d builds the same key for every item from e_2.d and e_2.e, so all items
        // fall into one group.
        val startDate = if (e_2.d == 0L) {
            range?.first.toString()
        } else {
            val startCalendar = Calendar.getInstance().apply {
                timeInMillis = e_2.d
            }
            SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(startCalendar.time)
        }

        val endDate = if (e_2.d == 0L) {
            range?.second.toString()
        } else {
            val endCalendar = Calendar.getInstance().apply {
                timeInMillis = e_2.e
            }
            SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(endCalendar.time)
        }

        val key = Pair(startDate, endDate)

        challengeHistoryHolder.inCompleteChallengeHashMap.getOrPut(key) { mutableListOf() }.add(item)
    }
    for ((key, value) in challengeHistoryHolder.inCompleteChallengeHashMap.entries) {
        Log.i("TAG_weight_history", "key: $key, value: $value") // Log for debugging
        // Single-item groups need no sort.
        if (value.size > 1) {
            value.sortWith(ItemComparator(13))}
    }

    val sortedKeys = challengeHistoryHolder.inCompleteChallengeHashMap.keys.sortedWith(ItemComparator(12))

    withContext(Dispatchers.Main) {
        challengeHistoryHolder.expandGroupsAndUpdateEmptyView(sortedKeys)
    }
}
