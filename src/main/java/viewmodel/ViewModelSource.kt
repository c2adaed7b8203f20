/*
 * getAllWeight reads every weight row through the DAO of the HealthDB singleton, synchronously on
 * the calling thread. The companion's factories create a fresh instance and a fresh
 * SimpleDateFormat on each call; the format turns a date into text such as "Mar 05 2024".
 */
package viewmodel

import android.content.Context
import com.example.pedometer.models.WeightHistoryModel
import com.example.pedometer.room.health.HealthDB
import java.text.SimpleDateFormat
import java.util.Locale

/** The health history tabs' data source: the stored readings of HealthDB, and the date format the tabs group by. */
class ViewModelSource {
    fun getAllWeight(context: Context): List<WeightHistoryModel> =
        HealthDB.getInstance(context).weightDao().getAllWeight()

    companion object {
        val provider: () -> ViewModelSource = { ViewModelSource() }
        val dateFormatFactory: () -> SimpleDateFormat = { SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH) }
    }
}
