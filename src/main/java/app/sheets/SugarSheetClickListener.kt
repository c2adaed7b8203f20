/*
 * Handles every click on a blood sugar entry sheet, with the integer action given at construction
 * choosing which branch runs. The branches switch between the summary layout (top) and the
 * date/time editor (bottom), toggle the unit between mg/dL and mmol/L, flip AM/PM, open the month
 * and year pickers, and validate and save a reading. State is shared through the sheet: its
 * binding holds the edit fields, and its selectedMonth, year, day, hour, minute, amPm and
 * pendingValue properties carry the chosen time. Action 4 copies the fields into those properties,
 * and action 8 saves from the properties rather than the fields, so editor changes reach the save
 * only after action 4 has run.
 */
package app.sheets

import android.view.View
import android.widget.Toast
import app.helpers.DateEditHelper
import app.history.DefaultValuesProvider
import app.util.currentWeekdayName
import kotlin.jvm.internal.DateUtils
import com.example.pedometer.bottomsheets.SugarValuesSheet
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.HealthHistoryModel
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.health.HealthFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each instance runs only the branch for its own action; any value outside 0 to 8 dismisses the
 * sheet.
 */
class SugarSheetClickListener(val sheet: SugarValuesSheet, val action: Int): View.OnClickListener {

    /**
     * The clicked view is ignored, so all input is read from the sheet.
     */
    override fun onClick(view: View?) {
        when(action){
            // Opens the editor with mg/dL selected and the time fields prefilled with the current
            // time.
            0->{
                val binding = sheet.binding
                binding.topLayout.visibility = View.GONE
                binding.bottomLayout.visibility = View.VISIBLE
                binding.sugarUnitTxt.text = "mg/dL"
                binding.mgCheckBox.isChecked = true
                binding.mmCheckBox.isChecked = false
                // The selected unit's checkbox gets inverse_color and the other gets textColor,
                // the same pairing used in actions 5 and 6.
                val color = sheet.resources.getColor(R.color.inverse_color)
                binding.mgCheckBox.setTextColor(color)
                val color2 = sheet.resources.getColor(R.color.textColor)
                binding.mmCheckBox.setTextColor(color2)
                // The month comes from the sheet's stored selectedMonth, while the year always
                // comes from the current Calendar.
                binding.monthText.text = sheet.selectedMonth
                binding.yearText.text = Calendar.getInstance().get(Calendar.YEAR).toString()
                binding.dayText.setText(DateUtils.getTodayDayOfMonth())
                // currentTime() returns a Triple of hour, minute and AM/PM text, which fills both
                // the edit fields and the summary line.
                val currentTimeParts = sheet.currentTime()
                binding.hourText.setText(currentTimeParts.first)
                binding.minuteText.setText(currentTimeParts.second)
                binding.amPmText.text = currentTimeParts.third
                // For example, with weekday "Monday", day "5" and parts ("09", "30", "PM"), this
                // gives "Monday 5 - 09:30 pm". Locale.ROOT keeps the lowercasing independent of
                // the device language.
                binding.finalDateTime.text =
                    (currentWeekdayName() + " " + DateUtils.getTodayDayOfMonth() + " - " + currentTimeParts.first + ":" + currentTimeParts.second + " " + currentTimeParts.third.lowercase(
                        Locale.ROOT))

            }
            1->{
                val binding = sheet.binding
                // Clears focus from whichever edit field holds it, so no field stays in editing
                // while the picker is open. If none is focused, the minute field is cleared
                // anyway.
                if (binding.dayText.hasFocus()) {
                    binding.dayText.clearFocus()
                } else if (binding.hourText.hasFocus()) {
                    binding.hourText.clearFocus()
                } else {
                    binding.minuteText.clearFocus()
                }
                DateUtils.hideKeyboard(binding.end2TimeLayout)
                // The month picker is anchored to end2TimeLayout and is given the sheet's
                // monthButtons.
                DateEditHelper.showMonthPicker(sheet.requireContext(), binding.end2TimeLayout, sheet.monthButtons)

            }
            2->{
                val binding = sheet.binding
                if (binding.dayText.hasFocus()) {
                    binding.dayText.clearFocus()
                } else if (binding.hourText.hasFocus()) {
                    binding.hourText.clearFocus()
                } else {
                    binding.minuteText.clearFocus()
                }
                DateUtils.hideKeyboard(binding.endAmPmLayout)
                // The year picker is anchored to endAmPmLayout and is given the sheet's
                // hourButtons.
                DateEditHelper.showYearPicker(sheet.requireContext(), binding.endAmPmLayout, sheet.hourButtons)

            }
            3->{
                val binding = sheet.binding
                // The check ignores case, and any text other than "am" switches to "AM". For
                // example, "pm" becomes "AM" and "Am" becomes "PM".
                if (binding.amPmText.text.toString().equals("am", ignoreCase = true)) {
                    binding.amPmSwitch.setImageResource(R.drawable.switch_right)
                    binding.amPmText.setText("PM")
                } else {
                    binding.amPmSwitch.setImageResource(R.drawable.switch_left)
                    binding.amPmText.setText("AM")
                }

            }
            4->{
                val binding = sheet.binding
                // The fields are copied before validation, so rejected values still stay on the
                // sheet, and action 8 later rejects them again.
                sheet.selectedMonth = binding.monthText.text.toString()
                sheet.year = binding.yearText.text.toString()
                sheet.day = binding.dayText.text.toString()
                sheet.hour = binding.hourText.text.toString()
                sheet.minute = binding.minuteText.text.toString()
                sheet.amPm = binding.amPmText.text.toString()

                // The checks are nested, so only the first failing field is reported. For example,
                // day "31" with hour "13" shows only "Invalid Hour".
                if (sheet.day.isNotEmpty()&&sheet.day.toInt()<=31&&sheet.day.toInt()>=1) {
                    if (sheet.hour.isNotEmpty()&&sheet.hour.toInt()<=12&&sheet.hour.toInt()>=1) {
                        if (sheet.minute.isNotEmpty()&&sheet.minute.toInt()<=59) {
                            // For example, "Jan", "5", "9", "30" and "AM" give "Jan 5 - 9:30 AM".
                            sheet.pendingValue = sheet.selectedMonth+" "+sheet.day+" - "+sheet.hour+":"+sheet.minute+" "+sheet.amPm
                            binding.finalDateTimeText.text = sheet.pendingValue
                            binding.bottomLayout.visibility = View.GONE
                            binding.topLayout.visibility = View.VISIBLE
                            binding.finalDateTime.text = sheet.pendingValue
                        } else {
                            Toast.makeText(sheet.requireContext(), "Invalid Minute", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(sheet.requireContext(), "Invalid Hour", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(sheet.requireContext(), "Invalid Day", Toast.LENGTH_SHORT).show()
                }

            }
            // Only the label and checkboxes change, and the entered value is not converted. The
            // label text is what action 8 saves as the unit.
            5->{
                val binding = sheet.binding
                binding.sugarUnitTxt.text = "mg/dL"
                val color = sheet.resources.getColor(R.color.inverse_color)
                binding.mgCheckBox.setTextColor(color)
                val color2 = sheet.resources.getColor(R.color.textColor)
                binding.mmCheckBox.setTextColor(color2)
                binding.mgCheckBox.isChecked = true
                binding.mmCheckBox.isChecked = false

            }
            6->{
                val binding = sheet.binding
                binding.sugarUnitTxt.text = "mmol/L"
                val color = sheet.resources.getColor(R.color.textColor)
                binding.mgCheckBox.setTextColor(color)
                val color2 = sheet.resources.getColor(R.color.inverse_color)
                binding.mmCheckBox.setTextColor(color2)
                binding.mgCheckBox.isChecked = false
                binding.mmCheckBox.isChecked = true

            }
            // Returns to the summary without copying the editor fields, so edits made there are
            // not applied.
            7->{
                val binding = sheet.binding
                binding.topLayout.visibility = View.VISIBLE
                binding.bottomLayout.visibility = View.GONE
            }
            8->{
                val binding = sheet.binding
                // Input must be non-empty and parse as a number of at least 1. For example, "abc"
                // and "0.5" are rejected, while "5.4" is accepted.
                if (binding.sugarValEText.text.toString().isEmpty()) {
                    Toast.makeText(sheet.requireContext(), "Blood Sugar Value is Empty", Toast.LENGTH_SHORT).show()
                } else {
                    val bloodSugarValue = binding.sugarValEText.text.toString().toDoubleOrNull()
                    val unit = binding.sugarUnitTxt.text.toString()
                    // Validate inputs
                    if (bloodSugarValue == null || bloodSugarValue < 1) {
                        Toast.makeText(sheet.requireContext(), "Invalid Blood Sugar Value", Toast.LENGTH_SHORT).show()
                    } else {
                        // These are the same range checks as action 4, but they run on the sheet's
                        // stored values rather than the fields.
                        if (sheet.day.isNotEmpty()&&sheet.day.toInt()<=31&&sheet.day.toInt()>=1) {
                            if (sheet.hour.isNotEmpty()&&sheet.hour.toInt()<=12&&sheet.hour.toInt()>=1) {
                                if (sheet.minute.isNotEmpty()&&sheet.minute.toInt()<=59) {

                                    // Parse selected time
                                    val timestamp = System.currentTimeMillis()
                                    (sheet.activity as? HomeActivity)?.logEvent("Blood_sugar_edit_add")
                                    // The pattern and Locale.ENGLISH require an English month
                                    // abbreviation and AM/PM marker, for example "Jan 5, <year>
                                    // 9:30 AM". SimpleDateFormat parse(String) throws
                                    // ParseException on text that does not match.
                                    val parser = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH)
                                    val date = parser.parse("${sheet.selectedMonth} ${sheet.day}, ${sheet.year} ${sheet.hour}:${sheet.minute} ${sheet.amPm}")
                                    // ct is the chosen reading time in epoch milliseconds, stored
                                    // as uniqueTimeStamp, while timeStamp records when the save
                                    // happened.
                                    val ct = date?.time

                                    // The date here uses "month day year" with no comma, the same
                                    // form that is compared against holder.tag below.
                                    val newRecord = BloodSugarHistoryModel(
                                        date = "${sheet.selectedMonth} ${sheet.day} ${sheet.year}",
                                        bloodSugar = bloodSugarValue,
                                        bloodSugarUnits = unit,
                                        bloodSugarSavedTime = "${sheet.hour}:${sheet.minute} ${sheet.amPm}",
                                        timeStamp = timestamp,
                                        uniqueTimeStamp = ct,
                                    )
                                    val bloodData = listOf(newRecord)

                                    // The week range is taken from the current week's labels,
                                    // first and last, not from the reading's own date.
                                    val weekDates = DefaultValuesProvider.getCurrentWeekLabels()
                                    val key = weekDates[weekDates.size - 1]
                                    val healthHistoryModel = HealthHistoryModel(weekDates[0], key, timeStamp = timestamp)


                                    // The save runs on the IO dispatcher in a new scope that is
                                    // not tied to the sheet, so it continues after the dismiss
                                    // below. The screen refresh does not wait for it.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        SugarHistorySaver(date, bloodData, sheet, healthHistoryModel).save()
                                    }

                                    // Refresh the health screen when the reading belongs to the date it shows
                                    val selectedDate = "${sheet.selectedMonth} ${sheet.day} ${sheet.year}"
                                    // If holder is null, or its tag does not equal the reading's
                                    // date, the health screen is left unchanged.
                                    SugarValuesSheet.holder?.let { holder ->
                                        if (selectedDate.equals(holder.tag)) {
                                            val fragment = holder.fragment
                                            // The value is shown through Double.toString, so 120
                                            // appears as "120.0".
                                            fragment.binding.sugarCountTxtHealth.text = bloodSugarValue.toString()
                                            fragment.binding.sugarUnitTxtHealth.text = unit
                                            HealthFragment.showSugarStatus(fragment, bloodSugarValue, unit)
                                        }
                                    }
                                    // The sheet is dismissed only on a successful save, and every
                                    // failure path leaves it open with a toast.
                                    sheet.dismiss()


                                } else {
                                    Toast.makeText(sheet.requireContext(), "Invalid Minute", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(sheet.requireContext(), "Invalid Hour", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(sheet.requireContext(), "Invalid Day", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            }
            else->{
                // This is any action other than 0 to 8.
                sheet.dismiss()
            }
        }
    }

}
