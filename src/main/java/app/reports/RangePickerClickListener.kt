/*
 * Handles the clicks of RangeReportsFragment's custom range screen through one listener class
 * whose actionId selects the behaviour. Codes 0–3 drop focus from a day field, hide the keyboard
 * and open a month or year picker tied to a label and a callback owned by the fragment. Code 4
 * opens the range sheet, prefilled either from preferences or from the last seven days. Codes 5–7
 * show or dismiss sheets. Any other code validates the typed range, redraws the chart and saves it
 * under the same keys code 4 reads back.
 */
package app.reports

import android.util.Log
import android.view.View
import android.widget.Toast
import app.helpers.DateEditHelper
import kotlin.jvm.internal.hideKeyboard
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Reads the fragment's bindings, sheets and preferences at click time, so the fragment must still
 * be attached when a click arrives, or requireContext throws.
 */
class RangePickerClickListener(private val picker: RangeReportsFragment, private val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {

            0 -> {
                // Only one day field is cleared: the start field if it has focus, otherwise the
                // end field, and clearFocus has no effect on a field that is not focused.
                if (picker.summaryBinding.startDayRange.hasFocus()) {
                    picker.summaryBinding.startDayRange.clearFocus()
                } else {
                    picker.summaryBinding.endDayRange.clearFocus()
                }
                picker.summaryBinding.start2TimeClBs.hideKeyboard()
                // Code 0 opens the month picker for the start label with monthLabelActions; code 2
                // below does the same for the end label with monthClickActions.
                DateEditHelper.showMonthPicker(
                    picker.requireContext(),
                    picker.summaryBinding.start2TimeClBs,
                    picker.monthLabelActions
                )
            }

            1 -> {
                if (picker.summaryBinding.startDayRange.hasFocus()) {
                    picker.summaryBinding.startDayRange.clearFocus()
                } else {
                    picker.summaryBinding.endDayRange.clearFocus()
                }
                picker.summaryBinding.amPmBs.hideKeyboard()
                // Codes 1 and 3 open the year picker instead; 1 uses amPmBs with dayLabelActions,
                // and 3 uses endAmPmBs with dayClickActions.
                DateEditHelper.showYearPicker(
                    picker.requireContext(),
                    picker.summaryBinding.amPmBs,
                    picker.dayLabelActions
                )
            }

            2 -> {
                if (picker.summaryBinding.startDayRange.hasFocus()) {
                    picker.summaryBinding.startDayRange.clearFocus()
                } else {
                    picker.summaryBinding.endDayRange.clearFocus()
                }
                picker.summaryBinding.end2TimeClBs.hideKeyboard()
                DateEditHelper.showMonthPicker(
                    picker.requireContext(),
                    picker.summaryBinding.end2TimeClBs,
                    picker.monthClickActions
                )
            }

            3 -> {
                if (picker.summaryBinding.startDayRange.hasFocus()) {
                    picker.summaryBinding.startDayRange.clearFocus()
                } else {
                    picker.summaryBinding.endDayRange.clearFocus()
                }
                picker.summaryBinding.endAmPmBs.hideKeyboard()
                DateEditHelper.showYearPicker(
                    picker.requireContext(),
                    picker.summaryBinding.endAmPmBs,
                    picker.dayClickActions
                )
            }

            4 -> {
                // The fields below are refilled each time the sheet opens, overwriting anything
                // typed before it was last closed.
                picker.rangeSheet.setContentView(picker.summaryBinding.rootView)
                picker.rangeSheet.show()

                val rangeStartDate = picker.preferences.sharedPreferences.getString("rangeStartDate", "")!!
                val rangeEndDate = picker.preferences.sharedPreferences.getString("rangeEndDate", "")!!

                // Defaults are used only when both saved values are empty. Otherwise both saved
                // strings are split and must each hold at least three space-separated tokens.
                if (rangeStartDate == "" && rangeEndDate == "") {
                    val currentMonth = picker.getCurrentMonthName()
                    println("current month: $currentMonth")
                    picker.currentMonth = currentMonth
                    val previousSevenDays = picker.getPreviousSevenDays()
                    println("previous seven days: $previousSevenDays")
                    // The last element of getPreviousSevenDays becomes the start date, split as
                    // month, day and year at token positions 0, 1 and 2.
                    val sevenDaysAgo = previousSevenDays[previousSevenDays.size - 1]
                    println("seven days before: $sevenDaysAgo")

                    picker.summaryBinding.endDayRange.setText(picker.getCurrentDayText())
                    picker.summaryBinding.endMonthRange.setText(currentMonth)
                    // Both year labels first get the current year. startTimeAmPmBs is overwritten
                    // below with the start date's own year, so a range reaching back across a year
                    // boundary shows the earlier year.
                    picker.summaryBinding.startTimeAmPmBs.text = picker.getCurrentYear()
                    picker.summaryBinding.endTmAmPmBs.text = picker.getCurrentYear()

                    val initialDay = sevenDaysAgo.split(" ").toTypedArray()[1]
                    val initialMonth = sevenDaysAgo.split(" ").toTypedArray()[0]
                    val initialYear = sevenDaysAgo.split(" ").toTypedArray()[2]
                    Log.i("range", "init: day: $initialDay, month: $initialMonth, year: $initialYear")
                    // Pads single-digit days so the start field shows two digits: "5" becomes
                    // "05".
                    val finalInitialDay = if (initialDay.toInt() < 10) {
                        "0$initialDay"
                    } else initialDay
                    picker.summaryBinding.startDayRange.setText(finalInitialDay)
                    picker.summaryBinding.startMonthRange.text = initialMonth
                    picker.summaryBinding.startTimeAmPmBs.text = initialYear
                } else {

                    // The saved strings were written by the apply branch as "<month> <day>
                    // <year>", hence month at index 0, day at 1 and year at 2.
                    val savedStartDay = rangeStartDate.split(" ").toTypedArray()[1]
                    val savedStartMonth = rangeStartDate.split(" ").toTypedArray()[0]
                    val savedStartYear = rangeStartDate.split(" ").toTypedArray()[2]

                    val savedEndDay = rangeEndDate.split(" ").toTypedArray()[1]
                    val savedEndMonth = rangeEndDate.split(" ").toTypedArray()[0]
                    val savedEndYear = rangeEndDate.split(" ").toTypedArray()[2]

                    picker.summaryBinding.startDayRange.setText(savedStartDay)
                    picker.summaryBinding.startMonthRange.text = savedStartMonth
                    picker.summaryBinding.startTimeAmPmBs.text = savedStartYear

                    picker.summaryBinding.endDayRange.setText(savedEndDay)
                    picker.summaryBinding.endMonthRange.text = savedEndMonth
                    picker.summaryBinding.endTmAmPmBs.text = savedEndYear
                }
            }

            5 -> {
                // Code 5 shows the other sheet holding chartLayoutBinding; code 6 closes it and
                // code 7 closes the range sheet.
                picker.bottomSheet.setContentView(picker.chartLayoutBinding.root)
                picker.bottomSheet.show()
            }
            6 -> picker.bottomSheet.dismiss()
            7 -> picker.rangeSheet.dismiss()
            else -> {
                // Any unmatched code applies the range. Both dates are rebuilt from the sheet
                // labels as "<month> <day> <year>" and stored on the fragment before validation,
                // so they change even when a check below fails.
                picker.startDate = picker.summaryBinding.startMonthRange.text
                    .toString() + " " + picker.summaryBinding.startDayRange.text.toString() + " " + picker.summaryBinding.startTimeAmPmBs.text.toString()

                picker.endDate = picker.summaryBinding.endMonthRange.text
                    .toString() + " " + picker.summaryBinding.endDayRange.text.toString() + " " + picker.summaryBinding.endTmAmPmBs.text.toString()

                val dayOne = picker.summaryBinding.startDayRange.text.toString()

                val dayTwo = picker.summaryBinding.endDayRange.text.toString()

                // Checks run in order, and each failure only shows a toast and leaves the sheet
                // open. Both days must be typed and both must be non-zero integers, with
                // unparsable text counted as 0. Both must also be at most 31.
                if (!(dayOne.isNotEmpty() && dayTwo.isNotEmpty())) {
                    Toast.makeText(picker.requireContext(), "Please select a day", Toast.LENGTH_SHORT).show()
                } else {

                    val intOne = picker.summaryBinding.startDayRange.text.toString().toIntOrNull() ?: 0
                    val intTwo = picker.summaryBinding.endDayRange.text.toString().toIntOrNull() ?: 0
                    if (!(intOne != 0 && intTwo != 0)) {
                        Toast.makeText(picker.requireContext(), "Please select a day", Toast.LENGTH_SHORT).show()
                    } else {
                        if (!(intOne <= 31 && intTwo <= 31)) {
                            Toast.makeText(picker.requireContext(), "Please select a valid day", Toast.LENGTH_SHORT).show()
                        } else {
                            Log.i("range", "initListener: ${picker.startDate}, ${picker.endDate}")

                            val lowerRaw = picker.startDate
                            val upperRaw = picker.endDate

                            // SimpleDateFormat is lenient by default, so a day beyond the month's
                            // length rolls forward instead of failing, e.g. "Apr 31" parses as May
                            // 1.
                            val dateFormat: DateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)

                            val l: Calendar = Calendar.getInstance()
                            val u: Calendar = Calendar.getInstance()

                            l.time = dateFormat.parse(lowerRaw) ?: Calendar.getInstance().time
                            u.time = dateFormat.parse(upperRaw) ?: Calendar.getInstance().time

                            // after is strict, so equal start and end dates pass as a one-day
                            // range.
                            if (l.after(u)) {
                                Toast.makeText(
                                    picker.requireContext(),
                                    "Start date cannot be greater than end date",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            } else {
                                picker.summaryBinding.weekDaysTxtBs.text = "${picker.startDate} - ${picker.endDate}"

                                // The chart is drawn for the fragment's currently selected metric
                                // before the labels and preferences are updated.
                                picker.drawRangeChart(picker.startDate, picker.endDate, picker.selectedButton)

                                picker.rangeBinding.txtDateRangeReports.isSelected = true
                                picker.rangeBinding.txtDateRangeReports.text = "${picker.startDate} - ${picker.endDate}"
                                picker.rangeBinding.txtRangeReports.text = "${picker.startDate} - ${picker.endDate}"

                                // Persisted so that code 4 reopens the sheet with this range
                                // instead of the seven-day default.
                                picker.preferences.editor.putString("rangeStartDate", picker.startDate).apply()
                                picker.preferences.editor.putString("rangeEndDate", picker.endDate).apply()

                                // The range sheet closes only on this fully validated path.
                                picker.rangeSheet.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }
}
