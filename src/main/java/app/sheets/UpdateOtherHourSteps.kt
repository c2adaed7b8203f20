package app.sheets

import android.content.Context
import android.util.Log
import com.example.pedometer.bottomsheets.EditStepsSheet
import com.example.pedometer.models.StepCountModel
import kotlin.jvm.internal.HistoryConstants

internal class UpdateOtherHourSteps(
    private val currentDayRef: String,
    private val sheet: EditStepsSheet,
    private val context: Context,
    private val steps: Int,
    private val model: StepCountModel?,
    private val time: Int,
    private val updatedSteps: Int,
) {
    /**
     * Only today's date is acted on; for other days nothing is broadcast and the profile is left
     * as is.
     */
    fun run() {
        if (currentDayRef == HistoryConstants.getCurrentDay()) {
            Log.i("edit_sheet", "in else endHour == currentHour.toInt() && currentDay == HistoryConstants.getCurrentDay()")
            // The broadcast total is the stored model's steps plus steps, with a null model
            // counted as 0. For example, 1200 stored plus 300 added broadcasts 1500.
            sheet.broadcastStepsUpdate(
                context,
                (model?.stepsTaken ?: 0) + steps,
                sheet.calculateTravelledDistance((model?.stepsTaken ?: 0) + steps, sheet.userProfile.weight),
                sheet.calculateBurntCalories(steps + (model?.stepsTaken ?: 0), sheet.userProfile.height),
                time.toString(),
            )
            // The profile stores updatedSteps, not the broadcast total.
            val distance = sheet.calculateTravelledDistance(updatedSteps, sheet.userProfile.weight)
            val calories = sheet.calculateBurntCalories(updatedSteps, sheet.userProfile.height)
            sheet.userProfile.setSteps(updatedSteps)
            sheet.userProfile.setDistance(distance)
            sheet.userProfile.setCalories(calories)
            sheet.userProfile.setTime(time)
        }
    }
}
