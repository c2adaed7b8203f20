/*
 * Loads all saved BMI records, keeps those dated within the start and end dates, sorts them with
 * DateKeyComparator and passes the list to the fragment on the main thread. Record dates and both
 * bound dates are parsed with one "MMM dd yyyy" English pattern.
 */
package app.history

import android.util.Log
import app.repository.BloodSugarRepository
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.room.health.HealthDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun BmiHistoryFilter(fragment: BmiHistoryFragment, startDate: String, endDate: String) {
    val adapter: BloodSugarRepository = fragment.adapter
    val context = fragment.requireContext()
    val dao_All = HealthDB.getInstance(context).bmiDao().getAllBmi()
    Log.i("TAG_BMI_LIST", "bmiHistoryList: $dao_All")
    val noteDateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
    val filteredList = ArrayList<BmiHistoryModel>()
    for (historyModel in dao_All) {
        val modelDate = noteDateFormat.parse(historyModel.date)
        val startDateParsed = noteDateFormat.parse(startDate)
        val endDateParsed = noteDateFormat.parse(endDate)
        Log.i(
            "BMI_TAG",
            "modelDate: $modelDate, startDateParsed: $startDateParsed, endDateParsed: $endDateParsed"
        )
        // Both ends are inclusive. If start falls after end, the range is empty and nothing is
        // kept. A date string that does not match the pattern makes parse throw.
        if (modelDate in startDateParsed..endDateParsed) {
            filteredList.add(historyModel)
        }
    }
    val filteredList2 = filteredList.sortedWith(DateKeyComparator(noteDateFormat, 0))
    Log.i("BMI_TAG", "filteredList: $filteredList2")
    withContext(Dispatchers.Main) { fragment.updateBmiFilter(startDate, endDate, filteredList2.toMutableList()) }
}
