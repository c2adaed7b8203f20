/*
 * Handles every click on the weight date-range sheet, with actionId choosing the action. Action 0
 * fills the fields, opens the sheet, and binds its cancel and save buttons to new listeners with
 * ids 5 and 6. Ids 1 to 4 open month or year pickers for the start or end date. Id 5 closes the
 * sheet. Any other id validates the fields and applies the range. The shared state is the
 * fragment's startDate and endDate strings in "month day year" form, which action 0 writes, the
 * save action rebuilds from the fields, and the filter coroutine reads.
 */
package app.history

import android.util.Log
import android.view.View
import android.widget.Toast
import app.challenges.ui.HealthHistoryAdapter
import app.helpers.DateEditHelper
import app.ui.core.StringFormatter
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RangeSheetClickListener(private val fragment: WeightFragment, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                HealthHistoryAdapter.sharedHelper?.setIconVisible(false)

                // tableView is lazy, so the first open creates the sheet; each open puts the range
                // layout back into it before showing it.
                fragment.tableView.value.setContentView(fragment.rangeSheetBinding.rootView)
                fragment.tableView.value.show()

                // Each returned date is split on spaces as month, day and year, so the first and
                // last entries become the default start and end of the range.
                val currentWeekDates = DateUtils.getCurrentWeekDates()
                val startDate = currentWeekDates[0]
                val endDate = currentWeekDates[currentWeekDates.size - 1]
                // This logs the range stored before this click, not the current-week values just
                // computed.
                Log.i(
                    "health_ttag",
                    "init: startDate: " + fragment.startDate + ", endDate: " + fragment.endDate
                )

                // Leaving selection mode empties the selected weights and redraws the whole list.
                // The !! requires selectedWeight to be non-null whenever selection mode is on.
                if (WeightFragment.weightAdapter != null && WeightFragment.weightAdapter?.weightSelectionMode == true) {
                    if (WeightFragment.weightAdapter?.selectedWeight?.size!! > 0
                    ) WeightFragment.weightAdapter?.selectedWeight?.clear()
                    WeightFragment.weightAdapter?.weightSelectionMode = false
                    WeightFragment.weightAdapter?.notifyDataSetChanged()
                }

                // The match is case-sensitive. If the subtitle still shows the select-range
                // prompt, the fields are filled with the current week; otherwise they are read
                // back from the subtitle.
                if (fragment.binding.subTitleTxt.text.contains(
                        fragment.resources.getString(R.string.select_range),
                        false
                    )
                ) {
                    var day = startDate.split(" ")[1]
                    var month = startDate.split(" ")[0]
                    var year = startDate.split(" ")[2]
                    var day2 = endDate.split(" ")[1]
                    var month2 = endDate.split(" ")[0]
                    var year2 = endDate.split(" ")[2]

                    // toInt throws on non-digit text. Single-digit days get a leading zero, so 5
                    // becomes 05 while 12 stays as is, matching the two-digit day in "MMM dd
                    // yyyy".
                    if (day.toInt() < 10) day = "0$day"
                    if (day2.toInt() < 10) day2 = "0$day2"

                    fragment.rangeSheetBinding.startDayRange.setText(day)
                    fragment.rangeSheetBinding.startMonthRange.setText(month)
                    // The year is written into startTimeAmPmBs, and the save action reads it back
                    // from that field as the start year; endTmAmPmBs does the same for the end
                    // year.
                    fragment.rangeSheetBinding.startTimeAmPmBs.setText(year)
                    fragment.rangeSheetBinding.endDayRange.setText(day2)
                    fragment.rangeSheetBinding.endMonthRange.setText(month2)
                    fragment.rangeSheetBinding.endTmAmPmBs.setText(year2)

                    // Stored as "month day year", the same shape the save action parses with "MMM
                    // dd yyyy".
                    fragment.startDate = "$month $day $year"
                    fragment.endDate = "$month2 $day2 $year2"

                    StringFormatter.setRangeText(
                        StringBuilder().append(fragment.startDate).append(" - "),
                        fragment.endDate,
                        fragment.rangeSheetBinding.weekDaysTxtBs
                    )
                } else {
                    // The subtitle must split into at least seven space-separated tokens, "month
                    // day year - month day year", as the save action writes it. Tokens 0 to 2 are
                    // the start, token 3 is the dash and tokens 4 to 6 are the end. A shorter
                    // subtitle makes split()[n] throw.
                    fragment.rangeSheetBinding.startDayRange.setText(
                        fragment.binding.subTitleTxt.text.split(" ")[1]
                    )
                    fragment.rangeSheetBinding.startMonthRange.setText(
                        fragment.binding.subTitleTxt.text.split(" ")[0]
                    )
                    fragment.rangeSheetBinding.startTimeAmPmBs.setText(
                        fragment.binding.subTitleTxt.text.split(" ")[2]
                    )
                    fragment.rangeSheetBinding.endDayRange.setText(
                        fragment.binding.subTitleTxt.text.split(" ")[5]
                    )
                    fragment.rangeSheetBinding.endMonthRange.setText(
                        fragment.binding.subTitleTxt.text.split(" ")[4]
                    )
                    fragment.rangeSheetBinding.endTmAmPmBs.setText(
                        fragment.binding.subTitleTxt.text.split(" ")[6]
                    )

                    fragment.startDate = ((fragment.binding.subTitleTxt.text.split(" ")[0]) + " "
                            + fragment.binding.subTitleTxt.text.split(" ")[1]) + " " +
                            fragment.binding.subTitleTxt.text.split(" ")[2]

                    fragment.endDate = ((fragment.binding.subTitleTxt.text.split(" ")[4]) + " "
                            + fragment.binding.subTitleTxt.text.split(" ")[5]) + " " +
                            fragment.binding.subTitleTxt.text.split(" ")[6]

                    StringFormatter.setRangeText(
                        StringBuilder().append(fragment.startDate).append(" - "),
                        fragment.endDate,
                        fragment.rangeSheetBinding.weekDaysTxtBs
                    )
                }

                // Each open binds fresh listeners to the cancel and save buttons, replacing the
                // ones set on earlier opens.
                fragment.rangeSheetBinding.cancelButtonTimeBs.setOnClickListener(
                    RangeSheetClickListener(
                        fragment,
                        5
                    )
                )
                fragment.rangeSheetBinding.saveButtonTimeBs.setOnClickListener(
                    RangeSheetClickListener(
                        fragment,
                        6
                    )
                )
            }

            1 -> {
                // Whichever day field holds focus loses it, either start or end, before the picker
                // opens; the keyboard is then hidden.
                if (fragment.rangeSheetBinding.startDayRange.hasFocus())
                    fragment.rangeSheetBinding.startDayRange.clearFocus()
                else
                    fragment.rangeSheetBinding.endDayRange.clearFocus()

                DateUtils.hideKeyboard(fragment.rangeSheetBinding.startDayRange)

                // The start month picker is anchored on start2TimeClBs and gets monthSelectors;
                // the end month picker under id 3 uses end2TimeClBs and monthClickHandlers.
                DateEditHelper.showMonthPicker(
                    fragment.requireContext(),
                    fragment.rangeSheetBinding.start2TimeClBs,
                    fragment.monthSelectors
                )
            }

            2 -> {
                if (fragment.rangeSheetBinding.startDayRange.hasFocus())
                    fragment.rangeSheetBinding.startDayRange.clearFocus()
                else
                    fragment.rangeSheetBinding.endDayRange.clearFocus()

                DateUtils.hideKeyboard(fragment.rangeSheetBinding.startDayRange)

                // The start year picker is anchored on amPmBs with yearLabelHandlers; id 4 uses
                // endAmPmBs with yearClickHandlers.
                DateEditHelper.showYearPicker(
                    fragment.requireContext(),
                    fragment.rangeSheetBinding.amPmBs,
                    fragment.yearLabelHandlers
                )
            }

            3 -> {
                if (fragment.rangeSheetBinding.startDayRange.hasFocus())
                    fragment.rangeSheetBinding.startDayRange.clearFocus()
                else
                    fragment.rangeSheetBinding.endDayRange.clearFocus()

                DateUtils.hideKeyboard(fragment.rangeSheetBinding.endDayRange)

                DateEditHelper.showMonthPicker(
                    fragment.requireContext(),
                    fragment.rangeSheetBinding.end2TimeClBs,
                    fragment.monthClickHandlers
                )
            }

            4 -> {
                if (fragment.rangeSheetBinding.startDayRange.hasFocus())
                    fragment.rangeSheetBinding.startDayRange.clearFocus()
                else
                    fragment.rangeSheetBinding.endDayRange.clearFocus()

                DateUtils.hideKeyboard(fragment.rangeSheetBinding.endDayRange)

                DateEditHelper.showYearPicker(
                    fragment.requireContext(),
                    fragment.rangeSheetBinding.endAmPmBs,
                    fragment.yearClickHandlers
                )
            }

            // Cancel closes the sheet and leaves the stored range untouched.
            5 -> fragment.tableView.value.dismiss()
            else -> {
                val startDayString =
                    fragment.rangeSheetBinding.startDayRange.getText().toString()
                val startMonthString =
                    fragment.rangeSheetBinding.startMonthRange.getText().toString()
                val endDayString = fragment.rangeSheetBinding.endDayRange.getText().toString()
                val endMonthString =
                    fragment.rangeSheetBinding.endMonthRange.getText().toString()
                val startyear = fragment.rangeSheetBinding.startTimeAmPmBs.getText().toString()
                val endyear = fragment.rangeSheetBinding.endTmAmPmBs.getText().toString()

                // Both range strings are written before any check, so they keep the typed text
                // even when validation then rejects it.
                fragment.startDate = "$startMonthString $startDayString $startyear"
                fragment.endDate = "$endMonthString $endDayString $endyear"

                // Empty fields are rejected first so the toInt calls below never see an empty
                // string. Non-digit text is reported as an invalid date.
                if (startDayString.isNotEmpty() && startMonthString.isNotEmpty() && endDayString.isNotEmpty()
                    && endMonthString.isNotEmpty() && startyear.isNotEmpty() && endyear.isNotEmpty()
                ) {
                    // toIntOrNull gives null for non-numeric text, and null is not in 1..31, so
                    // such input is reported as an invalid date. The check does not depend on the
                    // month.
                    if (startDayString.toIntOrNull() in 1..31 && endDayString.toIntOrNull() in 1..31) {
                        // The month text must be an English month name, or parse fails and
                        // the range is reported as an invalid date.
                        val startDate = try {
                            // SimpleDateFormat is lenient by default, so a day beyond the month's
                            // length rolls forward; day 31 in a 30-day month parses as the 1st of
                            // the next month.
                            SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(fragment.startDate)
                        } catch (e: ParseException) {
                            null
                        }
                        val endDate = try {
                            SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(fragment.endDate)
                        } catch (e: ParseException) {
                            null
                        }

                        // A start equal to the end passes, giving a one-day range; only a start
                        // strictly after the end is refused.
                        if (startDate == null || endDate == null) {
                            Toast.makeText(fragment.requireContext(), "Invalid date", Toast.LENGTH_SHORT)
                                .show()
                        } else if (startDate.compareTo(endDate) > 0) {
                            Toast.makeText(
                                fragment.requireContext(),
                                "Start date cannot be greater than end date",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            StringFormatter.setRangeText(
                                StringBuilder().append(fragment.startDate).append(" - "),
                                fragment.endDate,
                                fragment.rangeSheetBinding.weekDaysTxtBs
                            )

                            if (fragment.startDate == "" && fragment.endDate == "") {
                                fragment.binding.subTitleTxt.setText("Select Range")
                            } else {
                                // Writing "start - end" here gives the seven-token subtitle that
                                // action 0 splits on its next open.
                                fragment.binding.subTitleTxt.setText(fragment.startDate + " - " + fragment.endDate)
                            }

                            if (fragment.startDate == "" && fragment.endDate == "") {
                                fragment.startDate =
                                    DateUtils.getCurrentMonthShortName() + " " + DateUtils.getTodayDayOfMonth()
                                fragment.endDate =
                                    DateUtils.getCurrentMonthShortName() + " " + DateUtils.getTodayDayOfMonth()
                            }

                            // The strings are copied into locals so the coroutine filters with the
                            // values present at this click.
                            val start = fragment.startDate
                            val end = fragment.endDate
                            // Filtering runs on the IO dispatcher in a new scope that is not tied
                            // to the fragment.
                            CoroutineScope(Dispatchers.IO).launch {
                                filterWeightsCoroutine(fragment, start, end)
                            }

                            // The sheet closes only on this path; every rejected input shows a
                            // toast and leaves the sheet open for correction.
                            fragment.tableView.value.dismiss()
                        }
                    } else {
                        Toast.makeText(fragment.requireContext(), "Invalid date", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    // An empty day, month or year field on either side rejects the range before
                    // any parsing.
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please select all fields",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
