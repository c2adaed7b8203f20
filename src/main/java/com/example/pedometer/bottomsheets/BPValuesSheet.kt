/*
 * Shows a bottom sheet for entering blood pressure values (systolic, diastolic and pulse fields)
 * with a date and time. Two panels share the sheet: the top one holds the value fields and a
 * date-time summary, and the bottom one edits month, year, day, hour, minute and AM/PM.
 * onCreateView must run first, because it checks the required views and builds binding, which
 * every later step reads. onViewCreated seeds the fields from the clock through getCurrentTime and
 * copies them into the selected fields, which the popups and the AM/PM toggle then change. The
 * save and add buttons hand the fragment to BPValuesSheetClickListener with action codes 6 and 5,
 * and dismissing clears HomeActivity.bpValuesSheet.
 */
package com.example.pedometer.bottomsheets

import app.binding.BPValuesSheetBinding
import app.history.BPSheetTarget
import app.repository.BloodSugarRepository
import app.sheets.BPValuesSheetClickListener
import app.views.ViewLookup
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.example.pedometer.ui.activities.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.DateUtils
import java.util.Calendar
import java.util.Locale

/**
 * binding and the selected date parts are lateinit and are set in onCreateView and onViewCreated,
 * so reading them earlier throws UninitializedPropertyAccessException.
 */
class BPValuesSheet : BottomSheetDialogFragment() {

    companion object {
        @JvmField
        var sharedState: BPSheetTarget? = null
    }

    /**
     * lazy defers building the repository until first use, since requireActivity throws while the
     * fragment is not attached to an activity.
     */
    private val viewModel: BloodSugarRepository by lazy {
        BloodSugarRepository(requireActivity().application)
    }
    lateinit var binding: BPValuesSheetBinding
    /**
     * Each selected* value is first set in onViewCreated from the text its view shows. Month and
     * year then change through the popup actions below, and AM/PM through the toggle.
     */
    lateinit var selectedMonth: String
    lateinit var selectedYear: String
    lateinit var selectedDay: String
    lateinit var selectedHour: String
    lateinit var selectedMinute: String
    lateinit var selectedAmPm: String
    var pendingDate: String? = null

    // Menu item id -> action for the month picker
    val monthItemActions: Map<Int, () -> Unit> = mapOf(
        R.id.item_jan to { selectedMonth = "Jan"; binding.monthDateTimeBp.text = selectedMonth },
        R.id.item_feb to { selectedMonth = "Feb"; binding.monthDateTimeBp.text = selectedMonth },
        R.id.item_mar to { selectedMonth = "Mar"; binding.monthDateTimeBp.text = selectedMonth },
        R.id.item_apr to { selectedMonth = "Apr"; binding.monthDateTimeBp.text = selectedMonth },
        R.id.item_may to { selectedMonth = "May"; binding.monthDateTimeBp.text = selectedMonth },
        R.id.item_jun to { selectedMonth = "Jun"; binding.monthDateTimeBp.text = selectedMonth },
        R.id.item_jul to { selectedMonth = "Jul"; binding.monthDateTimeBp.text = selectedMonth },
        R.id.item_aug to { selectedMonth = "Aug"; binding.monthDateTimeBp.text = selectedMonth },
        R.id.item_sep to { selectedMonth = "Sep"; binding.monthDateTimeBp.text = selectedMonth },
        R.id.item_oct to { selectedMonth = "Oct"; binding.monthDateTimeBp.text = selectedMonth },
        R.id.item_nov to { selectedMonth = "Nov"; binding.monthDateTimeBp.text = selectedMonth },
        R.id.item_dec to { selectedMonth = "Dec"; binding.monthDateTimeBp.text = selectedMonth },
    )

    // Menu item id -> action for the year picker
    val yearItemActions: Map<Int, () -> Unit> = mapOf(
        R.id.item_24 to { selectedYear = "2024"; binding.yearDateTimeBp.text = selectedYear },
        R.id.item_23 to { selectedYear = "2023"; binding.yearDateTimeBp.text = selectedYear },
        R.id.item_22 to { selectedYear = "2022"; binding.yearDateTimeBp.text = selectedYear },
        R.id.item_21 to { selectedYear = "2021"; binding.yearDateTimeBp.text = selectedYear },
        R.id.item_20 to { selectedYear = "2020"; binding.yearDateTimeBp.text = selectedYear },
        R.id.item_19 to { selectedYear = "2019"; binding.yearDateTimeBp.text = selectedYear },
    )

    /**
     * Reads the device clock in the default time zone and returns the hour and minute as two-digit
     * 12-hour strings plus "AM" or "PM".
     */
    fun getCurrentTime(): Triple<String, String, String> {
        val calendar = Calendar.getInstance()
        val hour24 = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val amOrPm = calendar.get(Calendar.AM_PM)

        val amPm = if (amOrPm == Calendar.AM) "AM" else "PM"
        // Hours above 12 are shifted and midnight reads 12. So 15:07 gives "03", "07", "PM", noon
        // stays "12" with "PM", and 00:30 gives "12", "30", "AM" (the save refuses hour 0).
        val hour12 = when {
            hour24 > 12 -> hour24 - 12
            hour24 == 0 -> 12
            else -> hour24
        }

        // Locale.ENGLISH keeps ASCII digits whatever the device locale, and %02d pads, so minute 5
        // becomes "05".
        val formattedHour12 = String.format(Locale.ENGLISH, "%02d", hour12)
        val formattedMinute = String.format(Locale.ENGLISH, "%02d", minute)

        return  Triple(formattedHour12,formattedMinute,amPm)
    }

    /**
     * Builds the dialog with the app's SheetDialog theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.SheetDialog)
    }

    /**
     * Fails fast if any required view is missing or has the wrong type, then stores the checked
     * views in binding before returning the root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater rather than the inflater parameter and passes no
        // parent, so the root's layout_ attributes are not applied at inflation.
        val root = layoutInflater.inflate(R.layout.bp_values_btm_sheet, null, false)
        val resources = root.resources

        // Throws NullPointerException with the resource name when the id is not found under root,
        // so a layout change fails here rather than as a later null.
        fun viewById(idResId: Int): View {
            return ViewLookup.findChildViewById(idResId, root)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(idResId)))
        }

        // _txt_time_bs is checked the same way but never stored, so removing it from the layout
        // makes onCreateView throw.
        if (ViewLookup.findChildViewById(R.id._txt_time_bs, root) as TextView? == null) {
            throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id._txt_time_bs)))
        }

        // Every lookup casts with as, which throws ClassCastException if the layout changes a
        // view's type. Lookups whose result is discarded only assert presence and type.
        run {
            val addBtn = viewById(R.id.add_btn_bp_values_sheet) as MaterialButton
            val amPmLayout = viewById(R.id.am_pm_bs) as ConstraintLayout
            val amPmSwitchImg = viewById(R.id.am_pm_switch_img) as ImageView
            viewById(R.id.arrow_down_end_month) as ImageView
            viewById(R.id.arrow_down_end_year) as ImageView
            val backImg = viewById(R.id.back_img_bp_values_sheet) as ImageView
            val bottomLayout = viewById(R.id.bottom_cl_bp_values_sheet) as ConstraintLayout
            viewById(R.id.bp_txt_bp_values_sheet) as TextView
            val cancelBtn = viewById(R.id.cancel_btn_bp_values_sheet) as MaterialButton
            viewById(R.id.change_dia_cl_bp_values_sheet) as ConstraintLayout
            viewById(R.id.change_pulse_cl_bp_values_sheet) as ConstraintLayout
            viewById(R.id.change_weight_cl_bmi_values_sheet) as ConstraintLayout
            val dateTimeLayout = viewById(R.id.date_time_cl_add_pulse) as ConstraintLayout
            viewById(R.id.date_time_txt_add_pulse_sheet) as TextView
            val dayText = viewById(R.id.day_date_time_bp) as AppCompatEditText
            viewById(R.id.dia_txt_bp_values_sheet) as TextView
            viewById(R.id.dia_unit_bp_values_sheet) as TextView
            val diaValText = viewById(R.id.dia_val_e_txt) as EditText
            val end2TimeLayout = viewById(R.id.end2_time_cl_bs) as ConstraintLayout
            val endAmPmLayout = viewById(R.id.end_am_pm_bs) as ConstraintLayout
            viewById(R.id.end_time_cl_bs) as ConstraintLayout
            val finalDateTime = viewById(R.id.final_date_time_bp) as TextView
            val finalDateTimeTxt = viewById(R.id.final_date_time_txt_add_pulse_sheet) as TextView
            viewById(R.id.guideline) as Guideline
            val hourText = viewById(R.id.hour_time_bp) as EditText
            val minuteText = viewById(R.id.minute_time_bp) as EditText
            val monthText = viewById(R.id.month_date_time_bp) as TextView
            viewById(R.id.pulse_txt_bp_val_sheet) as TextView
            viewById(R.id.pulse_unit_txt) as TextView
            val pulseValText = viewById(R.id.pulse_val_e_txt) as EditText
            val saveButton = viewById(R.id.save_button_weight_add_bs) as MaterialButton
            viewById(R.id.start2_time_cl_bs) as ConstraintLayout
            val startTimeAmPm = viewById(R.id.start_time_am_pm_bs) as TextView
            viewById(R.id.start_time_cl_bs) as ConstraintLayout
            viewById(R.id.sys_txt_bp_values_sheet) as TextView
            viewById(R.id.sys_unit_bp_values_sheet) as TextView
            val systolicValText = viewById(R.id.systolic_val_e_txt) as EditText
            viewById(R.id.textView20) as TextView
            viewById(R.id.to_txt_time_bs) as TextView
            val topLayout = viewById(R.id.top_cl_bp_values_sheet) as ConstraintLayout
            viewById(R.id.view_more_date_time_img) as ImageView
            viewById(R.id.weight_bs_range_cl) as ConstraintLayout
            val yearText = viewById(R.id.year_date_time_bp) as TextView

            // The arguments are positional, so their order must match the BPValuesSheetBinding
            // constructor, and root itself must be a ConstraintLayout.
            binding = BPValuesSheetBinding(
                root as ConstraintLayout, addBtn, amPmLayout, amPmSwitchImg,
                backImg, bottomLayout, cancelBtn, dateTimeLayout, dayText,
                diaValText, end2TimeLayout, endAmPmLayout, finalDateTime, finalDateTimeTxt,
                hourText, minuteText, monthText, pulseValText, saveButton,
                startTimeAmPm, systolicValText, topLayout, yearText
            )
        }

        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the activity's static reference so HomeActivity no longer holds this dismissed
        // sheet.
        HomeActivity.bpValuesSheet = null
    }

    /**
     * Runs after onCreateView, so binding is already set when the defaults are filled and the
     * listeners are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentMonth = DateUtils.getCurrentMonthShortName()
        println("current month: $currentMonth")
        selectedMonth = currentMonth
        // Opens on the top panel. The date-time row and the add and cancel buttons switch between
        // the two panels.
        binding.topClBpValuesSheet.visibility = View.VISIBLE
        binding.bottomClBpValuesSheet.visibility = View.GONE
        binding.monthDateTimeBp.text = selectedMonth

        // The year comes straight from Calendar, while the year menu can only set one of the
        // values in yearItemActions.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
        binding.yearDateTimeBp.text = currentYear
        val currentDay = DateUtils.getTodayDayOfMonth()
        binding.dayDateTimeBp.setText(currentDay)

        val currenttime = getCurrentTime()
        binding.hourTimeBp.setText(currenttime.first)
        binding.minuteTimeBp.setText(currenttime.second)
        binding.startTimeAmPmBs.text = currenttime.third

        val shortMonth = DateUtils.getCurrentMonthShortName()
        val day = DateUtils.getTodayDayOfMonth()
        val hour = currenttime.first
        val minute = currenttime.second
        val ampm = currenttime.third.lowercase()
        // Orders the summary as month, day, then hour:minute with the lower-cased marker: at
        // 15:07, with DateUtils giving "Mar" and "7", it reads "Mar 7 - 03:07 pm".
        binding.finalDateTimeTxtAddPulseSheet.text = "$shortMonth $day - $hour:$minute $ampm"

        // Reads back what the views now show, so every selected* field starts equal to the
        // displayed defaults. This must follow the setText calls above.
        selectedMonth = binding.monthDateTimeBp.text.toString()
        selectedYear = binding.yearDateTimeBp.text.toString()
        selectedDay = binding.dayDateTimeBp.text.toString()
        selectedHour = binding.hourTimeBp.text.toString()
        selectedMinute = binding.minuteTimeBp.text.toString()
        selectedAmPm = binding.startTimeAmPmBs.text.toString()

        val shortmonth2 = DateUtils.getCurrentMonthShortName()
        val day2 = DateUtils.getTodayDayOfMonth()
        val hour2 = currenttime.first
        val minute2 = currenttime.second
        val ampm2 = currenttime.third.lowercase()
        // The second summary line gets the same text as the first.
        binding.finalDateTimeBp.text = "$shortmonth2 $day2 - $hour2:$minute2 $ampm2"


        // Switches to the bottom edit panel, and values already typed in the top panel stay in
        // their views.
        binding.dateTimeClAddPulse.setOnClickListener {
            binding.topClBpValuesSheet.visibility = View.GONE
            binding.bottomClBpValuesSheet.visibility = View.VISIBLE
        }
        binding.backImgBpValuesSheet.setOnClickListener { dismiss() }
        // end2TimeClBs opens the month menu. Ids missing from monthItemActions are ignored, and
        // returning true marks the click as handled.
        binding.end2TimeClBs.setOnClickListener {
            val popup = PopupMenu(requireContext(), it)
            popup.menuInflater.inflate(R.menu.month_menu, popup.menu)
            popup.setOnMenuItemClickListener { item ->
                monthItemActions[item.itemId]?.invoke()
                true
            }
            popup.show()
        }
        // endAmPmBs opens the year menu, which works the same way through yearItemActions.
        binding.endAmPmBs.setOnClickListener {
            val popup = PopupMenu(requireContext(), it)
            popup.menuInflater.inflate(R.menu.year_menu, popup.menu)
            popup.setOnMenuItemClickListener { item ->
                yearItemActions[item.itemId]?.invoke()
                true
            }
            popup.show()
        }
        binding.amPmBs.setOnClickListener {
            // Any value other than "AM" flips to "AM", so from the clock-seeded start the toggle
            // alternates between the two.
            selectedAmPm = if (selectedAmPm == "AM") "PM" else "AM"
            binding.startTimeAmPmBs.text = selectedAmPm
        }
        // Passes a reference to this fragment and action code 6 to BPValuesSheetClickListener.
        binding.saveButtonWeightAddBs.setOnClickListener(BPValuesSheetClickListener(this, 6))


        // Applies the edited day and time (action 5 checks them), shows them in both summary lines
        // and returns to the top panel.
        binding.addBtnBpValuesSheet.setOnClickListener(BPValuesSheetClickListener(this, 5))
        // Returns to the top panel without rewriting the summary lines. Month, year and AM/PM
        // choices already made stay in the selected fields.
        binding.cancelBtnBpValuesSheet.setOnClickListener {
            binding.topClBpValuesSheet.visibility = View.VISIBLE
            binding.bottomClBpValuesSheet.visibility = View.GONE
        }


        (activity as? HomeActivity)?.logEvent("BP_edit_clicked")
    }
}
