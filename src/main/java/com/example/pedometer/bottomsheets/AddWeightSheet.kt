/*
 * Shows a bottom sheet for entering a body weight, its unit, and the date and time it was taken.
 * onCreateView inflates the binding, and onViewCreated seeds the month and gives each control its
 * own WeightSheetClickListener with a distinct integer code. onResume then sets the unit toggles,
 * the date, the time and the weight from preferences and the clock, and copies those shown values
 * into the selected* fields. The fields, the binding and the two selection maps are public, and
 * the listener receives this fragment, so it can read them. Companion statics are shared by every
 * instance, and dismissing the sheet clears HomeActivity's reference to it.
 */
package com.example.pedometer.bottomsheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AddWeightSheetBinding
import app.history.HealthFragmentHolder
import app.prefs.PreferenceStore
import app.repository.BloodSugarRepository
import app.sheets.WeightSheetClickListener
import com.example.pedometer.ui.activities.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The binding exists only after onCreateView, so onViewCreated, onResume and the selection lambdas
 * must run after it.
 */
class AddWeightSheet : BottomSheetDialogFragment() {

    /**
     * Created on first use with the host activity; requireActivity throws IllegalStateException if
     * the fragment is detached at that moment.
     */
    private val vm: BloodSugarRepository by lazy { BloodSugarRepository(requireActivity()) }

    /**
     * These are JVM static fields shared by every instance, so a value set by one sheet is still
     * there when the next sheet opens, until some code resets it.
     */
    companion object {
        @JvmField
        var healthFragmentHolder : HealthFragmentHolder? = null

        /** Cleared by the sugar sheet before it opens this sheet. */
        @JvmField
        var sugarState = false
        @JvmField
        var weightState = false
        @JvmField
        var tempState = false
        @JvmField
        var bpState = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds the dialog with R.style.SheetDialog, so the sheet's look comes from that style rather
     * than the default bottom sheet theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return BottomSheetDialog(requireContext(),R.style.SheetDialog)
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {


        // attachToRoot is false because the fragment adds the returned root view to the dialog
        // itself.
        binding = AddWeightSheetBinding.inflate(inflater,container,false)

        return binding.root

    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AddWeightSheetBinding
    /**
     * Set in onViewCreated before any month lambda or onResume reads it.
     */
    lateinit var selectedMonth: String
    var selectedYear :String = ""
    var selectedDay :String = ""
    var selectedHour:String = ""
    var selectedMinute:String = ""
    /**
     * Assigned only in onResume, so reading it before the first resume throws.
     */
    lateinit var selectedAmPm:String
    var selectedDateTime:String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

val currentMonth = kotlin.jvm.internal.DateUtils.getCurrentMonthShortName()

        println("current month: $currentMonth")

        // Seeds the month from DateUtils so onResume has a value to show in the month view.
        selectedMonth = currentMonth


        // Codes 0 through 9 each go to a different control, and the shared listener class tells
        // the controls apart by this integer.
        binding.dateTimeClAddWeight.setOnClickListener(WeightSheetClickListener(this, 0))

        binding.backImgAddWeightSheet.setOnClickListener(WeightSheetClickListener(this,
            1))

        binding.lbsBtnAddWeight.setOnClickListener(WeightSheetClickListener(this,
            2))

        binding.kgBtnAddWeight.setOnClickListener(WeightSheetClickListener(this,
            3))


        binding.saveButtonWeightAddBs.setOnClickListener(WeightSheetClickListener(this,
            4))

        binding.cancelBtnAddWeightSheet.setOnClickListener(WeightSheetClickListener(this,
            5))


        binding.addBtnAddWeightSheet.setOnClickListener(WeightSheetClickListener(this,
            6))


        binding.end2TimeClBs.setOnClickListener(WeightSheetClickListener(this,
            7))


        binding.endAmPmBs.setOnClickListener(WeightSheetClickListener(this,
            8))

        binding.amPmBs.setOnClickListener(WeightSheetClickListener(this,
            9))


    }

    // Month menu item ids mapped to their selection actions
    val monthViews: Map<Int, () -> Unit> = mapOf(
        R.id.item_jan to { selectedMonth = "Jan"; binding.monthDateTimeWeight.text = "Jan" },
        R.id.item_feb to { selectedMonth = "Feb"; binding.monthDateTimeWeight.text = "Feb" },
        R.id.item_mar to { selectedMonth = "Mar"; binding.monthDateTimeWeight.text = "Mar" },
        R.id.item_apr to { selectedMonth = "Apr"; binding.monthDateTimeWeight.text = "Apr" },
        R.id.item_may to { selectedMonth = "May"; binding.monthDateTimeWeight.text = "May" },
        R.id.item_jun to { selectedMonth = "Jun"; binding.monthDateTimeWeight.text = "Jun" },
        R.id.item_jul to { selectedMonth = "Jul"; binding.monthDateTimeWeight.text = "Jul" },
        R.id.item_aug to { selectedMonth = "Aug"; binding.monthDateTimeWeight.text = "Aug" },
        R.id.item_sep to { selectedMonth = "Sep"; binding.monthDateTimeWeight.text = "Sep" },
        R.id.item_oct to { selectedMonth = "Oct"; binding.monthDateTimeWeight.text = "Oct" },
        R.id.item_nov to { selectedMonth = "Nov"; binding.monthDateTimeWeight.text = "Nov" },
        R.id.item_dec to { selectedMonth = "Dec"; binding.monthDateTimeWeight.text = "Dec" }
    )

    // Year menu item ids mapped to their selection actions
    val yearViews: Map<Int, () -> Unit> = mapOf(
        R.id.item_24 to { selectedYear = "24"; binding.yearDateTimeWeight.text = "24" },
        R.id.item_23 to { selectedYear = "23"; binding.yearDateTimeWeight.text = "23" },
        R.id.item_22 to { selectedYear = "22"; binding.yearDateTimeWeight.text = "22" },
        R.id.item_21 to { selectedYear = "21"; binding.yearDateTimeWeight.text = "21" },
        R.id.item_20 to { selectedYear = "20"; binding.yearDateTimeWeight.text = "20" },
        R.id.item_19 to { selectedYear = "19"; binding.yearDateTimeWeight.text = "19" }
    )


    /**
     * The "dd" pattern pads the day to two digits, so the 5th gives "05".
     */
    fun getCurrentDay(): String {
        val sdf = SimpleDateFormat("dd", Locale.ENGLISH)
        val currentDateAndTime = sdf.format(Date())
        return currentDateAndTime
    }

    /**
     * The hour and minute strings use the 12-hour "hh" and "mm" patterns. At 14:07 the result is
     * ("02", "07", "PM"), and at 00:30 it is ("12", "30", "AM").
     */
    fun getCurrentTime():Triple<String, String, String>{
        // Get the current time
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // Determine AM/PM
        val amPm = if (calendar.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"

        // Format the time
        val hoursS = SimpleDateFormat("hh", Locale.ENGLISH).format(Date())
        val minutesS = SimpleDateFormat("mm", Locale.ENGLISH).format(Date())


        return (Triple(hoursS, minutesS, amPm ))
    }


    /**
     * Created on first use with the host activity, like vm.
     */
    val prefs: PreferenceStore by lazy { PreferenceStore(requireActivity()) }

    /**
     * Runs on every resume, so the date, time and weight fields are reset to now and the stored
     * value each time the sheet comes back to the front.
     */
    override fun onResume() {
        super.onResume()

        // Falls back to "kg" when no unit is stored. The match ignores case, and a value that is
        // neither kg nor lbs leaves the toggles and unit label as they were.
        val weightLAC = prefs.prefs.getString("userDummyWeightUnits", "kg")!!
        if (weightLAC.equals("kg", true)) {
            binding.weightUnitTxt.text = "kg"
            binding.lbsBtnAddWeight.isChecked = false
            binding.kgBtnAddWeight.isChecked = true
            binding.lbsBtnAddWeight.setTextColor(resources.getColor(R.color.textColor))
            binding.kgBtnAddWeight.setTextColor(resources.getColor(R.color.inverse_color))
        } else if (weightLAC.equals("lbs", true)) {
            binding.weightUnitTxt.text = "lbs"
            binding.lbsBtnAddWeight.isChecked = true
            binding.kgBtnAddWeight.isChecked = false

            binding.lbsBtnAddWeight.setTextColor(resources.getColor(R.color.inverse_color))
            binding.kgBtnAddWeight.setTextColor(resources.getColor(R.color.textColor))

        }


        // date time
        binding.monthDateTimeWeight.text = selectedMonth
        // The year view shows the full four-digit year, such as "2024", while the yearViews
        // lambdas write two-digit text.
        val currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR).toString()
        binding.yearDateTimeWeight.text = currentYear
        binding.dayDateTimeWeight.setText(getCurrentDay())
        val currentTime = getCurrentTime()
        binding.hourTimeBs.setText(currentTime.first.toString())
        binding.minuteTimeBs.setText(currentTime.second.toString())
        binding.startTimeAmPmBs.text = currentTime.third
        // On the 5th of March at 14:07 this shows "Mar 05 - 02:07 pm". The AM/PM marker is
        // lowercased here, but the separate AM/PM view keeps it upper case.
        binding.finalDateTimeTxtAddWeightSheet.text = kotlin.jvm.internal.DateUtils.getCurrentMonthShortName() + " " + getCurrentDay() + " - " + currentTime.first + ":" + currentTime.second + " " + currentTime.third.lowercase()

        // Copies the displayed defaults back into the selected* fields so they match what the user
        // sees before any picker changes them.
        selectedMonth = binding.monthDateTimeWeight.text.toString()
        selectedYear = binding.yearDateTimeWeight.text.toString()
        selectedDay = binding.dayDateTimeWeight.text.toString()
        selectedHour = binding.hourTimeBs.text.toString()
        selectedMinute = binding.minuteTimeBs.text.toString()
        selectedAmPm = binding.startTimeAmPmBs.text.toString()

// The weight is stored as an Int and defaults to 75 when absent, then it is turned into text for
// the edit field.
val weightFromPrefs = prefs.prefs.getInt("userDummyWeight", 75).toString()

        binding.weightValETxt.setText(weightFromPrefs)
        // The second date label gets the same string as finalDateTimeTxtAddWeightSheet above.
        binding.finalDateTimeWeight.text = kotlin.jvm.internal.DateUtils.getCurrentMonthShortName() + " " + getCurrentDay() + " - " + currentTime.first + ":" + currentTime.second + " " + currentTime.third.lowercase()

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Clears the static reference so HomeActivity no longer holds this dismissed sheet.
        HomeActivity.addWeightSheet = null
    }

}
