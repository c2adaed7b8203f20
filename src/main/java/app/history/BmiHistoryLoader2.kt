/*
 * Loads every BMI record from the health database and groups the records in the fragment's
 * pendingRemovals map, keyed by the week range derived from each record's timestamp. Each group
 * holding more than one record is sorted by timestamp. The group keys are then ordered by the
 * start date of their range. The sorted keys are handed to BmiListLoader on the main dispatcher.
 * This code adds to pendingRemovals but does not clear it.
 */
package app.history

import android.util.Log
import com.example.pedometer.room.health.HealthDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.DateUtils

class BmiHistoryLoader2(private val fragment: BmiHistoryFragment) {
    suspend fun load() {
        // Creates the lazy view model before the query
        fragment.viewModel
        val db = HealthDB.getDatabase(fragment.requireContext())
        val bmiHistoryList = db.bmiDao().getAllBmi()
        Log.v("TAG_BMI_LIST", "bmiHistoryList: $bmiHistoryList")

        for (bmiHistoryModel in bmiHistoryList) {
            Log.i("TAG_BMI_LIST", "bmiHistoryModel: $bmiHistoryModel")

            // A record whose timestamp is null gets a null datePairs, so it lands under the key
            // (null, null) together with every other such record.
            val datePairs = bmiHistoryModel.uniqueTimeStamp?.let { DateUtils.getWeekRange(it.toLong()) }
            Log.i("TAG_weight_history", "datePairs: $datePairs")

            val startDate = datePairs?.first
            val endDate = datePairs?.second
            Log.i("TAG_weight_history", "startDate: $startDate, endDate: $endDate")

            val key = Pair(startDate, endDate)
            // getOrPut creates the list the first time a week pair is seen; later records are
            // appended in the order the DAO returned them.
            fragment.pendingRemovals.getOrPut(key) { mutableListOf() }.add(bmiHistoryModel)
        }

        for ((key, value) in fragment.pendingRemovals.entries) {
            Log.i("TAG_weight_history", "key: $key, value: $value")
            if (value.size > 1) {
                // A null timestamp is read as time 0 inside this comparator.
                value.sortWith(
                    { o1, o2 ->
                        val calendar1 = Calendar.getInstance()
                        calendar1.timeInMillis = o1.uniqueTimeStamp?.toLong() ?: 0L
                        val calendar2 = Calendar.getInstance()
                        calendar2.timeInMillis = o2.uniqueTimeStamp?.toLong() ?: 0L
                        if (calendar1[14] == calendar2[14]) 0 else if (calendar1 < calendar2) -1 else 1
                    }
                )
            }
        }

        val dateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        // Each non-null key's first half must parse with this English "MMM dd yyyy" pattern, or
        // parse throws ParseException. Null keys sort last.
        val sortedKeys = fragment.pendingRemovals.keys.sortedWith { o1, o2 ->
            val date1 = (o1.first as String?)?.let { dateFormat.parse(it) }
            val date2 = (o2.first as String?)?.let { dateFormat.parse(it) }
            if (date1 == date2) 0 else if (date1 == null) 1 else if (date2 == null) -1 else if (date1.before(date2)) -1 else 1
        }

        // The grouping and sorting above run on the caller's dispatcher; only the hand-off to
        // BmiListLoader switches to the main thread.
        withContext(Dispatchers.Main) {
            BmiListLoader(fragment, sortedKeys).load()
        }
    }
}
