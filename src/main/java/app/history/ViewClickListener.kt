/*
 * One listener class serves every control of the range sheet, and the action fixed at construction
 * picks the branch. Branch 0 wires the sheet's cancel and save buttons to new instances with
 * actions 5 and 6, so saving reaches the filtering branch.
 */
package app.history

import android.view.View
import android.widget.Toast
import app.challenges.ui.HealthHistoryAdapter
import app.helpers.DateEditHelper
import app.ui.core.StringFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.AppDateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The BMI tab's range filter, as the other tabs' range listeners: 0 opens the range sheet on this
 * week (or on the range shown), 1 to 4 open the start month, start year, end month and end year
 * popups, 5 closes the sheet, and any other action filters the readings by the chosen range.
 */
@Suppress("UNCHECKED_CAST")
class ViewClickListener(private val fragment: BmiHistoryFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val sheet = fragment.viewModel
        when (action) {
            0 -> {
                HealthHistoryAdapter.sharedHelper?.setIconVisible(false)
                fragment.rangeDialog.value.setContentView(sheet.rootView)
                fragment.rangeDialog.value.show()
                val shown = fragment.binding.subTitleTxt.text.toString()
                // When the subtitle still shows the select-range prompt, no range has been chosen
                // yet, so the sheet starts from the first and last entries of the current week.
                val range = if (shown.contains(fragment.resources.getString(com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R.string.select_range))) {
                    val week = AppDateUtils.getCurrentWeekDates()
                    "${week[0]} - ${week[week.size - 1]}"
                } else shown
                // The text is read as seven space-separated parts: month, day and year, a dash,
                // then month, day and year. parts[3] is the dash and is skipped, and a string with
                // fewer parts throws IndexOutOfBoundsException.
                val parts = range.split(" ")
                sheet.startMonthRange.text = parts[0]
                // Days are padded to two digits, so 5 becomes 05, matching the dd of the format
                // used to parse on save.
                sheet.startDayRange.setText(parts[1].padStart(2, '0'))
                sheet.startTimeAmPmBs.text = parts[2]
                sheet.endMonthRange.text = parts[4]
                sheet.endDayRange.setText(parts[5].padStart(2, '0'))
                sheet.endTmAmPmBs.text = parts[6]
                StringFormatter.setRangeText(StringBuilder("${parts[0]} ${parts[1]} ${parts[2]} - "), "${parts[4]} ${parts[5]} ${parts[6]}", sheet.weekDaysTxtBs)
                sheet.cancelButtonTimeBs.setOnClickListener(ViewClickListener(fragment, 5))
                sheet.saveButtonTimeBs.setOnClickListener(ViewClickListener(fragment, 6))
            }
            // Action 1 starts rangeSheetFocusCoroutine on the main dispatcher in a new scope and
            // returns at once.
            1 -> CoroutineScope(Dispatchers.Main).launch { rangeSheetFocusCoroutine(fragment) }
            2 -> DateEditHelper.showYearPicker(fragment.requireContext(), sheet.amPmBs, fragment.ageGroupListeners as Map<Int, () -> Any?>)
            3 -> DateEditHelper.showMonthPicker(fragment.requireContext(), sheet.end2TimeClBs, fragment.monthAddListeners as Map<Int, () -> Any?>)
            4 -> DateEditHelper.showYearPicker(fragment.requireContext(), sheet.endAmPmBs, fragment.ageGroupAltListeners as Map<Int, () -> Any?>)
            5 -> fragment.rangeDialog.value.dismiss()
            else -> {
                val startDay = sheet.startDayRange.text.toString()
                val endDay = sheet.endDayRange.text.toString()
                val start = "${sheet.startMonthRange.text} $startDay ${sheet.startTimeAmPmBs.text}"
                val end = "${sheet.endMonthRange.text} $endDay ${sheet.endTmAmPmBs.text}"
                // A missing or non-numeric day gives null, which is not in 1..31, so it gets the
                // same toast and the sheet stays open.
                if (startDay.toIntOrNull() !in 1..31 || endDay.toIntOrNull() !in 1..31) {
                    Toast.makeText(fragment.requireContext(), "Invalid date", Toast.LENGTH_SHORT).show()
                    return
                }
                val format = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
                // Equal start and end dates pass, since only a strictly later start is rejected.
                // Text that does not match the format makes parse throw rather than return null.
                if (format.parse(start)!! > format.parse(end)) {
                    Toast.makeText(fragment.requireContext(), "Start date cannot be greater than end date", Toast.LENGTH_SHORT).show()
                    return
                }
                // The subtitle is written before filtering, so reopening the sheet with action 0
                // reads this range back.
                fragment.binding.subTitleTxt.text = "$start - $end"
                // The filter runs on the IO dispatcher in a new scope that nothing here cancels,
                // and the dialog is dismissed without waiting for it.
                CoroutineScope(Dispatchers.IO).launch { BmiHistoryFilter(fragment, start, end) }
                fragment.rangeDialog.value.dismiss()
            }
        }
    }
}
