package app.history

import android.util.Log
import com.example.pedometer.models.WeightHistoryModel
import com.example.pedometer.room.health.HealthDB
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun filterWeightsCoroutine(fragment: WeightFragment, start: String, end: String) {
    val weightHashMap =fragment.headerView.value
    // Fetch from Room database
    val weightHistoryList = HealthDB.getInstance(fragment.requireContext()).weightDao().getAllWeight()
    Log.i("TAG_BMI_LIST", "weightHistoryList: $weightHistoryList")
    // Locale.ENGLISH lets English month abbreviations parse whatever the device locale is. Text
    // that does not match throws ParseException.
    val dateFormatter = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)

    val filteredList = mutableListOf<WeightHistoryModel>()

    for (model in weightHistoryList) {
        val modelDate = dateFormatter.parse(model.date)
        val startDateParsed = dateFormatter.parse(start)
        val endDateParsed = dateFormatter.parse(end)
        Log.i("BMI_TAG", "modelDate: $modelDate, startDateParsed: $startDateParsed, endDateParsed: $endDateParsed")
        // Check if modelDate is within the start and end date range
        if (modelDate in startDateParsed..endDateParsed) {
            filteredList.add(model)
        }
    }

    // Sort the filtered list by date
    val sortedList = filteredList.sortedWith(DateKeyComparator(dateFormatter, 6))
    Log.i("BMI_TAG", "filteredList: $sortedList")

    // Update the UI with the filtered and sorted list
    withContext(Dispatchers.Main) {
        filteredListCoroutine(fragment, start,end, sortedList) // Pass the sorted list
    }
}
