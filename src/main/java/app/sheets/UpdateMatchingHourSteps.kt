/*
 * Refreshes today's live totals after an edit merged steps into an existing hour. When the check
 * passes, it broadcasts previousSteps together with the distance and calories derived from it. It
 * then stores updatedSteps, the distance and calories derived from that, and timeValue in the user
 * profile. Otherwise it does nothing.
 */
package app.sheets

import androidx.fragment.app.FragmentActivity
import android.util.Log
import com.example.pedometer.bottomsheets.EditStepsSheet
import kotlin.jvm.internal.AppDateUtils

internal class UpdateMatchingHourSteps(
    private val currentHourRef: Int,
    private val endHourText: String,
    private val currentDayRef: String,
    private val sheet: EditStepsSheet,
    private val context: FragmentActivity,
    private val previousSteps: Int,
    private val timeValue: Int,
    private val updatedSteps: Int,
) {
    fun run() {
        // EditStepsLoadTask passes the edited hour as currentHourRef and the device hour text as
        // endHourText. This test therefore holds only for the current hour of today, and
        // endHourText must be numeric or toInt throws.
        if (currentHourRef == endHourText.toInt() && currentDayRef == AppDateUtils.getTodayDate()) {
            // The broadcast carries previousSteps and values derived from it; the profile takes
            // updatedSteps.
            EditStepsSheet.broadcastStepsUpdate(
                sheet,
                context,
                previousSteps,
                sheet.calculateTravelledDistance(previousSteps, sheet.userProfile.getHeight()),
                sheet.calculateBurntCalories(previousSteps, sheet.userProfile.getWeight()),
                timeValue.toString(),
            )
            Log.i("edit_sheet", "endHour == currentHour.toInt() && currentDay == HistoryConstants.getCurrentDay()")
            val distance = sheet.calculateTravelledDistance(updatedSteps, sheet.userProfile.getHeight())
            val calories = sheet.calculateBurntCalories(updatedSteps, sheet.userProfile.getWeight())
            Log.i("edit_steps_prev", "sent steps $previousSteps, distance $distance, calories $calories, time $timeValue")
            // The profile writes follow the broadcast, and timeValue is saved without conversion.
            sheet.userProfile.setSteps(updatedSteps)
            sheet.userProfile.saveDistance(distance)
            sheet.userProfile.saveCalories(calories)
            sheet.userProfile.saveMoveMinutes(timeValue)
        }
    }
}
