/*
 * Refreshes today's totals after a new hourly row was inserted. If the day is today, it broadcasts
 * the last stored total plus the added steps, with distance and calories derived from that sum. It
 * then saves updatedSteps, its derived values and time to the user profile; for any other day it
 * does nothing.
 */
package app.sheets

import androidx.fragment.app.FragmentActivity
import android.util.Log
import com.example.pedometer.bottomsheets.EditStepsSheet
import kotlin.jvm.internal.AppDateUtils
import com.example.pedometer.models.StepCountModel

internal class UpdateOtherHourSteps(
    private val currentDayRef: String,
    private val sheet: EditStepsSheet,
    private val context: FragmentActivity,
    private val steps: Int,
    private val model: StepCountModel?,
    private val time: Int,
    private val updatedSteps: Int,
) {
    fun run() {
        if (currentDayRef == AppDateUtils.getTodayDate()) {
            Log.i("edit_sheet", "in else endHour == currentHour.toInt() && currentDay == HistoryConstants.getCurrentDay()")
            // A null model counts as 0: with 500 added, a null model gives 500 and a stored 3000
            // gives 3500. EditStepsLoadTask passes the same sum as updatedSteps, so the broadcast
            // and the profile agree.
            EditStepsSheet.broadcastStepsUpdate(
                sheet,
                context,
                (model?.stepsTaken ?: 0) + steps,
                sheet.calculateTravelledDistance((model?.stepsTaken ?: 0) + steps, sheet.userProfile.getHeight()),
                sheet.calculateBurntCalories(steps + (model?.stepsTaken ?: 0), sheet.userProfile.getWeight()),
                time.toString(),
            )
            // Distance and calories are recomputed from updatedSteps rather than reused from the
            // broadcast arguments.
            val distance = sheet.calculateTravelledDistance(updatedSteps, sheet.userProfile.getHeight())
            val calories = sheet.calculateBurntCalories(updatedSteps, sheet.userProfile.getWeight())
            sheet.userProfile.setSteps(updatedSteps)
            sheet.userProfile.saveDistance(distance)
            sheet.userProfile.saveCalories(calories)
            sheet.userProfile.saveMoveMinutes(time)
        }
    }
}
