/*
 * Loads challenges with status Completed and groups them in the fragment's map under a (start,
 * end) date-text pair. It sorts each group newest first, then passes the keys to the adapter on
 * the main thread, ordered by start date descending. Groups are added into the fragment's existing
 * map, which this code never clears.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.models.ChallengesDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CompletedChallengesLoader(
    private val viewModel: CompleteChallengesFragment
) {
    suspend fun run() {
        val list = viewModel.challengeDataHelper.getChallengesByStatus(viewModel.requireContext(), "Completed")
        Log.d("TAG_EL", "init: $list")
        list.forEach<ChallengesDataModel> { model ->
            val timeStamp = model.uniqueTimeStamp
            val startAndEndDates = timeStamp?.let {
                DateUtils.getWeekRange(it.toLong())
            }
            val startDate: String
            val endDate: String
            // When e_2.d is 0L, the key comes from the week range of the challenge's own
            // timestamp. Otherwise every challenge gets the same key, built from e_2.d and e_2.e
            // set as calendar times.
            if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.d == 0L) {
                // A null timestamp gives a null range, and toString on null yields the text
                // "null", so such challenges share the key ("null", "null").
                startDate = startAndEndDates?.first.toString()
                endDate = startAndEndDates?.second.toString()
            } else {
                val startCalendar = Calendar.getInstance().apply {
                    timeInMillis = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.d
                }
                val endCalendar = Calendar.getInstance().apply {
                    timeInMillis = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.e
                }
                startDate = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(startCalendar.time)
                endDate = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(endCalendar.time)
            }
            // Appends to an existing group, or starts a new one-element list for a key seen for
            // the first time.
            val groupedList = viewModel.completeChallengeHashMap[Pair(startDate, endDate)]
            if (groupedList != null) {
                groupedList.add(model)
            } else {
                val newGroupedList = mutableListOf<ChallengesDataModel>(model)
                viewModel.completeChallengeHashMap[Pair(startDate, endDate)] = newGroupedList
            }
        }
        for ((key, value) in viewModel.completeChallengeHashMap) {
            Log.i("TAG_weight_history", "key: $key, value: $value")
            if (value.size > 1) {
                // Sorts newest first by timestamp; null timestamps go last.
                value.sortWith(compareByDescending<ChallengesDataModel> { it.uniqueTimeStamp?.toLong() })
            }
        }
        val entries = viewModel.completeChallengeHashMap.keys
        val groupedCompletedList = entries.sortedWith(compareByDescending<Pair<String, String>> {
            // Keys whose start text doesn't parse as "MMM dd yyyy" become null and sort after all
            // dated keys.
            runCatching { SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(it.first) }.getOrNull()
        })
        withContext(Dispatchers.Main) {
            viewModel.updateAdapterData(groupedCompletedList)
        }
    }
}
