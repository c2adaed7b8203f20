/*
 * Handles clicks for the blood sugar range bottom sheet, and the integer action chosen at
 * construction selects the behavior. Action 0 opens the sheet, fills its six date fields and
 * registers new instances of this class with actions 5 and 6 on the cancel and save buttons.
 * Actions 1 to 4 open month and year pickers whose callbacks come from the owner, and 5 dismisses
 * the sheet. Any other action validates the fields, writes owner.rangeStart, owner.rangeEnd and
 * the subtitle, then loads history on a background thread. The subtitle text written on save is
 * what action 0 parses the next time the sheet opens.
 */
package app.history

import android.util.Log
import android.view.View
import app.helpers.DateEditHelper.showMonthPicker as showMonthPopup
import app.helpers.DateEditHelper.showYearPicker as showYearPopup
import app.ui.core.StringFormatter
import kotlin.jvm.internal.AppDateUtils
import kotlin.jvm.internal.AppDateUtils.getCurrentWeekDates
import kotlin.jvm.internal.AppDateUtils.hideKeyboard
import android.widget.Toast
import app.challenges.ui.HealthHistoryAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RangeSheetClickListener2(
    val owner: SugarHistoryFragment,

    val action: Int
)  : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0->{
                HealthHistoryAdapter.sharedHelper?.setIconVisible(false)

                (owner.healthLazy.value as BottomSheetDialog).setContentView(owner.filterBinding.rootView)
                (owner.healthLazy.value as BottomSheetDialog).show()
                // Each returned string is split on spaces and read as month, day and year at
                // indices 0, 1 and 2, so both strings need at least three space-separated parts.
                val dates = getCurrentWeekDates()
                val startDate = dates[0]
                val endDate = dates[1]
                // This logs the range left from the previous selection, before the branches below
                // overwrite it.
                Log.i("health_ttag", "init: startDate: ${owner.rangeStart}, endDate: " + owner.rangeEnd)
                // Opening the sheet ends multi-selection: the selected entries are cleared, the
                // flag is turned off and the list is redrawn.
                if (SugarHistoryFragment.sugarAdapter?.bloodSugarSelectionMode == true) {
                    if (SugarHistoryFragment.sugarAdapter?.selectedBloodSugar?.size!! > 0) {
                        SugarHistoryFragment.sugarAdapter?.selectedBloodSugar?.clear()
                    }
                    SugarHistoryFragment.sugarAdapter?.bloodSugarSelectionMode = false
                    SugarHistoryFragment.sugarAdapter?.notifyDataSetChanged()
                }
                // While the subtitle still shows the select range prompt, no range has been
                // applied yet, so the fields are filled from the current week; otherwise they are
                // filled from the subtitle.
                if(owner.binding.subTitleTxt.text.contains(owner.resources.getString(R.string.select_range) )){
                    var sDay =startDate.split(" ")[1]
                    val sMon =startDate.split(" ")[0]
                    val sYear =startDate.split(" ")[2]
                    var eDay =endDate.split(" ")[1]
                    val eMon =endDate.split(" ")[0]
                    val eYear =endDate.split(" ")[2]

                    // Days below 10 get a leading zero, for example "5" becomes "05", so the
                    // stored range reads like "Mar 05 2024" and lines up with the two-digit day in
                    // the "MMM dd yyyy" pattern used on save.
                    if (sDay.toInt()<10){
                        sDay = "0$sDay"
                    }
                    if (eDay.toInt()<10){
                        eDay = "0$eDay"
                    }
                    owner.filterBinding.startDayRange.setText((sDay))
                    owner.filterBinding.startMonthRange.setText((sMon))
                    owner.filterBinding.startTimeAmPmBs.setText((sYear))

                    owner.filterBinding.endDayRange.setText((eDay))
                    owner.filterBinding.endMonthRange.setText((eMon))
                    owner.filterBinding.endTmAmPmBs.setText((eYear))
                    owner.rangeStart= "$sMon $sDay $sYear"
                    owner.rangeEnd = "$eMon $eDay $eYear"
                    StringFormatter.setRangeText(StringBuilder("${owner.rangeStart} - "),owner.rangeEnd,owner.filterBinding.weekDaysTxtBs)


                }else{
                    // The range text reads "MMM dd yyyy - MMM dd yyyy"; index 3 is the dash
                    owner.filterBinding.startDayRange.setText(owner.binding.subTitleTxt.text.split(" ")[1])
                    owner.filterBinding.startMonthRange.setText(owner.binding.subTitleTxt.text.split(" ")[0])
                    owner.filterBinding.startTimeAmPmBs.setText(owner.binding.subTitleTxt.text.split(" ")[2])

                    owner.filterBinding.endDayRange.setText((owner.binding.subTitleTxt.text.split(" ")[5]))
                    owner.filterBinding.endMonthRange.setText((owner.binding.subTitleTxt.text.split(" ")[4]))
                    owner.filterBinding.endTmAmPmBs.setText((owner.binding.subTitleTxt.text.split(" ")[6]))
                    // Each token is re-split from the subtitle; for "Jan 01 2024 - Jan 07 2024"
                    // this gives rangeStart "Jan 01 2024" and rangeEnd "Jan 07 2024".
                    owner.rangeStart= "${owner.binding.subTitleTxt.text.split(" ")[0]} ${owner.binding.subTitleTxt.text.split(" ")[1]} ${owner.binding.subTitleTxt.text.split(" ")[2]}"
                    owner.rangeEnd = "${owner.binding.subTitleTxt.text.split(" ")[4]} ${owner.binding.subTitleTxt.text.split(" ")[5]} ${owner.binding.subTitleTxt.text.split(" ")[6]}"
                    StringFormatter.setRangeText(StringBuilder("${owner.rangeStart} - "),owner.rangeEnd,owner.filterBinding.weekDaysTxtBs)

                }



                // The listeners are installed again every time the sheet opens; action 5 only
                // dismisses and 6 falls through to the save branch at the end of the when.
                owner.filterBinding.cancelButtonTimeBs.setOnClickListener(
                    RangeSheetClickListener2(owner, 5)
                )

                owner.filterBinding.saveButtonTimeBs.setOnClickListener(
                    RangeSheetClickListener2(owner, 6)
                )
            }
            1->{
                // Actions 1 and 2 work on the start date and 3 and 4 on the end date; focus is
                // cleared and the keyboard hidden so the day field's keyboard does not stay over
                // the popup.
                owner.filterBinding.startDayRange.clearFocus()
                hideKeyboard(owner.filterBinding.startDayRange)
                // The month popup is anchored to the start month container and reports the choice
                // through the owner's monthSelectActions.
                showMonthPopup(
                    owner.requireContext(),
                    owner.filterBinding.start2TimeClBs,
                    owner.monthSelectActions
                )
            }
            2->{
                owner.filterBinding.startDayRange.clearFocus()
                hideKeyboard(owner.filterBinding.startDayRange)
                // The year popup for the start date is anchored to amPmBs and uses the owner's
                // rangeSelectActions.
                showYearPopup(
                    owner.requireContext(),
                    owner.filterBinding.amPmBs,
                    owner.rangeSelectActions
                )
            }
            3->{
                owner.filterBinding.endDayRange.clearFocus()
                hideKeyboard(owner.filterBinding.endDayRange)
                // The end date uses its own container and the owner's monthHandlers, so a start
                // pick never writes to the end fields.
                showMonthPopup(
                    owner.requireContext(),
                    owner.filterBinding.end2TimeClBs,
                    owner.monthHandlers
                )
            }
            4->{
                owner.filterBinding.endDayRange.clearFocus()
                hideKeyboard(owner.filterBinding.endDayRange)
                showYearPopup(
                    owner.requireContext(),
                    owner.filterBinding.endAmPmBs,
                    owner.rangeHandlers
                )
            }
            // Cancel closes the sheet without reading the fields or starting a load.
            5->{
                (owner.healthLazy.value as BottomSheetDialog).dismiss()
            }
            else->{
                // Save is action 6, but any action not matched above also lands in this branch.
                val day1 = owner.filterBinding.startDayRange.text.toString()
                val day2 = owner.filterBinding.endDayRange.text.toString()
                val mon1 = owner.filterBinding.startMonthRange.text.toString()
                val mon2 = owner.filterBinding.endMonthRange.text.toString()
                val year1 = owner.filterBinding.startTimeAmPmBs.text.toString()
                val year2 = owner.filterBinding.endTmAmPmBs.text.toString()
                // Both strings are written before any check, so the owner holds the typed values
                // even when a toast below rejects them.
                owner.rangeStart = "$mon1 $day1 $year1"
                owner.rangeEnd = "$mon2 $day2 $year2"
                if(day1.isNotEmpty() && mon1.isNotEmpty() && day2.isNotEmpty() && mon2.isNotEmpty() && year1.isNotEmpty() && year2.isNotEmpty()){
                    // The day fields are read only after all six fields are non-empty. Days that
                    // are not a number in 1..31 are rejected before parsing.
                    if(day1.toIntOrNull() in 1..31 && day2.toIntOrNull() in 1..31){
                        // The English locale lets month abbreviations such as "Jan" parse on any
                        // device language. SimpleDateFormat is lenient by default, so a day like
                        // 31 in February rolls into March instead of failing.
                        val startDate = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(owner.rangeStart)
                        val endDate = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(owner.rangeEnd)
                        // Only a start strictly after the end is rejected, so a single-day range
                        // with equal dates is allowed; the early return leaves the sheet open for
                        // correction.
                        if (startDate.compareTo(endDate)>0){
                            Toast.makeText(owner.requireContext(), "Start date cannot be greater than end date", Toast.LENGTH_SHORT).show()
                            return
                        }
                        StringFormatter.setRangeText(StringBuilder("${owner.rangeStart} - "),owner.rangeEnd,owner.filterBinding.weekDaysTxtBs)
                        if(owner.rangeStart == "" && owner.rangeEnd  == ""){
                            owner.binding.subTitleTxt.text = "Select Range"
                        }else{
                            // The subtitle is written as "start - end", which is the seven-token
                            // form the action 0 branch splits when the sheet is opened again.
                            owner.binding.subTitleTxt.text = "${owner.rangeStart} - ${owner.rangeEnd}"
                        }
                        if(owner.rangeStart == "" && owner.rangeEnd  == ""){
                            val dateUtils = AppDateUtils
                            owner.rangeStart = "${dateUtils.getCurrentMonthShortName()} ${dateUtils.getTodayDayOfMonth()}"
                            owner.rangeEnd = "${dateUtils.getCurrentMonthShortName()} ${dateUtils.getTodayDayOfMonth()}"
                        }
                        // The values are copied into locals before launching, so the load uses
                        // this range even if the owner's fields change while it runs.
                        val start = owner.rangeStart
                        val end = owner.rangeEnd
                        // The history load runs on the IO dispatcher, and the sheet is dismissed
                        // straight away without waiting for it to finish.
                        CoroutineScope(Dispatchers.IO).launch {
                            LoadBloodSugarHistory(owner, start, end).load()
                        }
                        (owner.healthLazy.value as BottomSheetDialog).dismiss()
                    }else{
                        // This toast appears when either day is not a whole number from 1 to 31.
                        Toast.makeText(owner.requireContext(),"Invalid date",Toast.LENGTH_SHORT).show()
                    }
                }else{
                    // This toast appears when any of the six fields is empty; no date is parsed in
                    // this case.
                    Toast.makeText(owner.requireContext(),"Please select all fields",Toast.LENGTH_SHORT).show()
                }
            }

        }

    }
}
