/*
 * Handles the history screen's clicks: the action code given to the constructor picks one
 * behaviour per instance. Code 0 shows an interstitial ad, 1 opens the date-range sheet, 2 opens
 * the delete dialog, 3 to 6 open month and year pickers, 7 closes the sheet, and any other code
 * saves the range. All state lives in HistoryFragment and its viewModel. Code 1 fills the six day,
 * month and year fields and installs listeners 7 and 8 on the sheet's buttons. Saving reads those
 * fields back, validates them, writes startDate and endDate to the fragment and starts
 * filterStepsByDateRange on the IO dispatcher.
 */
package app.dispatch

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.Toast
import app.binding.DialogBinding
import app.challenges.ui.HistoryAdapter
import app.challenges.ui.SwitchClickListener
import app.challenges2.ChallengeLambdas
import app.challenges2.DialogDismissListener
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.home.HistoryFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.helpers.DateEditHelper

/**
 * One class serves many buttons: each instance is bound to one action code when it is built, and
 * onClick switches on that code. Adding a behaviour means adding a branch and building the
 * listener with the new code.
 */
class HistoryClickListener(
    private val fragment: HistoryFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The ad is shown only when the fragment is attached to a HomeActivity; otherwise
                // the click does nothing. The second lambda runs HistoryMonthAction with code 1.
                val activity = fragment.getActivity()
                if (activity != null && activity is HomeActivity) {
                    IkemeAdsManager.showIkemInterAd(
                        activity,
                        "History Fragment",
                        { ChallengeLambdas.INSTANCE_1(it) },
                        { HistoryMonthAction(fragment, 1)() },
                        "history_back"
                    )
                }
            }
            1 -> {
                // Hides the shared loading indicator through the adapter's static helper before
                // the sheet appears.
                HistoryAdapter.sharedHelper.setLoadingVisible(false)
                // The content view is set on every open, before show() is called.
                fragment.lazyRanges.value.setContentView(fragment.viewModel.rootView)
                fragment.lazyRanges.value.show()
                // The first and last entries of the current week's list become the default range.
                // Each entry is cast to String and must split on spaces into month, day and year.
                val rangeList = DateUtils.getCurrentWeekDates()
                val rangeStart = rangeList[0] as String
                val rangeEnd = rangeList[rangeList.size - 1] as String
                Log.d(
                    "health_ttag",
                    "init: startDate: " + fragment.startDate + ", endDate: " + fragment.endDate
                )
                val historyAdapter: HistoryAdapter? = fragment.adapter
                // Leaves selection mode before the sheet opens: selected items are cleared and
                // notifyDataSetChanged redraws every row without a selection.
                if (historyAdapter != null && historyAdapter.selectionMode) {
                    val selectedItems = historyAdapter.selectedItems
                    if (selectedItems != null && !selectedItems.isEmpty()) {
                        selectedItems.clear()
                    }
                    historyAdapter.selectionMode = false
                    historyAdapter.notifyDataSetChanged()
                }
                // The match is case-sensitive because ignoreCase is false. While the label still
                // contains the select_range text, the current week is used. Otherwise the range
                // shown in the label is parsed back into the fields.
                if (fragment.binding.rangeTxtHistory.getText().contains(
                        fragment.getResources().getString(R.string.select_range),
                        false
                    )
                ) {
                    // Range entries are "month day year"
                    var startDay = rangeStart.split(" ")[1]
                    val startMonth = rangeStart.split(" ")[0]
                    val startYear = rangeStart.split(" ")[2]
                    var endDay = rangeEnd.split(" ")[1]
                    val endMonth = rangeEnd.split(" ")[0]
                    val endYear = rangeEnd.split(" ")[2]
                    // Days below 10 get a leading zero, so 7 becomes 07, matching the two-digit dd
                    // pattern used when saving. toInt throws NumberFormatException if the day part
                    // is not numeric.
                    if (startDay.toInt() < 10) {
                        startDay = "0" + startDay
                    }
                    if (endDay.toInt() < 10) {
                        endDay = "0" + endDay
                    }
                    fragment.viewModel.startDayRange.setText(startDay)
                    fragment.viewModel.startMonthRange.setText(startMonth)
                    // Years are written into startTimeAmPmBs and endTmAmPmBs, and the save branch
                    // reads them back from those fields as years.
                    fragment.viewModel.startTimeAmPmBs.setText(startYear)
                    fragment.viewModel.endDayRange.setText(endDay)
                    fragment.viewModel.endMonthRange.setText(endMonth)
                    fragment.viewModel.endTmAmPmBs.setText(endYear)
                    fragment.startDate = "$startMonth $startDay $startYear"
                    fragment.endDate = "$endMonth $endDay $endYear"
                    fragment.viewModel.weekDaysTxtBs
                        .setText(fragment.startDate + " - " + fragment.endDate)
                } else {
                    // Shown range text is "month day year - month day year"
                    val rangeParts = fragment.binding.rangeTxtHistory.getText().split(" ")
                    // The indices come from splitting on single spaces: 0 to 2 are the start
                    // month, day and year, 3 is the dash, and 4 to 6 are the end. A label with
                    // extra or missing spaces shifts these indices or runs past the end of the
                    // list.
                    fragment.viewModel.startDayRange.setText(rangeParts[1])
                    fragment.viewModel.startMonthRange.setText(rangeParts[0])
                    fragment.viewModel.startTimeAmPmBs.setText(rangeParts[2])
                    fragment.viewModel.endDayRange.setText(rangeParts[5])
                    fragment.viewModel.endMonthRange.setText(rangeParts[4])
                    fragment.viewModel.endTmAmPmBs.setText(rangeParts[6])
                    fragment.startDate =
                        rangeParts[0] + " " + rangeParts[1] + " " + rangeParts[2]
                    fragment.endDate =
                        rangeParts[4] + " " + rangeParts[5] + " " + rangeParts[6]
                    fragment.viewModel.weekDaysTxtBs
                        .setText(fragment.startDate + " - " + fragment.endDate)
                }
                // New listeners are installed on every open, replacing earlier ones. Cancel gets
                // code 7, and save gets code 8, which falls into the else branch.
                fragment.viewModel.cancelButtonTimeBs
                    .setOnClickListener(HistoryClickListener(fragment, 7))
                fragment.viewModel.saveButtonTimeBs
                    .setOnClickListener(HistoryClickListener(fragment, 8))
            }
            2 -> {
                // The hint is only shown when an adapter exists and nothing is selected
                if (fragment.adapter?.selectedItems?.isEmpty() == true) {
                    // With no adapter, the safe-call chain yields null rather than true, so the
                    // dialog below still opens. A Toast duration of 0 equals LENGTH_SHORT.
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please long press an item to delete",
                        0
                    ).show()
                    return
                }
                // The dialog layout is inflated on every click, so each dialog gets fresh views
                // and buttons.
                val dialogBinding: DialogBinding =
                    DialogBinding.inflateDeleteDialog(fragment.getLayoutInflater())
                val dialog: AlertDialog =
                    AlertDialog.Builder(fragment.requireContext()).setView(dialogBinding.rootLayout).create()
                // Because it is not cancelable, a back press or an outside touch does not dismiss
                // it.
                dialog.setCancelable(false)
                dialog.getWindow()?.let { window ->
                    window.setBackgroundDrawable(ColorDrawable(0))
                }
                dialogBinding.secondaryButton
                    .setOnClickListener(SwitchClickListener(5, fragment, dialog))
                // Cancel only closes the dialog (code 3); the selected days are deleted by the
                // confirm button alone.
                dialogBinding.primaryButton
                    .setOnClickListener(DialogDismissListener(dialog, 3))
                dialog.show()
            }
            3 -> {
                // Before a picker opens, focus leaves the day field being edited. If the start day
                // field lacks focus, the end day field's focus is cleared whether or not it holds
                // it. Codes 4 to 6 repeat the same sequence.
                if (fragment.viewModel.startDayRange.hasFocus()) {
                    fragment.viewModel.startDayRange.clearFocus()
                } else {
                    fragment.viewModel.endDayRange.clearFocus()
                }
                // The keyboard is hidden through the clicked view, which also anchors the month
                // popup. The start month passes monthLabelHandlers.
                DateUtils.hideKeyboard(fragment.viewModel.start2TimeClBs)
                DateEditHelper.showMonthPicker(
                    fragment.requireContext(),
                    fragment.viewModel.start2TimeClBs,
                    fragment.monthLabelHandlers
                )
            }
            4 -> {
                if (fragment.viewModel.startDayRange.hasFocus()) {
                    fragment.viewModel.startDayRange.clearFocus()
                } else {
                    fragment.viewModel.endDayRange.clearFocus()
                }
                DateUtils.hideKeyboard(fragment.viewModel.amPmBs)
                // The start year's popup sets start years (rangeSelectHandlers) and the end year's
                // popup end years (rangeLabelHandlers).
                DateEditHelper.showYearPicker(
                    fragment.requireContext(),
                    fragment.viewModel.amPmBs,
                    fragment.rangeSelectHandlers
                )
            }
            5 -> {
                if (fragment.viewModel.startDayRange.hasFocus()) {
                    fragment.viewModel.startDayRange.clearFocus()
                } else {
                    fragment.viewModel.endDayRange.clearFocus()
                }
                DateUtils.hideKeyboard(fragment.viewModel.end2TimeClBs)
                // The end month passes monthSelectHandlers, a different handler set from the start
                // month's.
                DateEditHelper.showMonthPicker(
                    fragment.requireContext(),
                    fragment.viewModel.end2TimeClBs,
                    fragment.monthSelectHandlers
                )
            }
            6 -> {
                if (fragment.viewModel.startDayRange.hasFocus()) {
                    fragment.viewModel.startDayRange.clearFocus()
                } else {
                    fragment.viewModel.endDayRange.clearFocus()
                }
                DateUtils.hideKeyboard(fragment.viewModel.endAmPmBs)
                DateEditHelper.showYearPicker(
                    fragment.requireContext(),
                    fragment.viewModel.endAmPmBs,
                    fragment.rangeLabelHandlers
                )
            }
            7 -> {
                // Reading value creates the lazy sheet if it was never opened; dismiss runs only
                // when that value is non-null.
                val value = fragment.lazyRanges.value
                value?.dismiss()
            }
            else -> {
                // Locale.ENGLISH makes MMM parse English short month names. A string that cannot
                // be parsed makes parse throw ParseException.
                val simpleDateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
                val startDay = fragment.viewModel.startDayRange.getText().toString()
                val startMonth = fragment.viewModel.startMonthRange.getText().toString()
                val endDay = fragment.viewModel.endDayRange.getText().toString()
                val endMonth = fragment.viewModel.endMonthRange.getText().toString()
                val startYear = fragment.viewModel.startTimeAmPmBs.getText().toString()
                val endYear = fragment.viewModel.endTmAmPmBs.getText().toString()
                // These are assigned before the checks below, so the fragment keeps these strings
                // even when a check returns early and the sheet stays open.
                fragment.startDate = "$startMonth $startDay $startYear"
                fragment.endDate = "$endMonth $endDay $endYear"
                if (startDay == "" || startMonth == "" || endDay == "" || endMonth == "" || startYear == "" || endYear == "") {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please select all fields",
                        0
                    ).show()
                    return
                } else if (startDay.toInt() < 1 || startDay.toInt() > 31 || endDay.toInt() < 1 || endDay.toInt() > 31) {
                    Toast.makeText(fragment.requireContext(), "Invalid date", Toast.LENGTH_SHORT).show()
                    return
                }
                if (fragment.startDate != null && fragment.endDate != null && fragment.startDate != "" && fragment.endDate != "") {
                    val parsedStart = simpleDateFormat.parse(fragment.startDate)
                    val parsedEnd = simpleDateFormat.parse(fragment.endDate)
                    // Only a start strictly after the end is rejected, so a one-day range with
                    // equal dates passes. With SimpleDateFormat's default lenient parsing, a day
                    // past the month's end rolls over: day 31 of a 30-day month parses as the 1st
                    // of the following month.
                    if (parsedStart != null && parsedEnd != null && parsedStart.getTime() > parsedEnd.getTime()) {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Start date cannot be greater than end date",
                            0
                        ).show()
                        return
                    }
                }
                fragment.viewModel.weekDaysTxtBs
                    .setText(fragment.startDate + " - " + fragment.endDate)
                if (fragment.startDate == "" && fragment.endDate == "") {
                    fragment.binding.rangeTxtHistory.setText("Select Range")
                } else {
                    // The label now holds start - end, the form that the sheet-opening branch
                    // parses back by space index.
                    fragment.binding.rangeTxtHistory
                        .setText(fragment.startDate + " - " + fragment.endDate)
                }
                if (fragment.startDate == "" && fragment.endDate == "") {
                    fragment.startDate = DateUtils.getCurrentMonthShortName() + " " +
                        DateUtils.getTodayDayOfMonth()
                    fragment.endDate = DateUtils.getCurrentMonthShortName() + " " +
                        DateUtils.getTodayDayOfMonth()
                }
                // Copied into locals so the coroutine filters this click's range even if the
                // fragment's fields change before it runs.
                val startDate = fragment.startDate
                val endDate = fragment.endDate
                // A new CoroutineScope on Dispatchers.IO is created for each save. Filtering
                // starts there, while the sheet is dismissed at once on the click's thread without
                // waiting for it.
                CoroutineScope(Dispatchers.IO).launch {
                    filterStepsByDateRange(fragment, startDate, endDate)
                }
                fragment.lazyRanges.value.dismiss()
            }
        }
    }
}
