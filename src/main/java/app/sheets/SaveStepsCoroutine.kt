/*
 * Checks the edit-steps sheet's step count and its start and end times, then works out the span in
 * minutes and a steps-per-minute rate. It hands these to an EditStepsLoadTask launched on a
 * background coroutine. Empty input, or a step count below 1, shows a toast and returns with the
 * sheet still open. Otherwise the sheet is dismissed, even when it has no activity and nothing is
 * saved. The entered step count is also stored in the sheet's endMinute field.
 */
package app.sheets

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.example.pedometer.bottomsheets.EditStepsSheet
import com.example.pedometer.ui.activities.HomeActivity
import q1.ReportLambda
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveStepsCoroutine(private val sheet: EditStepsSheet) {
    fun save() {
        val activity = sheet.activity
        if (activity is HomeActivity) {
            activity.logEvent("home_edit_save_clicked")
        }
        if (sheet.binding.stepsEtEditBs.text.toString().isEmpty()) {
            Toast.makeText(sheet.requireContext(), "Steps cannot be empty", Toast.LENGTH_SHORT).show()
            return
        }
        sheet.endMinute = sheet.binding.stepsEtEditBs.text.toString().toInt()
        Log.i("edit_steps", "selectedSteps: ${sheet.endMinute}")
        val selectedSteps = sheet.endMinute
        if (selectedSteps < 1) {
            Toast.makeText(sheet.requireContext(), "Invalid steps", Toast.LENGTH_SHORT).show()
            return
        }
        val selectedActivity: FragmentActivity? = sheet.activity
        if (selectedActivity != null) {
            val startTime = sheet.binding.startTimeHourEtBs.text
                .toString() + ":" + sheet.binding.startTimeMinEtBs.text.toString() + " " +
                    sheet.binding.startTimeAmPmBs.text.toString()
            val endTime = sheet.binding.endTimeHourEtBs.text
                .toString() + ":" + sheet.binding.endTimeMinEtBs.text.toString() + " " +
                    sheet.binding.endTmAmPmBs.text.toString()
            var timeDifferenceInMinutes: Long
            try {
                // Locale.ENGLISH lets the AM/PM markers parse whatever the device language is.
                // Neither time has a date, so both land on the same day, and an end earlier than
                // the start is taken to fall on the next day.
                val format = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
                val start: Date = format.parse(startTime)
                val end: Date = format.parse(endTime)
                Log.i("edit_sheet", "calculateTimeDifference: $start and $end")
                var difference = end.time - start.time
                // Example: 11:30 PM to 12:15 AM first gives minus 23 h 15 min, and adding 24 h
                // leaves 45 minutes.
                if (difference < 0) difference += 24 * 60 * 60 * 1000L
                Log.i("edit_sheet", "difference: $difference")
                val differenceInSeconds = difference / 1000
                Log.i("edit_sheet", "difference in mins: " + (differenceInSeconds / 60))
                timeDifferenceInMinutes = differenceInSeconds / 60
            } catch (e: Exception) {
                Log.i("edit_sheet", "calculateTimeDifference: " + e.message)
                // -1 stands for times that could not be parsed.
                timeDifferenceInMinutes = -1
            }
            Log.i("edit_sheet", "timeDifference: $timeDifferenceInMinutes")
            // Checked after parsing, so an empty field has already logged a parse failure by the
            // time this returns.
            if (listOf(
                    sheet.binding.startTimeHourEtBs, sheet.binding.endTimeHourEtBs,
                    sheet.binding.startTimeMinEtBs, sheet.binding.endTimeMinEtBs
                ).any { it.text.toString().isEmpty() }
            ) {
                Toast.makeText(sheet.requireContext(), "Time cannot be empty", Toast.LENGTH_SHORT).show()
                return
            }
            var startHour = sheet.binding.startTimeHourEtBs.text.toString().toInt()
            var endHour = sheet.binding.endTimeHourEtBs.text.toString().toInt()
            val startMinute = sheet.binding.startTimeMinEtBs.text.toString().toInt()
            val endMinute = sheet.binding.endTimeMinEtBs.text.toString().toInt()
            val selectedStartStr = sheet.binding.startTimeAmPmBs.text.toString()
            val selectedEndStr = sheet.binding.endTmAmPmBs.text.toString()
            // convert the hours to the 24-hour clock
            if (selectedStartStr.equals("pm", ignoreCase = true) && startHour != 12) startHour += 12
            if (selectedEndStr.equals("pm", ignoreCase = true) && endHour != 12) endHour += 12
            val numberOfHours1 = timeDifferenceInMinutes / 60
            val minutesDifference = timeDifferenceInMinutes % 60
            // Rebuilds the same total from whole hours and the remainder, for example 135 minutes
            // gives 2 * 60 + 15 = 135.
            var numberOfMinutes = numberOfHours1.toInt() * 60 + minutesDifference.toInt()
            // Equal start and end times give zero minutes; clamping to 1 keeps the division below
            // from dividing by zero.
            if (numberOfMinutes == 0) numberOfMinutes = 1
            Log.i("edit_sheet", "numberOfHours: $numberOfMinutes")
            // Integer division: 900 steps over 45 minutes gives 20, and 50 steps over 60 minutes
            // gives 0.
            val stepsPerMinute = selectedSteps / numberOfMinutes
            // Spans under an hour use 1 as the divisor, so stepsPerHour then equals the full step
            // count.
            val denominator = if (numberOfHours1.toInt() == 0) 1L else numberOfHours1
            val stepsPerHour = selectedSteps / denominator.toInt()
            Log.i("edit_sheet", "stepsPerHour: $stepsPerMinute")
            Log.i(
                "edit_sheet",
                "startHour: $startHour , endHour: $endHour, startMinute: $startMinute, endMinute: $endMinute"
            )
            // This is not awaited. The sheet is dismissed straight after, so the save task runs
            // once the sheet is gone.
            CoroutineScope(Dispatchers.Default.plus(ReportLambda(1))).launch {
                // The task receives the 24-hour end hour, the span in minutes, the step total and
                // the per-minute rate.
                EditStepsLoadTask(sheet, selectedActivity, endHour, timeDifferenceInMinutes, selectedSteps, stepsPerMinute).run()
            }
        }
        // Also reached when the sheet has no activity, so the sheet closes without launching a
        // save.
        sheet.dismiss()
    }
}
