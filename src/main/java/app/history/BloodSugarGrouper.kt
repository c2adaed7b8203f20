/*
 * Reads every blood sugar record and files each one into sugarHashMap under the pair
 * DateUtils.getWeekRange returns for its uniqueTimeStamp. Lists holding more than one record are
 * sorted with ItemComparator(16). The keys are then ordered newest first by their second element
 * and passed to updateSugarList on the main dispatcher.
 */
package app.history

import android.util.Log
import app.runtime.ItemComparator
import kotlin.jvm.internal.DateUtils
import com.example.pedometer.room.health.HealthDB
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SugarHistoryFragment.groupBloodSugar() {
    val list = HealthDB.getInstance(requireContext()).bloodSugarDao().getAllBloodSugar()
    Log.i("TAG_weight_history", "weightHistoryList: $list")

    list.forEach { bloodSugarHistoryModel ->
        val datePairs = bloodSugarHistoryModel.uniqueTimeStamp?.toLong()?.let { DateUtils.getWeekRange(it) }
        Log.i("TAG_weight_history", "datePairs: $datePairs")

        val startDate = datePairs?.first
        val endDate = datePairs?.second
        Log.i("TAG_weight_history", "startDate: $startDate, endDate: $endDate")

        // A record with a null uniqueTimeStamp gets the key (null, null), so all such records
        // share one list; the map is added to as it stands, not cleared.
        val date = Pair(startDate, endDate)
        var listOfWeightHistory = sugarHashMap[date]

        if (listOfWeightHistory == null) {
            listOfWeightHistory = ArrayList()
            sugarHashMap[date] = listOfWeightHistory
        }

        listOfWeightHistory.add(bloodSugarHistoryModel)
    }

    for ((key, value) in sugarHashMap) {
        Log.i("TAG_weight_history", "key: $key, value: $value")
        if (value.size > 1) value.sortWith(ItemComparator(16))
    }

    val sortedList = sugarHashMap.keys.sortedWith(
        DateKeyComparator(
            SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH), 5
        )
    )
    Log.i("TAG_weight_history", "sugarHashMap: $sugarHashMap")

    withContext(Dispatchers.Main) {
        updateSugarList(sortedList)
    }
}
