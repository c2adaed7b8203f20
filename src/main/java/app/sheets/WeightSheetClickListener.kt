/*
 * Handles every click in an add-weight bottom sheet, with one listener per button whose fixed
 * integer index picks the action. The actions switch between a summary panel and a date/time
 * editor panel, toggle the kg/lbs unit and AM/PM, open month and year pickers, or dismiss the
 * sheet. All state lives on the sheet: confirming the editor copies its fields into the sheet's
 * selected* values, and saving reads only those values. So the date/time must be confirmed before
 * saving, or the save is refused with a toast. A successful save builds the history models and
 * writes them on an IO coroutine, then dismisses the sheet on the main thread.
 */
package app.sheets

import android.view.View
import android.widget.Toast
import app.helpers.DateEditHelper
import app.history.DefaultValuesProvider
import com.example.pedometer.bottomsheets.AddWeightSheet
import com.example.pedometer.models.HealthHistoryModel
import com.example.pedometer.models.WeightHistoryModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * actionIndex is fixed when the listener is built, so each button needs its own instance. Any
 * index above 8, or below 0, falls to the AM/PM toggle.
 */
class WeightSheetClickListener(private val sheet: AddWeightSheet, private val actionIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                val vertical = sheet
                // The two panels are shown one at a time: this hides the summary and shows the
                // editor.
                vertical.binding.topClAddWeightSheet.visibility = View.GONE
                vertical.binding.bottomClAddWeightSheet.visibility = View.VISIBLE
                // The month comes from the sheet's selectedMonth, so a month picked earlier is
                // kept. The year is always reset to the current calendar year.
                vertical.binding.monthDateTimeWeight.text = vertical.selectedMonth
                vertical.binding.yearDateTimeWeight.text = Calendar.getInstance().get(Calendar.YEAR).toString()
                vertical.binding.dayDateTimeWeight.setText(vertical.getCurrentDay())
                // getCurrentTime gives three strings that are destructured as hour, minute and
                // AM/PM marker.
                vertical.getCurrentTime().let { (hour, minute, amPm) ->
                    vertical.binding.hourTimeBs.setText(hour)
                    vertical.binding.minuteTimeBs.setText(minute)
                    vertical.binding.startTimeAmPmBs.text = amPm
                    // This preview uses the current month's short name, not selectedMonth, and
                    // lowercases the marker, so "PM" shows as "pm".
                    vertical.binding.finalDateTimeWeight.text = "${DateUtils.getCurrentMonthShortName()} ${vertical.getCurrentDay()} - $hour:$minute ${amPm.lowercase(Locale.ROOT)}"
                }
            }

            1 -> {
                val vertical = sheet
                vertical.binding.topClAddWeightSheet.visibility = View.VISIBLE
                vertical.binding.bottomClAddWeightSheet.visibility = View.GONE
            }

            2 -> {
                val vertical = sheet
                // The selected unit gets inverse_color and the other gets textColor. The "lbs"
                // text set below is what action 6 later stores as the unit.
                vertical.binding.lbsBtnAddWeight.setTextColor(vertical.resources.getColor(R.color.inverse_color))
                vertical.binding.kgBtnAddWeight.setTextColor(vertical.resources.getColor(R.color.textColor))
                vertical.binding.weightUnitTxt.text = "lbs"
                vertical.binding.lbsBtnAddWeight.isChecked = true
                vertical.binding.kgBtnAddWeight.isChecked = false
            }

            3 -> {
                val vertical = sheet
                vertical.binding.kgBtnAddWeight.setTextColor(vertical.resources.getColor(R.color.inverse_color))
                vertical.binding.lbsBtnAddWeight.setTextColor(vertical.resources.getColor(R.color.textColor))
                vertical.binding.weightUnitTxt.text = "kg"
                vertical.binding.lbsBtnAddWeight.isChecked = false
                vertical.binding.kgBtnAddWeight.isChecked = true
            }

            4 -> {
                val vertical = sheet
                // The editor values are copied into the sheet before validation. So even when a
                // toast rejects them, the selected* fields already hold the typed text that action
                // 6 reads.
                vertical.selectedMonth = vertical.binding.monthDateTimeWeight.text.toString()
                vertical.selectedYear = vertical.binding.yearDateTimeWeight.text.toString()
                vertical.selectedDay = vertical.binding.dayDateTimeWeight.text.toString()
                vertical.selectedHour = vertical.binding.hourTimeBs.text.toString()
                vertical.selectedMinute = vertical.binding.minuteTimeBs.text.toString()
                vertical.selectedAmPm = vertical.binding.startTimeAmPmBs.text.toString()
                // The checks run in order: day 1..31, then hour 1..12, then minute 0..59. Only the
                // first failure shows a toast. The day is not checked against the month, so "31"
                // passes for any month.
                if (vertical.selectedDay.isEmpty() || vertical.selectedDay.toInt() > 31 || vertical.selectedDay.toInt() < 1) {
                    Toast.makeText(vertical.requireContext(), "Please enter a valid day", Toast.LENGTH_SHORT).show()
                } else if (vertical.selectedHour.isEmpty() || vertical.selectedHour.toInt() > 12 || vertical.selectedHour.toInt() < 1) {
                    Toast.makeText(vertical.requireContext(), "Invalid Hour", Toast.LENGTH_SHORT).show()
                } else if (vertical.selectedMinute.isEmpty() || vertical.selectedMinute.toInt() > 59 || vertical.selectedMinute.toInt() < 0) {
                    Toast.makeText(vertical.requireContext(), "Invalid Minute", Toast.LENGTH_SHORT).show()
                } else {
                    // For example, month "Jan", day "5", hour "9", minute "07" and marker "AM"
                    // give "Jan 5 - 9:07 AM". That string is shown on both the summary and editor
                    // labels.
                    vertical.selectedDateTime =
                        "${vertical.selectedMonth} ${vertical.selectedDay} - ${vertical.selectedHour}:${vertical.selectedMinute} ${vertical.selectedAmPm}"
                    vertical.binding.finalDateTimeTxtAddWeightSheet.text = vertical.selectedDateTime
                    vertical.binding.bottomClAddWeightSheet.visibility = View.GONE
                    vertical.binding.topClAddWeightSheet.visibility = View.VISIBLE
                    vertical.binding.finalDateTimeWeight.text = vertical.selectedDateTime
                }
            }

            5 -> {
                val vertical = sheet
                // Closes the sheet without saving anything.
                vertical.dismiss()
            }

            6 -> {
                val vertical = sheet
                val pendingWeight =vertical.binding.weightValETxt.text.toString()
                when{
                    // toIntOrNull gives null on a decimal like "70.5" or on any non-digit text,
                    // which is treated as invalid, so only whole numbers get past this check.
                    pendingWeight.isEmpty()||(pendingWeight.toIntOrNull() ?: 0)<1->{
                        Toast.makeText(vertical.requireContext(), "Please enter a valid weight", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Upper limit depends on the selected unit: 500 for kg, 1000 for lbs
                    vertical.binding.kgBtnAddWeight.isChecked->{
                        // This branch runs only when kg is checked. The when takes the first true
                        // branch, so if neither unit button is checked, no upper bound is applied.
                        if (vertical.binding.weightValETxt.text.toString().toInt() > 500) {
                            Toast.makeText(vertical.requireContext(), "Please enter a valid weight", Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                    vertical.binding.lbsBtnAddWeight.isChecked->{
                        if (vertical.binding.weightValETxt.text.toString().toInt() > 1000) {
                            Toast.makeText(vertical.requireContext(), "Please enter a valid weight", Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                }
                when{
                    // These checks read the selected* fields stored by action 4, not the editor
                    // fields. A date typed but never confirmed is therefore not seen here.
                    vertical.selectedDay.isEmpty() -> {
                        Toast.makeText(vertical.requireContext(), "Please enter a valid date and time", Toast.LENGTH_SHORT).show()
                        return
                    }
                    vertical.selectedHour.isEmpty() -> {
                        Toast.makeText(vertical.requireContext(), "Please enter a valid date and time", Toast.LENGTH_SHORT).show()
                        return
                    }
                    vertical.selectedMinute.isEmpty() -> {
                        Toast.makeText(vertical.requireContext(), "Please enter a valid date and time", Toast.LENGTH_SHORT).show()
                        return
                    }
                    vertical.selectedAmPm.isEmpty()->{
                        Toast.makeText(vertical.requireContext(), "Please enter a valid date and time", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // The ranges repeat those in action 6's caller step, action 4. Each failing
                    // branch shows its toast and returns before anything is built.
                    vertical.selectedDay.isEmpty() || vertical.selectedDay.toInt() > 31 || vertical.selectedDay.toInt() < 1 -> {
                        Toast.makeText(vertical.requireContext(), "Please enter a valid day", Toast.LENGTH_SHORT).show()
                        return
                    }
                    vertical.selectedHour.toInt() > 12 || vertical.selectedHour.toInt() < 1 -> {
                        Toast.makeText(vertical.requireContext(), "Invalid Hour", Toast.LENGTH_SHORT).show()
                        return
                    }
                    vertical.selectedMinute.toInt() > 59 -> {
                        Toast.makeText(vertical.requireContext(), "Invalid Minute", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // This is the same text already checked as pendingWeight, and it is stored as a
                // string along with the unit label.
                val weightValue =vertical.binding.weightValETxt.text.toString()
                val unit =vertical.binding.weightUnitTxt.text.toString()
                // Locale.ENGLISH makes month names parse as English names. hh with a marker
                // expects a 12-hour clock, matching the 1..12 hour check.
                val inputFormat = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH)
                // The parts are joined as, for example, "Jan 5, <year> 9:07 AM". The result
                // becomes epoch milliseconds in the default time zone, or null through ?.time.
                val formattedDate =inputFormat.parse("${vertical.selectedMonth} ${vertical.selectedDay}, ${vertical.selectedYear} ${vertical.selectedHour}:${vertical.selectedMinute} ${vertical.selectedAmPm}")?.time
                // One timestamp is shared by the weight entry and the HealthHistoryModel, which
                // ties the two records to the same save.
                val currentTimeMillis = System.currentTimeMillis()
                // The day label has no comma, for example "Jan 5 <year>", unlike the string passed
                // to the parser.
                val lastWeighInTime= "${vertical.selectedMonth} ${vertical.selectedDay} ${vertical.selectedYear}"
                val healthHistory= listOf( WeightHistoryModel(lastWeighInTime,weightValue,unit,"${vertical.selectedHour}:${vertical.selectedMinute} ${vertical.selectedAmPm}",currentTimeMillis,formattedDate))
                // Only the first two default values are used, so the provider must return at least
                // two.
                val historyValues = DefaultValuesProvider.getDefaultValues()
                val model=HealthHistoryModel(historyValues[0],historyValues[1],currentTimeMillis)
                // A fresh scope on the IO dispatcher runs loadHealthHistory off the main thread.
                // Dismissal waits for it to finish and switches back to Main, because views may
                // only be touched there.
                CoroutineScope(Dispatchers.IO).launch {
                    loadHealthHistory(vertical, model, healthHistory, weightValue, unit)
                    withContext(Dispatchers.Main){
                        vertical.dismiss()
                    }
                }
            }

            7 -> {
                val vertical = sheet
                // Focus is cleared from whichever of day or hour holds it. Otherwise clearFocus is
                // called on the minute field, so no edit box keeps the cursor while the picker is
                // open.
                if (vertical.binding.dayDateTimeWeight.hasFocus()) {
                    vertical.binding.dayDateTimeWeight.clearFocus()
                } else if (vertical.binding.hourTimeBs.hasFocus()) {
                    vertical.binding.hourTimeBs.clearFocus()
                }else{
                    vertical.binding.minuteTimeBs.clearFocus()
                }
                // The keyboard is hidden before the month picker opens, anchored on end2TimeClBs
                // and filling the sheet's monthViews.
                DateUtils.hideKeyboard(vertical.binding.end2TimeClBs)
                DateEditHelper.showMonthPicker(vertical.requireContext(), vertical.binding.end2TimeClBs, vertical.monthViews)
            }

            8 -> {
                val vertical = sheet
                if (vertical.binding.dayDateTimeWeight.hasFocus()) {
                    vertical.binding.dayDateTimeWeight.clearFocus()
                } else if (vertical.binding.hourTimeBs.hasFocus()) {
                    vertical.binding.hourTimeBs.clearFocus()
                }else{
                    vertical.binding.minuteTimeBs.clearFocus()
                }
                DateUtils.hideKeyboard(vertical.binding.endAmPmBs)
                // This mirrors action 7, but opens the year picker anchored on endAmPmBs with the
                // sheet's yearViews.
                DateEditHelper.showYearPicker(vertical.requireContext(), vertical.binding.endAmPmBs, vertical.yearViews)
            }

            else -> {
                val vertical = sheet
                // The comparison ignores case. Any text other than "am", including empty text,
                // switches to "AM" with the left switch image, while "am" switches to "PM" with
                // the right image.
                if (vertical.binding.startTimeAmPmBs.text.toString().equals("am", true)) {
                    vertical.binding.amPmSwitchImg.setImageResource(R.drawable.switch_right)
                    vertical.binding.startTimeAmPmBs.text = "PM"
                } else {
                    vertical.binding.amPmSwitchImg.setImageResource(R.drawable.switch_left)
                    vertical.binding.startTimeAmPmBs.text ="AM"
                }
            }
        }
    }

}
