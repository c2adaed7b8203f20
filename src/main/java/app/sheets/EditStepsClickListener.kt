/*
 * Handles every button on the edit-steps sheet through one listener whose integer action chooses
 * the branch, and all of its work is done by reading and writing the sheet's binding views, its
 * three layouts and its public fields. The date and time panels are opened with today's date or a
 * preset time range. When the user confirms, the entered values are checked, copied into sheet
 * fields and summary labels, and the view returns to the steps layout. Saving runs in a coroutine,
 * and closing simply dismisses the sheet.
 */
package app.sheets

import android.util.Log
import android.view.View
import android.widget.Toast
import com.example.pedometer.bottomsheets.EditStepsSheet
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.helpers.DateEditHelper
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

// Shared click handler for the edit steps sheet; [action] selects which button was pressed.
class EditStepsClickListener(private val sheet: EditStepsSheet, private val action: Int) :
    View.OnClickListener {
    /**
     * Every branch that switches panels leaves exactly one of stepsLayout, dateLayout and
     * timeLayout visible and hides the other two, so a new branch that changes panels should set
     * all three.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Focus is cleared and the keyboard hidden before the picker opens, so the soft
                // keyboard for the day field does not stay over the picker.
                sheet.binding.dayClEditDateBs.clearFocus()
                DateUtils.hideKeyboard(sheet.binding.dayClEditDateBs)
                // The picker receives the month label and sheet.monthItemActions, and it is
                // expected to write the chosen month back into that label.
                DateEditHelper.showMonthPicker(
                    sheet.requireContext(),
                    sheet.binding.monthClEditDateBs,
                    sheet.monthItemActions
                )
            }

            1 -> {
                sheet.binding.dayClEditDateBs.clearFocus()
                DateUtils.hideKeyboard(sheet.binding.dayClEditDateBs)
                DateEditHelper.showYearPicker(
                    sheet.requireContext(),
                    sheet.binding.yearClEditDateBs,
                    sheet.yearItemActions
                )
            }

            2 -> {
                // The check ignores case, so "am" or "AM" flips to PM and any other text,
                // including an empty label, becomes AM.
                if (sheet.binding.startTimeAmPmBs.text.toString().equals(
                        "am",
                        true
                    )
                ) {
                    // The switch image follows the label: switch_right goes with PM and
                    // switch_left with AM.
                    sheet.binding.switchStartTime.setImageResource(R.drawable.switch_right)
                    sheet.binding.startTimeAmPmBs.text = "PM"
                } else {
                    sheet.binding.switchStartTime.setImageResource(R.drawable.switch_left)
                    sheet.binding.startTimeAmPmBs.text = "AM"
                }
            }

            3 -> {
                // This mirrors action 2 for the end-time AM/PM label and its switch image.
                if (sheet.binding.endTmAmPmBs.text.toString().equals(
                        "am",
                        true
                    )
                ) {
                    sheet.binding.switchEndTime.setImageResource(R.drawable.switch_right)
                    sheet.binding.endTmAmPmBs.text = "PM"
                } else {
                    sheet.binding.switchEndTime.setImageResource(R.drawable.switch_left)
                    sheet.binding.endTmAmPmBs.text = "AM"
                }
            }

            4 -> {
                // A new scope on the main dispatcher is created for each click, and it hands the
                // sheet to SaveStepsCoroutine.save.
                CoroutineScope(Dispatchers.Main).launch {
                    SaveStepsCoroutine(sheet).save()
                }
            }

            5 -> {
                sheet.dismiss()
            }

            6 -> {
                // The day field, month label and year label are reset to today's values before the
                // date panel is shown, so a date picked earlier is not kept.
                sheet.binding.editDateEt.setText(DateUtils.getTodayDayOfMonth())
                sheet.binding.monthDateTimeWeight.text = DateUtils.getCurrentMonthShortName()
                sheet.binding.yearDateTimeWeight.text = DateUtils.getCurrentYear()
                // The header text is built as short month name, space, day, comma, space, year,
                // which is the same layout action 10 writes after confirming.
                sheet.binding.dateCurrentEditBs.text = DateUtils.getCurrentMonthShortName() + " " + DateUtils.getTodayDayOfMonth() + ", " + DateUtils.getCurrentYear()
                sheet.stepsLayout.visibility = View.GONE
                sheet.dateLayout.visibility = View.VISIBLE
                sheet.timeLayout.visibility = View.GONE
            }

            7 -> {
                // The time panel is prefilled with the end set to the current time and the start
                // set to the time from EditStepsSheet.getPreviousHourTime, both unpacked as hour,
                // minute and AM/PM strings.
                val (currentHour, currentMinute, currentAmPm) = sheet.getCurrentTime()
                val (previousHour, previousMinute, previousAmPm) = EditStepsSheet.getPreviousHourTime()
                Log.i(
                    "edit_steps",
                    "currentTime: $currentHour:$currentMinute $currentAmPm"
                )
                Log.i(
                    "edit_steps",
                    "previousTime: $previousHour:$previousMinute $previousAmPm"
                )
                sheet.binding.startTimeHourEtBs.setText(previousHour)
                sheet.binding.startTimeMinEtBs.setText(previousMinute)
                sheet.binding.startTimeAmPmBs.text = previousAmPm
                sheet.binding.endTimeHourEtBs.setText(currentHour)
                sheet.binding.endTimeMinEtBs.setText(currentMinute)
                sheet.binding.endTmAmPmBs.text = currentAmPm

                // Both range labels get the same text, in the form "start h:m am - end h:m pm"
                // with the AM/PM parts lowercased.
                sheet.binding.timeDateTimeSteps.text =
                    "$previousHour:$previousMinute ${previousAmPm.lowercase(Locale.ROOT)} - $currentHour:$currentMinute ${
                        currentAmPm.lowercase(
                            Locale.ROOT
                        )
                    }"

                sheet.binding.timeDateTimeStepsCurrent.text =
                    "$previousHour:$previousMinute ${previousAmPm.lowercase(Locale.ROOT)} - $currentHour:$currentMinute ${
                        currentAmPm.lowercase(
                            Locale.ROOT
                        )
                    }"
                sheet.stepsLayout.visibility = View.GONE
                sheet.dateLayout.visibility = View.GONE
                sheet.timeLayout.visibility = View.VISIBLE
            }

            8 -> {
                // Action 8 only returns to the steps panel and leaves any fields edited in the
                // other panels as they are.
                sheet.stepsLayout.visibility = View.VISIBLE
                sheet.dateLayout.visibility = View.GONE
                sheet.timeLayout.visibility = View.GONE
            }

            9 -> {
                // Action 9 does the same as action 8.
                sheet.stepsLayout.visibility = View.VISIBLE
                sheet.dateLayout.visibility = View.GONE
                sheet.timeLayout.visibility = View.GONE
            }

            10 -> {
                val selectedMonthString = sheet.binding.monthDateTimeWeight.text.toString()
                val selectedDayString = sheet.binding.editDateEt.text.toString()
                val selectedYearString = sheet.binding.yearDateTimeWeight.text.toString()
                Log.i(
                    "edit_sheet_date",
                    "selectedMonthString: " + selectedMonthString + " and selectedDayString: " + selectedDayString + " and selectedYearString: " + selectedYearString
                )
                Log.i(
                    "edit_sheet_date",
                    "selectedDayString: " + selectedDayString
                )
                // An empty day is rejected first, before toInt is called on it.
                if (selectedDayString.isEmpty()) {
                    Toast.makeText(sheet.requireContext(), "Date cannot be empty", Toast.LENGTH_SHORT)
                        .show()
                } else if (selectedDayString.toInt() in 1..31) {
                    // The day goes into selectedIndex, the month text into selectedDate and the
                    // year text into selectedTime, and those three fields then build the two date
                    // labels.
                    sheet.selectedIndex = sheet.binding.editDateEt.text.toString().toInt()
                    sheet.selectedDate = sheet.binding.monthDateTimeWeight.text.toString()
                    sheet.selectedTime = sheet.binding.yearDateTimeWeight.text.toString()
                    sheet.binding.dateCurrentEditBs.text =
                        sheet.selectedDate + " " + sheet.selectedIndex + ", " + sheet.selectedTime
                    sheet.binding.dateCurrentEditBsSteps.text =
                        sheet.selectedDate + " " + sheet.selectedIndex + ", " + sheet.selectedTime
                    sheet.stepsLayout.visibility = View.VISIBLE
                    sheet.dateLayout.visibility = View.GONE
                    sheet.timeLayout.visibility = View.GONE
                } else {
                    Toast.makeText(sheet.requireContext(), "Invalid date", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                // This branch confirms the time range. It runs for any action outside 0..10, and
                // the empty checks run in order so that only the first empty field is reported.
                if (sheet.binding.startTimeHourEtBs.text.toString().isEmpty()) {
                    Toast.makeText(
                        sheet.requireContext(),
                        "Start hour cannot be empty",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (sheet.binding.startTimeMinEtBs.text.toString().isEmpty()) {
                    Toast.makeText(
                        sheet.requireContext(),
                        "Start minute cannot be empty",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (sheet.binding.endTimeHourEtBs.text.toString().isEmpty()) {
                    Toast.makeText(
                        sheet.requireContext(),
                        "End hour cannot be empty",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (sheet.binding.endTimeMinEtBs.text.toString().isEmpty()) {
                    Toast.makeText(
                        sheet.requireContext(),
                        "End minute cannot be empty",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The six fields are assigned before any range check: stepsOffset gets the
                    // start hour, startHour the start minute, selectedMonth the start AM/PM,
                    // startMinute the end hour, endHour the end minute and selectedYear the end
                    // AM/PM. A rejected entry therefore stays in these fields after its toast is
                    // shown.
                    sheet.stepsOffset = sheet.binding.startTimeHourEtBs.text.toString().toInt()
                    sheet.startHour = sheet.binding.startTimeMinEtBs.text.toString().toInt()
                    sheet.selectedMonth = sheet.binding.startTimeAmPmBs.text.toString()
                    sheet.startMinute = sheet.binding.endTimeHourEtBs.text.toString().toInt()
                    sheet.endHour = sheet.binding.endTimeMinEtBs.text.toString().toInt()
                    sheet.selectedYear = sheet.binding.endTmAmPmBs.text.toString()
                    // amPmStart holds the end AM/PM text, which is compared with the start AM/PM
                    // below.
                    val amPmStart = sheet.selectedYear
                    if (sheet.stepsOffset in 1..12) {
                        // stepsOffset is already 1..12 here, so the left-hand part never holds and
                        // only a minute above 59 is rejected. For example, a start minute of 0
                        // passes.
                        if (!(sheet.startHour < 1 && sheet.stepsOffset < 1 || sheet.startHour > 59)) {
                            if (sheet.startMinute in 1..12) {
                                // The end-minute check works the same way, because startMinute was
                                // just confirmed to be 1..12.
                                if (!(sheet.endHour < 1 && sheet.startMinute < 1 || sheet.endHour > 59)) {
                                    if (sheet.selectedMonth.equals(
                                            amPmStart,
                                            true
                                        )
                                    ) {
                                        // When both times share AM or PM, the hours are compared
                                        // modulo 12 so that 12 ranks below 1. For example, 12:30
                                        // to 1:15 gives 0 < 1 and passes, while 3:40 to 3:20 has
                                        // equal hours and 40 > 20, so it is rejected. Equal start
                                        // and end times pass.
                                        if (sheet.stepsOffset % 12 > sheet.startMinute % 12 || (sheet.stepsOffset % 12 == sheet.startMinute % 12 && sheet.startHour > sheet.endHour)) {
                                            Toast.makeText(
                                                sheet.requireContext(),
                                                "Start time cannot be greater than end time",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            // Returning here leaves the time panel open so the
                                            // user can correct the values.
                                            return
                                        }
                                    } else if (sheet.selectedMonth.equals(
                                            "PM",
                                            true
                                        ) && sheet.selectedYear.equals(
                                            "AM",
                                            true
                                        )
                                    ) {
                                        Toast.makeText(
                                            sheet.requireContext(),
                                            "Start time cannot be greater than end time",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        return
                                    }
                                    // Minutes are Ints, so they print without padding. For
                                    // example, 9 and 5 AM to 10 and 30 AM gives "9:5 am- 10:30
                                    // am", with no space before the dash.
                                    sheet.binding.timeDateTimeSteps.text =
                                        "${sheet.stepsOffset}:${sheet.startHour} ${sheet.selectedMonth.lowercase(Locale.ROOT)}- ${sheet.startMinute}:${sheet.endHour} ${
                                            sheet.selectedYear.lowercase(
                                                Locale.ROOT
                                            )
                                        }"
                                    sheet.binding.timeDateTimeStepsCurrent.text =
                                        "${sheet.stepsOffset}:${sheet.startHour} ${sheet.selectedMonth.lowercase(Locale.ROOT)}- ${sheet.startMinute}:${sheet.endHour} ${
                                            sheet.selectedYear.lowercase(
                                                Locale.ROOT
                                            )
                                        }"
                                    // The steps panel is shown only after every check above has
                                    // passed.
                                    sheet.stepsLayout.visibility = View.VISIBLE
                                    sheet.dateLayout.visibility = View.GONE
                                    sheet.timeLayout.visibility = View.GONE
                                } else {
                                    // The toasts are nested in reverse order of the checks, so
                                    // each else here belongs to the if for that field.
                                    Toast.makeText(
                                        sheet.requireContext(),
                                        "Invalid end minute",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    sheet.requireContext(),
                                    "Invalid end hour",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                sheet.requireContext(),
                                "Invalid start minute",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            sheet.requireContext(),
                            "Invalid start hour",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
