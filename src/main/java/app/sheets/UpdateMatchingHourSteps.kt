package app.sheets

import android.content.Context
import android.util.Log
import com.example.pedometer.bottomsheets.EditStepsSheet
import kotlin.jvm.internal.HistoryConstants

internal class UpdateMatchingHourSteps(
    private val currentHourRef: Int,
    private val endHourText: String,
    private val currentDayRef: String,
    private val sheet: EditStepsSheet,
    private val context: Context,
    private val previousSteps: Int,
    private val timeValue: Int,
    private val updatedSteps: Int,
) {
    /**
     * Acts only when the edited hour equals the clock hour and the day is today; otherwise it does
     * nothing. endHourText must hold only digits, or toInt throws.
     */
    fun run() {
        if (currentHourRef == endHourText.toInt() && currentDayRef == HistoryConstants.getCurrentDay()) {
            // The broadcast carries previousSteps and values derived from it. The profile then
            // takes updatedSteps, so the two counts can differ.
            sheet.broadcastStepsUpdate(
                context,
                previousSteps,
                sheet.calculateTravelledDistance(previousSteps, sheet.userProfile.weight),
                sheet.calculateBurntCalories(previousSteps, sheet.userProfile.height),
                timeValue.toString(),
            )
            Log.i("edit_sheet", "endHour == currentHour.toInt() && currentDay == HistoryConstants.getCurrentDay()")
            val distance = sheet.calculateTravelledDistance(updatedSteps, sheet.userProfile.weight)
            val calories = sheet.calculateBurntCalories(updatedSteps, sheet.userProfile.height)
            Log.i("edit_steps_prev", "sent steps $previousSteps, distance $distance, calories $calories, time $timeValue")
            sheet.userProfile.setSteps(updatedSteps)
            sheet.userProfile.setDistance(distance)
            sheet.userProfile.setCalories(calories)
            sheet.userProfile.setTime(timeValue)
        }
    }
}
