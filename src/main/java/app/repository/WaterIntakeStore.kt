/*
 * Adds water entries to WaterDB and publishes the running total. insertWaterEntry stores a glass
 * of the saved cup size under today's date, then calls loadWaterValues. That method sums the
 * stored amounts, pushes the sum to the shared intakeCallback on the main thread, and saves it in
 * preferences.
 */
package app.repository

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.dispatch.SheetCompanion
import app.prefs.AppPreferences
import com.example.pedometer.models.AddWaterModel
import com.example.pedometer.room.water.WaterDB
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class WaterIntakeStore(context: Context) {

    private val preferencesHelper: AppPreferences = AppPreferences(context)
    private val formattedDate: String

    init {
        val dayOfMonth = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        val currentMonth = Calendar.getInstance()[Calendar.MONTH]
        val monthNames = DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths
        val monthName: String = monthNames[currentMonth]
        // Builds a label such as "7 Mar" with English short month names; it is computed once per
        // instance, so an instance kept past midnight keeps the earlier date.
        formattedDate = "$dayOfMonth $monthName"
    }

    suspend fun loadWaterValues(context: FragmentActivity): List<String> {
        val waterDB = WaterDB.getInstance(context)
        val database = waterDB.waterDao()
        var waterValues: List<String> = emptyList()
        waterValues = database.getWaterValues()
        // The total is recomputed and published once per stored entry.
        waterValues.forEach { _ ->
            var sum = 0
            waterValues.forEach {
                // toInt throws NumberFormatException if any stored value is not a whole number.
                sum += it.toInt()
            }
            println("sum: $sum")

            // The callback runs on the main thread even when loading happens on IO; a null
            // callback means nothing is notified.
            withContext(Dispatchers.Main) {
                intakeCallback?.onCurrentWaterIntakeChanged(sum)
            }

            // With no stored values the outer loop never runs, so neither the callback nor this
            // preference changes.
            preferencesHelper.editor.putInt("currentWaterIntake", sum).apply()
        }
        println("waterValues: $waterValues")
        return waterValues
    }

    suspend fun insertWaterEntry(context: FragmentActivity) {
        val db = WaterDB.getInstance(context)
        val dao = db.waterDao()
        // The cup size falls back to 100 when unset and is stored as a string, together with the
        // current water goal.
        db.waterDao().insert(
            AddWaterModel(
                R.drawable.water_glass,
                preferencesHelper.sharedPreferences.getInt("cupSize", 100).toString(),
                this@WaterIntakeStore.formattedDate, preferencesHelper.waterGoal
            )
        )
        val waterValues = loadWaterValues(context)
        Log.d("WATER_TAG", "insertIntoWaterDB: $waterValues")
    }

    companion object {
        /**
         * Shared by every instance; whichever listener was set last receives each total until it
         * is replaced or set to null.
         */
        var intakeCallback: SheetCompanion? = null
    }
}
