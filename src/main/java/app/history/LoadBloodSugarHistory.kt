/*
 * Loads every blood sugar record, keeps those dated within the inclusive start–end range, sorts
 * them, and hands them to FilterHistoryCoroutine on the main dispatcher.
 */
package app.history

import android.util.Log
import com.example.pedometer.room.health.HealthDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

class LoadBloodSugarHistory(private val fragment: SugarHistoryFragment,private val startDate: String, private val endDate: String)  {
    suspend fun load(){
        val dateFormat = fragment.dateLazy.value
        val bloodSugarHistoryList=HealthDB.getDatabase(fragment.requireContext()).bloodSugarDao().getAllBloodSugar()
        Log.i("TAG_BMI_LIST",
            "sugarHistoryList: $bloodSugarHistoryList",
        )
        // The fixed English locale lets month abbreviations parse the same on any device; an
        // unparsable date makes parse throw ParseException.
        val formatter = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)

        val filtered= bloodSugarHistoryList
            .filter {
                val modelDate = formatter.parse(it.date)
                val startDateParsed = formatter.parse(startDate)
                val endDateParsed = formatter.parse(endDate)
                Log.i(
                    "BMI_TAG",
                    "modelDate: $modelDate, startDateParsed: $startDateParsed, endDateParsed: $endDateParsed",
                )
                // Both ends are inclusive. With start Jan 01 2024 and end Jan 31 2024, a record
                // dated Jan 31 2024 parses to the same midnight as the end and is kept.
                modelDate in startDateParsed..endDateParsed

            }.sortedWith(DateKeyComparator(formatter, 4))
        Log.i("BMI_TAG", "filteredList: $filtered")
        withContext(Dispatchers.Main){
            FilterHistoryCoroutine(fragment, startDate, endDate, filtered).run()
        }

    }
}
