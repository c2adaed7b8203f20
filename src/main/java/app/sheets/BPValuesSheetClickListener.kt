/*
 * Handles every click on the blood pressure entry sheet, with one listener per button and the
 * integer action choosing what a click does. The sheet shows either a top panel for the reading or
 * a bottom panel for editing date and time. Actions 0, 1 and 5 switch between these panels, and
 * action 5 also copies the edited fields into the sheet's selected state after range checks.
 * Action 6 checks that stored date and time again along with the systolic, diastolic and pulse
 * fields, builds the history models, hands them to bloodPressureSyncCoroutine on an IO coroutine
 * and then dismisses the sheet. Actions 2, 3 and 4 drive the month picker, the year picker and the
 * AM/PM toggle, and any other action value only dismisses the sheet.
 */
package app.sheets

import android.util.Log
import android.view.View
import android.widget.Toast
import app.helpers.DateEditHelper
import app.history.DefaultValuesProvider
import com.example.pedometer.bottomsheets.BPValuesSheet
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.models.HealthHistoryModel
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.health.HealthFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * action is fixed when the listener is built and is matched on every click. The sheet supplies the
 * binding, the context and the selected fields, which stay set between clicks. Because
 * requireContext is called, the sheet must still be attached when a click arrives.
 */
class BPValuesSheetClickListener(val sheet: BPValuesSheet, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                // Show the date/time editor filled with the current values
                sheet.binding.topClBpValuesSheet.visibility = View.GONE
                sheet.binding.bottomClBpValuesSheet.visibility = View.VISIBLE
                sheet.binding.monthDateTimeBp.text = sheet.selectedMonth
                // The year field always starts at the current calendar year, whatever selectedYear
                // already holds.
                sheet.binding.yearDateTimeBp.text = Calendar.getInstance().get(Calendar.YEAR).toString()
                sheet.binding.dayDateTimeBp.setText(DateUtils.getTodayDayOfMonth())
                // getCurrentTime returns a Triple of hour, minute and AM/PM strings. These fill
                // the time fields and the summary line below.
                val timeResult = sheet.getCurrentTime()
                val defaultHour = timeResult.first
                val defaultMinute = timeResult.second
                val defaultAmPm = timeResult.third
                sheet.binding.hourTimeBp.setText(defaultHour)
                sheet.binding.minuteTimeBp.setText(defaultMinute)
                sheet.binding.startTimeAmPmBs.text = defaultAmPm
                // The summary uses today's short month name and day plus the default time, with
                // am/pm lowercased, giving the shape "month day - hour:minute pm".
                val summaryText =
                    DateUtils.getCurrentMonthShortName() + " " + DateUtils.getTodayDayOfMonth() + " - " + defaultHour + ":" + defaultMinute + " " + defaultAmPm.lowercase(
                        Locale.getDefault()
                    )
                sheet.binding.finalDateTimeBp.text = summaryText
            }

            // Action 1 returns to the reading panel without storing anything typed in the editor.
            1 -> {
                sheet.binding.topClBpValuesSheet.visibility = View.VISIBLE
                sheet.binding.bottomClBpValuesSheet.visibility = View.GONE
            }

            5 -> {
                // Apply the edited date and time
                sheet.selectedMonth = sheet.binding.monthDateTimeBp.getText().toString()
                sheet.selectedYear = sheet.binding.yearDateTimeBp.getText().toString()
                sheet.selectedDay = sheet.binding.dayDateTimeBp.getText().toString()
                sheet.selectedHour = sheet.binding.hourTimeBp.getText().toString()
                sheet.selectedMinute = sheet.binding.minuteTimeBp.getText().toString()
                sheet.selectedAmPm = sheet.binding.startTimeAmPmBs.getText().toString()
                // The day must be from 1 to 31 here. Month length is checked only when saving, and
                // only for February.
                if (sheet.selectedDay.isEmpty()) {
                    Toast.makeText(
                        sheet.requireContext(),
                        "Please enter a valid day",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val selectedDayInt: Int = sheet.selectedDay.toInt()
                if (selectedDayInt > 31) {
                    Toast.makeText(
                        sheet.requireContext(),
                        "Please enter a valid day",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                if (selectedDayInt < 1) {
                    Toast.makeText(
                        sheet.requireContext(),
                        "Please enter a valid day",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // The hour uses a 12-hour clock, so 1 to 12 passes while 0 or 13 shows a toast and
                // returns.
                if (sheet.selectedHour.isEmpty()) {
                    Toast.makeText(sheet.requireContext(), "Invalid Hour", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                val hourInt = sheet.selectedHour.toInt()
                if (hourInt > 12) {
                    Toast.makeText(sheet.requireContext(), "Invalid Hour", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (hourInt < 1) {
                    Toast.makeText(sheet.requireContext(), "Invalid Hour", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // The minute has only an upper bound of 59 in this check.
                if (sheet.selectedMinute.isEmpty()) {
                    Toast.makeText(sheet.requireContext(), "Invalid Minute", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                val minuteInt = sheet.selectedMinute.toInt()
                if (minuteInt > 59) {
                    Toast.makeText(
                        sheet.requireContext(),
                        "Invalid Minute",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // pendingDate has the shape "month day - hour:minute AMPM". It is shown both in
                // finalDateTimeTxtAddPulseSheet and in the reading panel's summary.
                sheet.pendingDate =
                    sheet.selectedMonth + " " + sheet.selectedDay + " - " + sheet.selectedHour + ":" + sheet.selectedMinute + " " + sheet.selectedAmPm
                sheet.binding.finalDateTimeTxtAddPulseSheet.text = sheet.pendingDate
                sheet.binding.bottomClBpValuesSheet.visibility = View.GONE
                sheet.binding.topClBpValuesSheet.visibility = View.VISIBLE
                sheet.binding.finalDateTimeBp.text = sheet.pendingDate
            }
            6 -> {
                // Validate the entered values and save the reading
                val sys = sheet.binding.systolicValETxt.text.toString()
                val dia = sheet.binding.diaValETxt.text.toString()
                val pulse = sheet.binding.pulseValETxt.text.toString()

                // Only these ...Value strings feed the checks and the saved model.
                val diaValue = sheet.binding.diaValETxt.getText().toString()
                val sysValue = sheet.binding.systolicValETxt.getText().toString()
                val pulseValue = sheet.binding.pulseValETxt.getText().toString()

                // All three fields must be non-empty. Otherwise the final else branch asks the
                // user to enter all values.
                if (diaValue.isNotEmpty() && sysValue.isNotEmpty() && pulseValue.isNotEmpty()) {
                    // The checks run in order: diastolic above systolic first, then each value
                    // below 1. The first failure shows a toast and returns. Equal values pass, so
                    // 120/80 and 90/90 pass while 80/120 is rejected.
                    if (diaValue.toInt() > sysValue.toInt()) {
                        Toast.makeText(
                            sheet.requireContext(),
                            "Diastolic value cannot be greater than systolic value",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else if (diaValue.toInt() < 1) {
                        Toast.makeText(
                            sheet.requireContext(),
                            "Please enter valid values",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else if (sysValue.toInt() < 1) {
                        Toast.makeText(
                            sheet.requireContext(),
                            "Please enter valid values",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else if (pulseValue.toInt() < 1) {
                        Toast.makeText(
                            sheet.requireContext(),
                            "Please enter valid values",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else {
                        // Date and time are read from the sheet's selected fields, not from the
                        // editor views, so what counts is the last stored state, for example the
                        // one set by action 5. The same hour, minute and day ranges apply again.
                        if (sheet.selectedHour.isEmpty()) {
                            Toast.makeText(sheet.requireContext(), "Invalid Hour", Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                        val hourInt = sheet.selectedHour.toInt()
                        if (hourInt > 12) {
                            Toast.makeText(sheet.requireContext(), "Invalid Hour", Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                        if (hourInt < 1) {
                            Toast.makeText(sheet.requireContext(), "Invalid Hour", Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                        if (sheet.selectedMinute.isEmpty()) {
                            Toast.makeText(
                                sheet.requireContext(),
                                "Invalid Minute",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        val minuteInt = sheet.selectedMinute.toInt()
                        if (minuteInt > 59) {
                            Toast.makeText(
                                sheet.requireContext(),
                                "Invalid Minute",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        if (sheet.selectedDay.isEmpty()) {
                            Toast.makeText(
                                sheet.requireContext(),
                                "Please enter a valid day",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        val dayInt = sheet.selectedDay.toInt()
                        if (dayInt > 31) {
                            Toast.makeText(
                                sheet.requireContext(),
                                "Please enter a valid day",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        if (dayInt < 1) {
                            Toast.makeText(
                                sheet.requireContext(),
                                "Please enter a valid day",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        // Only the exact string "Feb" triggers this check, and day 29 is rejected
                        // in any year.
                        if (sheet.selectedMonth == "Feb" && dayInt > 28) {
                            Toast.makeText(
                                sheet.requireContext(),
                                "Invalid day for February",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }

                        // For logging purposes
                        Log.d(
                            "TS_TAG",
                            "initListener: selectedMonth: " + sheet.selectedMonth + " selectedDay: " + sheet.selectedDay + " selectedYear: " + sheet.selectedYear + " selectedHour: " + sheet.selectedHour + " selectedMinute: " + sheet.selectedMinute + " selectedAmPm: " + sheet.selectedAmPm
                        )

                        val month: String = sheet.selectedMonth
                        val day: String = sheet.selectedDay
                        val year: String = sheet.selectedYear
                        val hour: String = sheet.selectedHour
                        val minute: String = sheet.selectedMinute
                        val amPm: String = sheet.selectedAmPm

                        // The month text is matched without regard to case against the default
                        // locale's short month names. For example, "feb" gives index 1 in an
                        // English locale. If nothing matches, the current month is used.
                        val monthList =
                            java.text.DateFormatSymbols().shortMonths.toList()
                        val monthIndex = monthList.indexOfFirst {
                            it.equals(month, ignoreCase = true)
                        }
                        val actualMonthIndex = if (monthIndex != -1) {
                            monthIndex
                        } else {
                            Calendar.getInstance().get(Calendar.MONTH)
                        }


                        // Builds the reading's own timestamp from the chosen fields on top of the
                        // current clock. Only SECOND is reset, so milliseconds keep their current
                        // value. Because of the % 12, 12 AM becomes HOUR 0 AM (midnight), 12 PM
                        // becomes HOUR 0 PM (noon), and 7 PM becomes HOUR 7 PM, which is 19:00.
                        val timeParam =
                            Calendar.getInstance().apply {
                                set(Calendar.MONTH, actualMonthIndex)
                                set(Calendar.YEAR, year.toInt())
                                set(Calendar.DAY_OF_MONTH, day.toInt())
                                // 12-hour clock value, paired with AM_PM below
                                set(Calendar.HOUR, hour.toInt() % 12)
                                set(Calendar.MINUTE, minute.toInt())
                                set(Calendar.SECOND, 0)
                                set(Calendar.AM_PM, if (amPm.equals("am", ignoreCase = true)) Calendar.AM else Calendar.PM)
                            }.getTimeInMillis()
                        Log.d("TS_TAG", "initListener: timeStampFromDate: $timeParam")
                        // mm has the shape "month day year", separated by spaces. It is later
                        // compared with the shared state's tag.
                        val mm: String =
                            sheet.selectedMonth + " " + sheet.selectedDay + " " + sheet.selectedYear

                        (sheet.getActivity() as? HomeActivity)?.logEvent("BP_edit_add");
                        // timeStampLon is the moment of saving. It feeds timeStamp, the
                        // HealthHistoryModel and the Date passed to the sync, while
                        // uniqueTimeStamp holds the chosen date and time from timeParam.
                        val timeStampLon = System.currentTimeMillis() - 0
                        val dateStr: String =
                            sheet.selectedMonth + " " + sheet.selectedDay + " " + sheet.selectedYear
                        val sys: Int = sysValue.toInt()
                        val dia: Int = diaValue.toInt()
                        val pulse: Int = pulseValue.toInt()
                        val timeStr: String =
                            sheet.selectedHour + ":" + sheet.selectedMinute + " " + sheet.selectedAmPm
                        val timeStampVal: Long = timeParam.toLong()
                        val timeStampOrig: Long = timeStampLon
                        val bpModel =
                            BloodPressureHistoryModel(
                                date = dateStr,
                                sysBloodPressure = sys,
                                diaBloodPressure = dia,
                                pulse = pulse,
                                bloodPressureSavedTime = timeStr,
                                uniqueTimeStamp = timeStampVal,
                                timeStamp = timeStampOrig

                            )
                        val myList = listOf<BloodPressureHistoryModel>(bpModel)
                        // The default values are read by position: index 0 as the unit string and
                        // index 1 as the query string. Either cast throws ClassCastException if
                        // the list holds another type there.
                        val list: List<*> = DefaultValuesProvider.getDefaultValues()
                        val unit = list[0] as String
                        val query = list[1] as String
                        val historyModel = HealthHistoryModel(unit, query, timeStampLon)
                        val date = Date(timeStampLon)
                        println("date: $date")
                        // The sync is launched on a fresh scope with the IO dispatcher, not tied
                        // to the sheet. The code below does not wait for it, so the sheet can be
                        // dismissed while the sync is still running.
                        CoroutineScope(Dispatchers.IO).launch {
                            bloodPressureSyncCoroutine(date, myList, sheet, historyModel)
                        }

                        // This runs only when a shared state exists and its tag equals this
                        // reading's month-day-year string. In that case the fragment's summary
                        // fields show the new raw strings at once, and showBloodPressureStatus
                        // gets the systolic and diastolic numbers.
                        if (BPValuesSheet.sharedState != null && mm == BPValuesSheet.sharedState!!.tag) {
                            val fragment: HealthFragment =
                                BPValuesSheet.sharedState!!.fragment
                            fragment.binding.sysCountTxtHealth.setText(sysValue)
                            fragment.binding.dysCountTxtHealth.setText(diaValue)
                            fragment.binding.pulseCountTxtHealth.setText(pulseValue)
                            HealthFragment.showBloodPressureStatus(fragment, 
                                sysValue.toInt(),
                                diaValue.toInt()
                            )
                        }
                        // The sheet closes right after a successful save. Every failed check above
                        // returns earlier and leaves it open.
                        sheet.dismiss()
                        return
                    }
                } else {
                    Toast.makeText(sheet.requireContext(), "Please enter all values", Toast.LENGTH_SHORT).show()
                    return
                }
            }

            2 -> {
                // Clears focus from the day field or the hour field if either has it, and
                // otherwise from the minute field. It then hides the keyboard and opens the month
                // picker anchored to end2TimeClBs, which reports the chosen month through
                // monthItemActions.
                if (sheet.binding.dayDateTimeBp.hasFocus()) {
                    sheet.binding.dayDateTimeBp.clearFocus()
                } else if (sheet.binding.hourTimeBp.hasFocus()) {
                    sheet.binding.hourTimeBp.clearFocus()
                } else {
                    sheet.binding.minuteTimeBp.clearFocus()
                }
                DateUtils.hideKeyboard(
                    sheet.binding.end2TimeClBs
                )
                DateEditHelper.showMonthPicker(
                    sheet.requireContext(),
                    sheet.binding.end2TimeClBs,
                    sheet.monthItemActions
                )
            }

            3 -> {
                // Uses the same focus and keyboard handling as action 2, then opens the year
                // picker anchored to endAmPmBs, which reports the chosen year through
                // yearItemActions.
                if (sheet.binding.dayDateTimeBp.hasFocus()) {
                    sheet.binding.dayDateTimeBp.clearFocus()
                } else if (sheet.binding.hourTimeBp.hasFocus()) {
                    sheet.binding.hourTimeBp.clearFocus()
                } else {
                    sheet.binding.minuteTimeBp.clearFocus()
                }
                DateUtils.hideKeyboard(
                    sheet.binding.endAmPmBs
                )
                DateEditHelper.showYearPicker(
                    sheet.requireContext(),
                    sheet.binding.endAmPmBs,
                    sheet.yearItemActions
                )
            }

            4 -> {
                // Flips the label between AM and PM and swaps the switch image to match. Any label
                // other than "am", in any letter case, becomes AM.
                if (sheet.binding.startTimeAmPmBs.text.toString().equals("am", ignoreCase = true)) {
                    sheet.binding.amPmSwitchImg.setImageResource(R.drawable.switch_right)
                    sheet.binding.startTimeAmPmBs.text = "PM"
                } else {
                    sheet.binding.amPmSwitchImg.setImageResource(R.drawable.switch_left)
                    sheet.binding.startTimeAmPmBs.text = "AM"
                }
            }
            else -> sheet.dismiss()
        }
    }






}
