package app.history

import android.util.Log
import android.view.View
import android.widget.Toast
import app.challenges.ui.HealthHistoryAdapter
import app.popup.WeekDatesPopup
import app.ui.core.StringFormatter
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One listener class serves every range-sheet control. actionId picks the action: 0 opens and
 * fills the sheet, 1 to 4 open month or year popups, 5 cancels, and any other value applies.
 */
class RangeSheetClickListener(private val fragment: WeightFragment, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                HealthHistoryAdapter.sharedHelper?.setIconVisible(false)

                fragment.tableView.value.setContentView(fragment.rangeBottomSheet.root)
                fragment.tableView.value.show()

                // Only the first and last entries are used. Each must have at least three
                // space-separated parts, "month day year", with a numeric day.
                val currentWeekDates = b_2.s()
                val startDate = currentWeekDates[0]
                val endDate = currentWeekDates[currentWeekDates.size - 1]
                Log.i(
                    "health_ttag",
                    "init: startDate: " + fragment.startDate + ", endDate: " + fragment.endDate
                )

                // Opening the sheet ends any multi-selection in the shared adapter: selected
                // weights are cleared and the whole list is redrawn.
                if (WeightFragment.adapter != null && WeightFragment.adapter?.weightSelectionMode == true) {
                    if (WeightFragment.adapter?.selectedWeight?.size!! > 0
                    ) WeightFragment.adapter?.selectedWeight?.clear()
                    WeightFragment.adapter?.weightSelectionMode = false
                    WeightFragment.adapter?.notifyDataSetChanged()
                }

                // This check is case-sensitive. While the label still shows the placeholder, the
                // fields are seeded from the current week; otherwise they come from the label's
                // own range.
                if (fragment.binding.rangeTxtHistory.text.contains(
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

                    // Days below 10 are zero-padded to match the "dd" pattern, so "7" becomes
                    // "07".
                    if (day.toInt() < 10) day = "0$day"
                    if (day2.toInt() < 10) day2 = "0$day2"

                    fragment.rangeBottomSheet.startDayRange.setText(day)
                    fragment.rangeBottomSheet.startMonthRange.setText(month)
                    fragment.rangeBottomSheet.startYearRange.setText(year)
                    fragment.rangeBottomSheet.endDayRange.setText(day2)
                    fragment.rangeBottomSheet.endMonthRange.setText(month2)
                    fragment.rangeBottomSheet.endYearRange.setText(year2)

                    // The dates are stored as "month day year", the order the apply branch parses
                    // with "MMM dd yyyy".
                    fragment.startDate = "$month $day $year"
                    fragment.endDate = "$month2 $day2 $year2"

                    StringFormatter.setRangeText(
                        StringBuilder().append(fragment.startDate).append(" - "),
                        fragment.endDate,
                        fragment.rangeBottomSheet.rangeTextView
                    )
                } else {
                    // The label is read as "month day year - month day year". Tokens 0 to 2 are
                    // the start, 3 is the dash and 4 to 6 are the end, the same shape apply
                    // writes. A label with fewer than seven tokens throws.
                    fragment.rangeBottomSheet.startDayRange.setText(
                        fragment.binding.rangeTxtHistory.text.split(" ")[1]
                    )
                    fragment.rangeBottomSheet.startMonthRange.setText(
                        fragment.binding.rangeTxtHistory.text.split(" ")[0]
                    )
                    fragment.rangeBottomSheet.startYearRange.setText(
                        fragment.binding.rangeTxtHistory.text.split(" ")[2]
                    )
                    fragment.rangeBottomSheet.endDayRange.setText(
                        fragment.binding.rangeTxtHistory.text.split(" ")[5]
                    )
                    fragment.rangeBottomSheet.endMonthRange.setText(
                        fragment.binding.rangeTxtHistory.text.split(" ")[4]
                    )
                    fragment.rangeBottomSheet.endYearRange.setText(
                        fragment.binding.rangeTxtHistory.text.split(" ")[6]
                    )

                    fragment.startDate = ((fragment.binding.rangeTxtHistory.text.split(" ")[0]) + " "
                            + fragment.binding.rangeTxtHistory.text.split(" ")[1]) + " " +
                            fragment.binding.rangeTxtHistory.text.split(" ")[2]

                    fragment.endDate = ((fragment.binding.rangeTxtHistory.text.split(" ")[4]) + " "
                            + fragment.binding.rangeTxtHistory.text.split(" ")[5]) + " " +
                            fragment.binding.rangeTxtHistory.text.split(" ")[6]

                    StringFormatter.setRangeText(
                        StringBuilder().append(fragment.startDate).append(" - "),
                        fragment.endDate,
                        fragment.rangeBottomSheet.rangeTextView
                    )
                }

                // The buttons are rebound on every open. Action 6 reaches the else branch, which
                // applies the range.
                fragment.rangeBottomSheet.cancelButton.setOnClickListener(
                    RangeSheetClickListener(
                        fragment,
                        5
                    )
                )
                fragment.rangeBottomSheet.applyButton.setOnClickListener(
                    RangeSheetClickListener(
                        fragment,
                        6
                    )
                )
            }

            1 -> {
                // Only one day field loses focus: the start one if it has focus, otherwise the end
                // one.
                if (fragment.rangeBottomSheet.startDayRange.hasFocus())
                    fragment.rangeBottomSheet.startDayRange.clearFocus()
                else
                    fragment.rangeBottomSheet.endDayRange.clearFocus()

                b_2.E(fragment.rangeBottomSheet.startDayRange)

                WeekDatesPopup.showMonthPopup(
                    fragment.requireContext(),
                    fragment.rangeBottomSheet.start2TimeClBs,
                    fragment.monthClickHandlers
                )
            }

            2 -> {
                if (fragment.rangeBottomSheet.startDayRange.hasFocus())
                    fragment.rangeBottomSheet.startDayRange.clearFocus()
                else
                    fragment.rangeBottomSheet.endDayRange.clearFocus()

                b_2.E(fragment.rangeBottomSheet.startDayRange)

                WeekDatesPopup.showYearPopup(
                    fragment.requireContext(),
                    fragment.rangeBottomSheet.amPmBs,
                    fragment.yearLabelHandlers
                )
            }

            3 -> {
                if (fragment.rangeBottomSheet.startDayRange.hasFocus())
                    fragment.rangeBottomSheet.startDayRange.clearFocus()
                else
                    fragment.rangeBottomSheet.endDayRange.clearFocus()

                b_2.E(fragment.rangeBottomSheet.endDayRange)

                WeekDatesPopup.showMonthPopup(
                    fragment.requireContext(),
                    fragment.rangeBottomSheet.end2TimeClBs,
                    fragment.monthSelectors
                )
            }

            4 -> {
                if (fragment.rangeBottomSheet.startDayRange.hasFocus())
                    fragment.rangeBottomSheet.startDayRange.clearFocus()
                else
                    fragment.rangeBottomSheet.endDayRange.clearFocus()

                b_2.E(fragment.rangeBottomSheet.endDayRange)

                WeekDatesPopup.showYearPopup(
                    fragment.requireContext(),
                    fragment.rangeBottomSheet.endAmPmBs,
                    fragment.yearClickHandlers
                )
            }

            5 -> fragment.tableView.value.dismiss()
            else -> {
                val startDayString =
                    fragment.rangeBottomSheet.startDayRange.getText().toString()
                val startMonthString =
                    fragment.rangeBottomSheet.startMonthRange.getText().toString()
                val endDayString = fragment.rangeBottomSheet.endDayRange.getText().toString()
                val endMonthString =
                    fragment.rangeBottomSheet.endMonthRange.getText().toString()
                val startyear = fragment.rangeBottomSheet.startYearRange.getText().toString()
                val endyear = fragment.rangeBottomSheet.endYearRange.getText().toString()

                // The fragment dates are overwritten before any check, so rejected input still
                // leaves them holding the typed fields.
                fragment.startDate = "$startMonthString $startDayString $startyear"
                fragment.endDate = "$endMonthString $endDayString $endyear"

                // Empty fields are rejected first so the toInt calls below never see an empty
                // string. Non-digit text still throws.
                if (startDayString.isNotEmpty() && startMonthString.isNotEmpty() && endDayString.isNotEmpty()
                    && endMonthString.isNotEmpty() && startyear.isNotEmpty() && endyear.isNotEmpty()
                ) {
                    // Only 1 to 31 is checked. SimpleDateFormat is lenient by default, so day 31
                    // in a 30-day month parses as the 1st of the next month.
                    if (startDayString.toInt() >= 1 && startDayString.toInt() <= 31 && endDayString.toInt() >= 1 && endDayString.toInt() <= 31) {
                        // The month text must be an English month name, or parse throws
                        // ParseException.
                        val startDate =
                            SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(fragment.startDate)
                        val endDate =
                            SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(fragment.endDate)

                        // Equal start and end dates pass, which allows a one-day range.
                        if (startDate!!.compareTo(endDate) > 0) {
                            Toast.makeText(
                                fragment.requireContext(),
                                "Start date cannot be greater than end date",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            StringFormatter.setRangeText(
                                StringBuilder().append(fragment.startDate).append(" - "),
                                fragment.endDate,
                                fragment.rangeBottomSheet.rangeTextView
                            )

                            if (fragment.startDate == "" && fragment.endDate == "") {
                                fragment.binding.rangeTxtHistory.setText("Select Range")
                            } else {
                                fragment.binding.rangeTxtHistory.setText(fragment.startDate + " - " + fragment.endDate)
                            }

                            if (fragment.startDate == "" && fragment.endDate == "") {
                                fragment.startDate =
                                    fragment.defaultValuesProvider.getCurrentMonthShortName() + " " + fragment.defaultValuesProvider.todayDay
                                fragment.endDate =
                                    fragment.defaultValuesProvider.getCurrentMonthShortName() + " " + fragment.defaultValuesProvider.todayDay
                            }

                            // These are captured into locals so the coroutine sees this click's
                            // values even if the fragment fields change later.
                            val start = fragment.startDate
                            val end = fragment.endDate
                            // This runs on the IO dispatcher in a scope of its own, so dismissing
                            // the sheet below does not cancel it.
                            CoroutineScope(Dispatchers.IO).launch {
                                fragment.moveToLifecycle(start, end)
                            }

                            // The sheet closes only on a valid range; every failure branch leaves
                            // it open behind a toast.
                            fragment.tableView.value.dismiss()
                        }
                    } else {
                        Toast.makeText(fragment.requireContext(), "Invalid date", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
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
