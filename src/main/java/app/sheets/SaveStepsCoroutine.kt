package app.sheets

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.example.pedometer.bottomsheets.EditStepsSheet
import com.example.pedometer.ui.activities.HomeActivity
import com.mbridge.msdk.d.c_2
import coroutine.ScopeContextElement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Validates the edited step count and time span, derives per-minute and per-hour rates, then hands
 * the save to a background coroutine.
 */
class SaveStepsCoroutine(private val sheet: EditStepsSheet) {
    fun save() {
        val activity = sheet.activity
        if (activity is HomeActivity) {
            activity.logEvent("home_edit_save_clicked")
        }
        // Checking for empty text first means a blank field shows a message instead of reaching
        // the parse below.
        if (sheet.binding.inputSix.text.toString().isEmpty()) {
            Toast.makeText(sheet.requireContext(), "Steps cannot be empty", Toast.LENGTH_SHORT).show()
            return
        }
        sheet.endMinute = c_2.f(sheet.binding.inputSix)
        Log.i("edit_steps", "selectedSteps: ${sheet.endMinute}")
        val selectedSteps = sheet.endMinute
        // Zero and negative counts are rejected before any time maths runs.
        if (selectedSteps < 1) {
            Toast.makeText(sheet.requireContext(), "Invalid steps", Toast.LENGTH_SHORT).show()
            return
        }
        val selectedActivity: FragmentActivity? = sheet.activity
        if (selectedActivity != null) {
            val startTime = sheet.binding.inputFour.text
                .toString() + ":" + sheet.binding.inputFive.text.toString() + " " +
                    sheet.binding.labelFive.text.toString()
            val endTime = sheet.binding.inputTwo.text
                .toString() + ":" + sheet.binding.inputThree.text.toString() + " " +
                    sheet.binding.labelThree.text.toString()
            var timeDifferenceInMinutes: Long
            try {
                // Locale.ENGLISH lets the AM/PM markers parse whatever the device language is.
                // Neither time has a date, so both land on the same day, and an end earlier than
                // the start gives a negative difference.
                val format = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
                val start: Date = format.parse(startTime)
                val end: Date = format.parse(endTime)
                Log.i("edit_sheet", "calculateTimeDifference: $start and $end")
                val difference = end.time - start.time
                Log.i("edit_sheet", "difference: $difference")
                val differenceInSeconds = difference / 1000
                Log.i("edit_sheet", "difference in mins: " + (differenceInSeconds / 60))
                timeDifferenceInMinutes = differenceInSeconds / 60
            } catch (e: Exception) {
                Log.i("edit_sheet", "calculateTimeDifference: " + e.message)
                // When parsing fails, -1 stands in for the span. Below, it gives numberOfMinutes
                // -1 and a negated stepsPerMinute.
                timeDifferenceInMinutes = -1
            }
            Log.i("edit_sheet", "timeDifference: $timeDifferenceInMinutes")
            var startHour = c_2.f(sheet.binding.inputFour)
            var endHour = sheet.binding.inputTwo.text.toString().toInt()
            val startMinute = c_2.f(sheet.binding.inputFive)
            val endMinute = c_2.f(sheet.binding.inputThree)
            val selectedStartStr = sheet.binding.labelFive.text.toString()
            val selectedEndStr = sheet.binding.labelThree.text.toString()
            // convert the hours to the 24-hour clock
            if (selectedStartStr.equals("pm", ignoreCase = true) && startHour != 12) startHour += 12
            // For example, 3 PM becomes 15 and 12 PM stays 12. AM hours are kept as typed.
            if (selectedEndStr.equals("pm", ignoreCase = true) && endHour != 12) endHour += 12
            val numberOfHours1 = timeDifferenceInMinutes / 60
            val minutesDifference = timeDifferenceInMinutes % 60
            // This rebuilds the full span. For 09:30 AM to 11:15 AM, 105 minutes splits into 1 h
            // and 45 min, giving 105 again.
            var numberOfMinutes = numberOfHours1.toInt() * 60 + minutesDifference.toInt()
            // Integer division by zero throws, so a zero-length span is treated as one minute.
            if (numberOfMinutes == 0) numberOfMinutes = 1
            Log.i("edit_sheet", "numberOfHours: $numberOfMinutes")
            // For example, 2100 steps over 105 minutes gives 20.
            val stepsPerMinute = selectedSteps / numberOfMinutes
            // Spans under an hour divide by 1, so 2100 steps over 45 minutes gives a stepsPerHour
            // of 2100.
            val denominator = if (numberOfHours1.toInt() == 0) 1L else numberOfHours1
            val stepsPerHour = selectedSteps / denominator.toInt()
            Log.i("edit_sheet", "stepsPerHour: $stepsPerMinute")
            Log.i(
                "edit_sheet",
                "startHour: $startHour , endHour: $endHour, startMinute: $startMinute, endMinute: $endMinute"
            )
            // This is not awaited. The sheet is dismissed straight after, so saveStepsWork runs
            // once the sheet is gone.
            CoroutineScope(Dispatchers.Default.plus(ScopeContextElement(1))).launch {
                saveStepsWork(sheet, selectedActivity, endHour, timeDifferenceInMinutes, selectedSteps, stepsPerMinute)
            }
        }
        // This also runs when the sheet has no activity, and then nothing is saved.
        sheet.dismiss()
    }
}
