/*
 * Loads all blood pressure records from the health database and keeps those whose date falls
 * within the start and end dates. It sorts what remains and hands the list to the owning fragment
 * on the main thread.
 */
package app.history

import android.util.Log
import com.example.pedometer.room.health.HealthDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BloodPressureFilterJob(
    private val fragment: BpHistoryFragment,
    private val startDate: String,
    private val endDate: String
) {

    suspend fun filter() {
        fragment.monthFilter.value
        val bpHistoryList = HealthDB.getInstance(fragment.requireContext())
            .bloodPressureDao().getAllBp()
        Log.i("TAG_BMI_LIST", "bpHistoryList: $bpHistoryList")
        val dateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        val filteredList = bpHistoryList.filter { model ->
            val modelDate = dateFormat.parse(model.date)
            val startDateParsed: Date? = dateFormat.parse(startDate)
            val endDateParsed: Date? = dateFormat.parse(endDate)
            Log.i("BMI_TAG", "modelDate: $modelDate, startDateParsed: $startDateParsed, endDateParsed: $endDateParsed")
            // Both bounds are included. Every date must match "MMM dd yyyy", for example "Mar 05
            // 2024", or parsing fails.
            modelDate in startDateParsed!!..endDateParsed!!
        }.sortedWith(DateKeyComparator(dateFormat, 2))
        Log.i("BMI_TAG", "filteredList: $filteredList")
        // filterBp receives the list on the main thread, where view updates have to happen.
        withContext(Dispatchers.Main) {
            fragment.filterBp(startDate, endDate, filteredList)
        }
    }
}
