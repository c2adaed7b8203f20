/*
 * Handles clicks on the blood-pressure range sheet, with the action number given at construction
 * choosing the behaviour. Action 0 opens the sheet, fills its six fields from the current week or
 * from the range last shown in the subtitle, and wires cancel and save to new listeners with
 * actions 5 and 6. Actions 1 to 4 open month and year pickers whose results go to handlers on the
 * fragment. Any other action reads the six fields back, validates and parses them, writes the
 * range into the subtitle and starts the filter job on the IO dispatcher.
 */
package app.history

import android.util.Log
import android.view.View
import android.widget.Toast
import app.challenges.ui.HealthHistoryAdapter
import app.helpers.DateEditHelper
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.AppDateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One instance is attached per view, so the same class serves every button of the sheet; action 6
 * has no branch of its own and lands in else.
 */
class RangeClickListener(val fragment: BpHistoryFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0: open the range sheet, 1-4: start/end pickers, 5: close the sheet, else: apply the range
        when (action) {
            0 -> {
                HealthHistoryAdapter.sharedHelper?.setIconVisible(false)
                fragment.rangeFilter.value.apply {
                    setContentView(fragment.getRangeBarBinding().rootView)
                    show()
                }
                // dates[0] is used as the range start and dates[1] as its end.
                val dates = AppDateUtils.getCurrentWeekDates()
                val date1 = dates[0]
                val date2 = dates[1]
                Log.e("health_ttag", "init: startDate: ${fragment.startDate}, endDate: ${fragment.endDate}")
                // Opening the range sheet ends any multi-select in progress: selections are
                // dropped, the mode is turned off and the list is redrawn.
                if (BpHistoryFragment.adapter?.bpSelectionMode == true) {
                    if (BpHistoryFragment.adapter?.selectedBp?.size!! > 0) {
                        BpHistoryFragment.adapter?.selectedBp?.clear()
                    }
                    BpHistoryFragment.adapter?.bpSelectionMode = false
                    BpHistoryFragment.adapter?.notifyDataSetChanged()
                }

                val selectRangeText = fragment.binding.subTitleTxt.text
                // While the subtitle still contains the select_range text no range has been
                // applied yet, so the current week is used; otherwise the last applied range is
                // read back from the subtitle.
                val checkString = selectRangeText.contains(fragment.resources.getString(R.string.select_range), ignoreCase = false)
                if (checkString) {
                    val s1 = date1.split(" ")
                    // Token 1 is zero-padded to two digits, e.g. "7" becomes "07", and must be
                    // numeric for toInt. It is the value the save branch range-checks as 1..31 and
                    // places in the "dd" slot of the parse.
                    val month1 = s1[1].let { if (it.toInt() < 10) "0$it" else it }
                    val day1 = s1[0]
                    val year1 = s1[2]

                    val s2 = date2.split(" ")
                    val month2 = s2[1].let { if (it.toInt() < 10) "0$it" else it }
                    val day2 = s2[0]
                    val year2 = s2[2]

                    // The field names do not match their contents: startDayRange gets token 1 (the
                    // numeric part) and startMonthRange gets token 0, the part that later fills
                    // the "MMM" slot.
                    fragment.getRangeBarBinding().startDayRange.setText(month1)
                    fragment.getRangeBarBinding().startMonthRange.setText(day1)
                    fragment.getRangeBarBinding().startTimeAmPmBs.setText(year1)

                    fragment.getRangeBarBinding().endDayRange.setText(month2)
                    fragment.getRangeBarBinding().endMonthRange.setText(day2)
                    fragment.getRangeBarBinding().endTmAmPmBs.setText(year2)


                    // Stored in the same token order that the save branch rebuilds and parses as
                    // "MMM dd yyyy".
                    fragment.startDate = "$day1 $month1 $year1"
                    fragment.endDate = "$day2 $month2 $year2"

                    fragment.getRangeBarBinding().weekDaysTxtBs.text  = "${fragment.startDate} - ${fragment.endDate}"
                } else {
                    val rangeSelect = fragment.binding.subTitleTxt.text
                    // Expects the subtitle in the form written by the save branch, "start - end"
                    // with three space-separated tokens per date: indexes 0 to 2 are the start, 3
                    // is the dash and 4 to 6 are the end.
                    val m2 = rangeSelect.split(" ")
                    fragment.getRangeBarBinding().startDayRange.setText(m2[1])
                    fragment.getRangeBarBinding().startMonthRange.setText(m2[0])
                    fragment.getRangeBarBinding().startTimeAmPmBs.setText(m2[2])
                    fragment.getRangeBarBinding().endDayRange.setText(m2[5])
                    fragment.getRangeBarBinding().endMonthRange.setText(m2[4])
                    fragment.getRangeBarBinding().endTmAmPmBs.setText(m2[6])

                    fragment.startDate = "${m2[0]} ${m2[1]} ${m2[2]}"
                    fragment.endDate = "${m2[4]} ${m2[5]} ${m2[6]}"
                    fragment.getRangeBarBinding().weekDaysTxtBs.text  = "${fragment.startDate} - ${fragment.endDate}"
                }

                // Cancel and save listeners are set each time the sheet opens; 6 reaches the else
                // branch.
                fragment.getRangeBarBinding().cancelButtonTimeBs.setOnClickListener(RangeClickListener(fragment, 5))
                fragment.getRangeBarBinding().saveButtonTimeBs.setOnClickListener(RangeClickListener(fragment, 6))
            }


            // Start-side pickers (1 and 2) and end-side pickers (3 and 4) first clear focus and
            // hide the keyboard so it does not cover the picker dialog.
            1 ->{
                fragment.getRangeBarBinding().startDayRange.clearFocus()
                AppDateUtils.hideKeyboard(fragment.getRangeBarBinding().startDayRange)
                DateEditHelper.showMonthPicker(
                    fragment.requireContext(),
                    fragment.getRangeBarBinding().start2TimeClBs,
                    fragment.monthClickHandlers
                )
            }

            2 -> {
                fragment.getRangeBarBinding().startDayRange.clearFocus()
                AppDateUtils.hideKeyboard(fragment.getRangeBarBinding().startDayRange)
                DateEditHelper.showYearPicker(
                    fragment.requireContext(),
                    fragment.getRangeBarBinding().amPmBs,
                    fragment.rangeClickHandlers
                )
            }

            3 -> {
                fragment.getRangeBarBinding().endDayRange.clearFocus()
                AppDateUtils.hideKeyboard(fragment.getRangeBarBinding().endDayRange)
                DateEditHelper.showMonthPicker(
                    fragment.requireContext(),
                    fragment.getRangeBarBinding().end2TimeClBs,
                    fragment.monthSelectHandlers
                )
            }

            4 -> {
                fragment.getRangeBarBinding().endDayRange.clearFocus()
                AppDateUtils.hideKeyboard(fragment.getRangeBarBinding().endDayRange)
                DateEditHelper.showYearPicker(
                    fragment.requireContext(),
                    fragment.getRangeBarBinding().endAmPmBs,
                    fragment.rangeSelectHandlers
                )
            }

            5 -> {
                // Only dismisses; the fields and the fragment's startDate and endDate keep their
                // values.
                fragment.rangeFilter.value.dismiss()
            }

            else -> {
                // Same swapped naming as when the sheet is filled: startMonth holds the day number
                // and startDay holds the month token.
                val startMonth = fragment.getRangeBarBinding().startDayRange.text.toString()
                val startDay = fragment.getRangeBarBinding().startMonthRange.text.toString()
                val endMonth = fragment.getRangeBarBinding().endDayRange.text.toString()
                val endDay = fragment.getRangeBarBinding().endMonthRange.text.toString()
                val startYear = fragment.getRangeBarBinding().startTimeAmPmBs.text.toString()
                val endYear = fragment.getRangeBarBinding().endTmAmPmBs.text.toString()

                // startDate and endDate are updated before any validation, so a rejected save
                // still leaves the fragment holding the typed values.
                fragment.startDate = "$startDay $startMonth $startYear"
                fragment.endDate = "$endDay $endMonth $endYear"

                // All six fields must be non-empty before anything is parsed.
                if (startMonth.isNotEmpty() && startDay.isNotEmpty() && endMonth.isNotEmpty() && endDay.isNotEmpty() && startYear.isNotEmpty() && endYear.isNotEmpty()) {
                    // Only the day number is range-checked; non-numeric text counts as invalid.
                    // The month token and the year are left to the parse.
                    if (startMonth.toIntOrNull() in 1..31 && endMonth.toIntOrNull() in 1..31) {
                        // Parsed with Locale.ENGLISH, so the month token must be an English month
                        // name; the tokens are joined as month, day, year to match the pattern.
                        val startCalendar = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(fragment.startDate)
                        val endCalendar = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(fragment.endDate)

                        // Equal start and end dates pass, giving a one-day range.
                        if (startCalendar > endCalendar) {
                            Toast.makeText(fragment.requireContext(), "Start date cannot be greater than end date", Toast.LENGTH_SHORT).show()
                        } else {
                            fragment.getRangeBarBinding().weekDaysTxtBs.text = "${fragment.startDate} - ${fragment.endDate}"
                            if (fragment.startDate == "" && fragment.endDate == "") {
                                fragment.binding.subTitleTxt.text = "Select Range"
                            } else {
                                fragment.binding.subTitleTxt.text = "${fragment.startDate} - ${fragment.endDate}"
                            }
                            if (fragment.startDate == "" && fragment.endDate == "") {
                                fragment.startDate = "${AppDateUtils.getCurrentMonthShortName()} ${AppDateUtils.getTodayDayOfMonth()}"
                                fragment.endDate = "${AppDateUtils.getCurrentMonthShortName()} ${AppDateUtils.getTodayDayOfMonth()}"
                            }
                            // Copied into locals so the coroutine uses the range as it was at this
                            // click, even if the fragment fields change before it runs.
                            val start = fragment.startDate
                            val end = fragment.endDate
                            CoroutineScope(Dispatchers.IO).launch {
                                BloodPressureFilterJob(fragment, start, end).filter()
                            }
                            // The sheet closes right away without waiting for the filter job to
                            // finish.
                            fragment.rangeFilter.value.dismiss()
                        }
                    } else {
                        // Reached when either day value is non-numeric or outside 1..31.
                        Toast.makeText(fragment.requireContext(), "Invalid date", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), "Please select all fields", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
