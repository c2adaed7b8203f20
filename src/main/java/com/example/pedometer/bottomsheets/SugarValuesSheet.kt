/*
 * A bottom sheet for entering a blood sugar reading in mg/dL or mmol/L, together with the date and
 * time it was taken. onCreateView inflates the layout, checks that each required child exists and
 * has the expected type, and packs them into a SugarValuesBtmSheetBinding. onViewCreated then
 * fills the date, time and unit fields with current values and wires the listeners. Several
 * listeners open another sheet or picker on parentFragmentManager and dismiss this one, while
 * saving is handed to SugarSheetClickListener. State crosses sheets through static fields:
 * HomeActivity.sugarValuesSheet, which is cleared on dismiss, and the AddWeightSheet flags, which
 * are reset before that sheet is reopened.
 */
package com.example.pedometer.bottomsheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.SugarValuesBtmSheetBinding
import app.history.SugarSheetHolder
import app.repository.BloodSugarRepository
import app.sheets.SugarSheetClickListener
import app.sheets.SugarValuesSheetAction
import app.views.ViewLookup
import com.example.pedometer.ui.activities.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.DateUtils

@Suppress("PrivatePropertyName")
class SugarValuesSheet : BottomSheetDialogFragment() {


    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException, so listeners and onViewCreated depend on onCreateView
     * having run first.
     */
    lateinit var binding: SugarValuesBtmSheetBinding

    var pendingValue: String? = null
    /**
     * Set twice in onViewCreated: first from the helper's month name, then read back from
     * monthText, so it ends up holding the displayed text.
     */
    lateinit var selectedMonth: String

    // Initialize selectedYear with the current year
    lateinit var year: String

    // Initialize selectedDay with the current day
    lateinit var day: String

    // Initialize selectedHour with the current hour
    lateinit var hour: String

    // Initialize selectedMinute with the current minute
    lateinit var minute: String

    // Initialize selectedAmPm based on the current time
    lateinit var amPm: String
    /**
     * Built on first access, not at construction, from action code 0. If invoke() returns anything
     * other than a BloodSugarRepository, that first access throws ClassCastException.
     */
    private val sugarState by lazy {
        SugarValuesSheetAction(this, 0).invoke() as BloodSugarRepository
    }

    companion object{
        /**
         * Lives in the companion object, so one value is shared by every instance of this sheet
         * and outlives any single dialog.
         */
        var holder: SugarSheetHolder? = null

    }

    /**
     * Built at construction, and each action holds a reference to this sheet. The codes are not
     * month numbers: January maps to 4 through September to 12, then October to 1, November to 2
     * and December to 3.
     */
    val monthButtons =
        mapOf(
            R.id.item_jan to SugarValuesSheetAction(this, 4),
            R.id.item_feb to SugarValuesSheetAction(this, 5),
            R.id.item_mar to SugarValuesSheetAction(this, 6),
            R.id.item_apr to SugarValuesSheetAction(this, 7),
            R.id.item_may to SugarValuesSheetAction(this, 8),
            R.id.item_jun to SugarValuesSheetAction(this, 9),
            R.id.item_jul to SugarValuesSheetAction(this, 10),
            R.id.item_aug to SugarValuesSheetAction(this, 11),
            R.id.item_sep to SugarValuesSheetAction(this, 12),
            R.id.item_oct to SugarValuesSheetAction(this, 1),
            R.id.item_nov to SugarValuesSheetAction(this, 2),
            R.id.item_dec to SugarValuesSheetAction(this, 3),
        )

    /**
     * Six hour item IDs, from item_24 down to item_19, paired with codes 13 to 18 in that order.
     */
    val hourButtons =
        mapOf(
            R.id.item_24 to SugarValuesSheetAction(this, 13),
            R.id.item_23 to SugarValuesSheetAction(this, 14),
            R.id.item_22 to SugarValuesSheetAction(this, 15),
            R.id.item_21 to SugarValuesSheetAction(this, 16),
            R.id.item_20 to SugarValuesSheetAction(this, 17),
            R.id.item_19 to SugarValuesSheetAction(this, 18),

            )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Applying R.style.SheetDialog here styles the dialog window before any content view is
        // set.
        return BottomSheetDialog(requireContext(), R.style.SheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the fragment's own layoutInflater rather than the inflater parameter. With a null
        // root and attachToRoot false, the root's XML layout params are not resolved against a
        // parent.
        val dialog = this.layoutInflater.inflate(R.layout.sugar_values_btm_sheet, null, false)

        // Looks up a child of the inflated layout; the first missing one is reported by its resource name
        fun requireChild(id: Int): View =
            ViewLookup.findChildView(id, dialog)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(dialog.resources.getResourceName(id))
                )

        // The result is discarded, but the lookup still checks the layout: a missing ID throws
        // NullPointerException with its resource name, and a view of the wrong type throws
        // ClassCastException.
        requireChild(R.id._txt_time_bs) as TextView
        val addButton = requireChild(R.id.add_btn_sugar_values_sheet) as MaterialButton
        val amPmLayout = requireChild(R.id.am_pm_bs) as ConstraintLayout
        val amPmSwitch = requireChild(R.id.am_pm_switch) as ImageView
        requireChild(R.id.arrow_down_end_month) as ImageView
        requireChild(R.id.arrow_down_end_year) as ImageView
        val backImage = requireChild(R.id.back_img_sugar_values_sheet) as ImageView
        val bottomLayout = requireChild(R.id.bottom_cl_sugar_values_btm_sheet) as ConstraintLayout
        val cancelButton = requireChild(R.id.cancel_btn_sugar_values_sheet) as MaterialButton
        requireChild(R.id.change_sugar_cl_sugar_values_sheet) as ConstraintLayout
        val dateTimeLayout = requireChild(R.id.date_time_cl_sugar_values) as ConstraintLayout
        requireChild(R.id.date_time_txt_sugar_values_sheet) as TextView
        val dayText = requireChild(R.id.day_date_time_sugar) as AppCompatEditText
        val end2TimeLayout = requireChild(R.id.end2_time_cl_bs) as ConstraintLayout
        val endAmPmLayout = requireChild(R.id.end_am_pm_bs) as ConstraintLayout
        requireChild(R.id.end_time_cl_bs) as ConstraintLayout
        val finalDateTime = requireChild(R.id.final_date_time_sugar) as TextView
        val finalDateTimeText = requireChild(R.id.final_date_time_txt_sugar_values_sheet) as TextView
        requireChild(R.id.guideline) as Guideline
        val hourText = requireChild(R.id.hour_date_time_sugar) as EditText
        val mgCheckBox = requireChild(R.id.mg_btn_sugar_values) as CheckBox
        val minuteText = requireChild(R.id.minute_date_time_sugar) as EditText
        val mmCheckBox = requireChild(R.id.mm_btn_sugar_values) as CheckBox
        val monthText = requireChild(R.id.month_date_time_sugar) as TextView
        val saveButton = requireChild(R.id.save_button_weight_add_bs) as MaterialButton
        requireChild(R.id.start2_time_cl_bs) as ConstraintLayout
        val amPmText = requireChild(R.id.start_time_am_pm_bs) as TextView
        requireChild(R.id.start_time_cl_bs) as ConstraintLayout
        requireChild(R.id.sugar_txt_sugar_values_sheet) as TextView
        val sugarUnitTxt = requireChild(R.id.sugar_unit_txt) as TextView
        val sugarValEText = requireChild(R.id.sugar_val_e_txt) as EditText
        requireChild(R.id.textView20) as TextView
        val toText = requireChild(R.id.to_txt_time_bs) as TextView
        val topLayout = requireChild(R.id.top_cl_sugar_values_btm_sheet) as ConstraintLayout
        requireChild(R.id.view_more_date_time_img) as ImageView
        requireChild(R.id.weight_bs_range_cl) as ConstraintLayout
        val yearText = requireChild(R.id.year_date_time_sugar) as TextView

        // Arguments are positional, so their order must match the SugarValuesBtmSheetBinding
        // constructor. The root cast requires the layout's top element to be a ConstraintLayout.
        binding = SugarValuesBtmSheetBinding(
            dialog as ConstraintLayout,
            addButton,
            amPmLayout,
            amPmSwitch,
            backImage,
            bottomLayout,
            cancelButton,
            dateTimeLayout,
            dayText,
            end2TimeLayout,
            endAmPmLayout,
            finalDateTime,
            finalDateTimeText,
            hourText,
            mgCheckBox,
            minuteText,
            mmCheckBox,
            monthText,
            saveButton,
            amPmText,
            sugarUnitTxt,
            sugarValEText,
            toText,
            topLayout,
            yearText,


            )


        // Returning the inflated root makes it the view passed to onViewCreated and the one
        // returned by requireView().
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the activity's static reference means later calls to
        // HomeActivity.sugarValuesSheet?.dismiss() do nothing for this instance.
        HomeActivity.sugarValuesSheet = null
    }

    /**
     * Returns hour, minute and AM/PM as display strings. Hours above 12 drop by 12, so 15:07 gives
     * ("03", "07", "PM"); midnight's hour is "12" with AM (the save accepts 1 to 12) and noon
     * stays "12" with PM.
     */
    fun currentTime(): Triple<String, String, String> {

        val now = Calendar.getInstance()
        // HOUR_OF_DAY runs from 0 to 23, so the two checks below cover every case: 13 to 23 lose
        // 12, 0 becomes 12, and 1 to 12 are unchanged.
        var currentHour24 = now.get(Calendar.HOUR_OF_DAY)
        val currentMinute = now.get(Calendar.MINUTE)

        // AM/PM ne dynamic set karo
        val currentAmPm = if (now.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"

        // 24h → 12 format convert karo agar jarurat ho
        if (currentHour24 > 12) {
            currentHour24 -= 12
        }
        if (currentHour24 == 0) currentHour24 = 12

        // Hour aur minute ko 2-digit format me set karo
        val currentHour = String.format(Locale.ENGLISH, "%02d", currentHour24)
        // Locale.ENGLISH pins the digits to ASCII, so minute 7 always formats as "07" whatever the
        // device locale.
        val currentMinuteStr = String.format(Locale.ENGLISH, "%02d", currentMinute)

        return Triple(currentHour, currentMinuteStr, currentAmPm)
    }


    /**
     * Runs after onCreateView, so binding is already set when the fields are filled here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the initial value of selectedMonth to the current month
        selectedMonth = DateUtils.getCurrentMonthShortName().also {
            // println writes to standard output, which Android forwards to logcat.
            println("current month: $it")
        }
        binding.topLayout.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.GONE
        // mg/dL is the default unit. The checked box gets inverse_color and the other gets
        // textColor, the same pairing the unit listeners apply.
        binding.mgCheckBox.isChecked = true
        binding.mmCheckBox.isChecked = false
        binding.mgCheckBox.setTextColor(resources.getColor(R.color.inverse_color))
        binding.mmCheckBox.setTextColor(resources.getColor(R.color.textColor))
        binding.monthText.text = selectedMonth.toString()
        // The year comes from Calendar, while month and day come from the DateUtils helpers.
        binding.yearText.text = Calendar.getInstance().get(Calendar.YEAR).toString()
        binding.dayText.setText(DateUtils.getTodayDayOfMonth())
        val (currentHour, currentMinuteStr, currentAmPm) = currentTime()
        binding.hourText.setText(currentHour) // Set the dynamic hour
        binding.minuteText.setText(currentMinuteStr) // Set the dynamic minute
        binding.amPmText.text = currentAmPm // Set the dynamic AM/PM
        // The label is month, day, a dash, then hour:minute and a lowercase am/pm. For example, if
        // the helpers return "Mar" and "5" at 15:07, the label reads "Mar 5 - 03:07 pm".
        binding.finalDateTimeText.text =
            DateUtils.getCurrentMonthShortName() + " " + DateUtils.getTodayDayOfMonth() +
                    " - " + currentHour + ":" + currentMinuteStr + " " + currentAmPm.lowercase(
                Locale.ROOT
            )

        // These lateinit strings are snapshots of the fields at this moment. In this class, later
        // edits, the AM/PM toggle and the date picker change only the views, not these strings.
        selectedMonth = binding.monthText.text.toString()
        // Initialize selectedYear with the current year
        year = binding.yearText.text.toString()
        // Initialize selectedDay with the current day
        day = binding.dayText.text.toString()
        // Initialize selectedHour with the current hour
        hour = binding.hourText.text.toString()
        // Initialize selectedMinute with the current minute
        minute = binding.minuteText.text.toString()
        // Initialize selectedAmPm based on the current time
        amPm = binding.amPmText.text.toString()

        // finalDateTime gets the same text as finalDateTimeText, but only finalDateTimeText is
        // rebuilt when AM/PM is toggled.
        binding.finalDateTime.text =
            DateUtils.getCurrentMonthShortName() + " " + DateUtils.getTodayDayOfMonth() +
                    " - " + currentHour + ":" + currentMinuteStr + " " + currentAmPm.lowercase(
                Locale.ROOT
            )
        // All four AddWeightSheet companion flags are cleared before a fresh AddWeightSheet is
        // shown, and then this sheet closes. Cancel does the same without the haptic tap.
        binding.addButton.setOnClickListener {
            requireView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            AddWeightSheet.sugarState = false
            AddWeightSheet.weightState = false
            AddWeightSheet.tempState = false
            AddWeightSheet.bpState = false
            AddWeightSheet().show(parentFragmentManager, "string")
            dismiss()
        }
        binding.end2TimeLayout.setOnClickListener {
            // The time picker sheet is created with no arguments, so nothing typed here is passed
            // to it by this code.
            SugarTimePickerSheet().show(parentFragmentManager, "string")
            dismiss()

        }
        binding.endAmPmLayout.setOnClickListener {
            EndTimePickerBsSheet().show(parentFragmentManager, "string")
            dismiss()

        }

        binding.cancelButton.setOnClickListener {
            AddWeightSheet.sugarState = false
            AddWeightSheet.weightState = false
            AddWeightSheet.tempState = false
            AddWeightSheet.bpState = false
            AddWeightSheet().show(parentFragmentManager, "string")
            dismiss()
        }


        binding.dateTimeLayout.setOnClickListener {
            // setSelection takes UTC epoch milliseconds, so the current time preselects today's
            // date in UTC.
            val materialDatePicker =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText("Select Date")
                    .setTheme(R.style.MaterialCalendarThemeInverse)
                    .setSelection(System.currentTimeMillis())
                    .build()

            // When the user selects a date, update the TextView
            materialDatePicker.addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<Long> {
                // The picker hands back epoch milliseconds; they are written to the day field as
                // dd-MM-yyyy, replacing its initial DateUtils.getTodayDayOfMonth() text.
                val selectedDate = Date(it)
                // Formatting in UTC matches the picker, whose selections are UTC midnight. For
                // example, 5 March is 00:00 UTC; formatted in UTC-5 it would read 04-03-yyyy.
                val selectedDateString =
                    SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(selectedDate)
                binding.dayText.setText(selectedDateString)
            })

            // Show the date picker
            materialDatePicker.show(parentFragmentManager, "tag")
            // Dismisses whichever sheet the activity currently references, if any. The picker is a
            // separate fragment in parentFragmentManager, so it stays on screen.
            HomeActivity.sugarValuesSheet?.dismiss()

        }
        // The two unit boxes act as one choice: each click forces its own box on and the other
        // off, even when it is already checked.
        binding.mgCheckBox.setOnClickListener {
            binding.mgCheckBox.isChecked = true
            binding.mmCheckBox.isChecked = false
            binding.mgCheckBox.setTextColor(resources.getColor(R.color.inverse_color))
            binding.mmCheckBox.setTextColor(resources.getColor(R.color.textColor))
            // The unit label's text is updated, but the label itself stays hidden.
            binding.sugarUnitTxt.text = "Mg/dL"
            binding.sugarUnitTxt.visibility = View.GONE

        }
        binding.mmCheckBox.setOnClickListener {
            binding.mgCheckBox.isChecked = false
            binding.mmCheckBox.isChecked = true
            binding.mgCheckBox.setTextColor(resources.getColor(R.color.textColor))
            binding.mmCheckBox.setTextColor(resources.getColor(R.color.inverse_color))
            binding.sugarUnitTxt.text = "mmol/L"
            binding.sugarUnitTxt.visibility = View.GONE
        }

        binding.amPmLayout.setOnClickListener {
            val newHour = binding.hourText.text.toString()
            val newMinute = binding.minuteText.text.toString()

            // Any text other than "AM" or "PM" becomes "AM", so one tap always leaves a valid
            // value. For example, "PM" becomes "AM".
            val newAmPm = when (binding.amPmText.text.toString()) {
                "AM" -> "PM"

                "PM" -> "AM"
                else -> {
                    "AM"
                }
            }

            binding.amPmText.text = newAmPm
            // Only the time part comes from the fields as typed, without validation; the date part
            // is rebuilt from DateUtils.getCurrentMonthShortName() and DateUtils.getTodayDayOfMonth() each time.
            binding.finalDateTimeText.text =
                DateUtils.getCurrentMonthShortName() + " " + DateUtils.getTodayDayOfMonth() +
                        " - " + newHour + ":" + newMinute + " " + newAmPm.lowercase(Locale.ROOT)


        }

        binding.backImage.setOnClickListener {
            // Unlike cancel, this only closes the sheet and does not reopen AddWeightSheet.
            dismiss()

        }


        // Saving is delegated entirely to the listener built with action code 8 and this sheet.
        binding.saveButton.setOnClickListener(SugarSheetClickListener(this, 8))

        (activity as? HomeActivity)?.logEvent(
            "Blood_sugar_edit"
        )
    }

}
