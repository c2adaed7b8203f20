/*
 * Shows a bottom-sheet dialog for editing one step-count entry, with a steps panel, a date panel
 * and a time-range panel that share a single inflated layout. onCreateView must run first: it
 * checks that every required view exists, builds the binding and lateinit layout fields, and shows
 * only the steps panel. onViewCreated then fills the fields with the past hour up to now and
 * today's date, and attaches a numbered click listener to each control. saveStepsEntry writes an
 * entry back to the repository under the old entry's timestamp, either copying a ready model or
 * deriving distance, calories and duration from a step total with the helpers below.
 */
package com.example.pedometer.bottomsheets

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import app.binding.EditStepsBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastHelper
import com.example.pedometer.models.StepCountModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.DateUtils
import app.prefs.AppPreferences
import app.repository.ContextDialogView
import app.sheets.EditStepsClickListener
import app.sheets.SheetAction
import java.util.Calendar
import java.util.Locale

/**
 * Every lateinit property here is assigned in onCreateView, so no code may touch them before the
 * view is created.
 */
class EditStepsSheet : BottomSheetDialogFragment() {

    /**
     * Holds the views found in onCreateView, and onViewCreated reads every view it fills or wires
     * from it.
     */
    lateinit var binding: EditStepsBinding

    /**
     * These panels are the three top-level sections of the sheet, and onCreateView sets their
     * visibility so only one shows at first.
     */
    lateinit var stepsLayout: ConstraintLayout
    lateinit var dateLayout: ConstraintLayout
    lateinit var timeLayout: ConstraintLayout
    var stepsOffset = 0

    var startHour: Int = 0
    var startMinute: Int = 0
    var endHour: Int = 0
    var endMinute: Int = 0
    var selectedIndex: Int = 0
    var selectedDate = ""
    var selectedTime = ""
    var selectedMonth = ""
    var selectedYear = ""
    // The steps repository: ContextDialogView's companion, whose members the sheet's tasks call.
    internal val stepRepository by lazy {
        ContextDialogView
    }

    /**
     * Created on first use by saveStepsEntry or the calculate helpers, which read gender, height
     * and weight from it.
     */
    internal val userProfile by lazy {
        AppPreferences.getInstance()
    }

    // Month menu item ids mapped to their selection actions
    val monthItemActions = mapOf(
        R.id.item_jan to SheetAction(this, 3),
        R.id.item_feb to SheetAction(this, 4),
        R.id.item_mar to SheetAction(this, 5),
        R.id.item_apr to SheetAction(this, 6),
        R.id.item_may to SheetAction(this, 7),
        R.id.item_jun to SheetAction(this, 8),
        R.id.item_jul to SheetAction(this, 9),
        R.id.item_aug to SheetAction(this, 10),
        R.id.item_sep to SheetAction(this, 11),
        R.id.item_oct to SheetAction(this, 0),
        R.id.item_nov to SheetAction(this, 1),
        R.id.item_dec to SheetAction(this, 2)
    )

    // Year menu item ids mapped to their selection actions
    val yearItemActions = mapOf(
        R.id.item_24 to SheetAction(this, 14),
        R.id.item_23 to SheetAction(this, 15),
        R.id.item_22 to SheetAction(this, 16),
        R.id.item_21 to SheetAction(this, 17),
        R.id.item_20 to SheetAction(this, 18),
        R.id.item_19 to SheetAction(this, 19)
    )

    companion object {
        const val DEFAULT_VALUE = 0
        // Estimates walking time as steps ÷ 2000 = miles, miles ÷ 4.02335 mph = hours, hours ×
        // 3600 = seconds. For 4000 steps that gives 2 miles, about 0.4971 h and 1789.55 s, which
        // becomes 1789.
        fun stepsToSeconds(steps: Int): Int {
            val stepsLength = 2000
            val milesWalked = steps.toDouble() / stepsLength
            val speedMph = 4.02335
            val hoursSpent = milesWalked / speedMph
            val secondsSpent = hoursSpent * 60 * 60  // Convert to seconds
            // Going through toLong truncates toward zero rather than rounding, so any fraction of
            // a second is dropped.
            return secondsSpent.toLong().toInt()
        }

        // Sends the edited totals as extras under the keys u_steps, u_distance, u_calories and
        // u_time.
        fun broadcastStepsUpdate(
            editStepsSheet: EditStepsSheet,
            context: FragmentActivity,
            u_steps: Int,
            u_distance: Float,
            u_calories: Float,
            u_time: String
        ) {
            val intent = Intent("com.funsol.pedometer.STEPS_UPDATED")
            intent.putExtra("u_steps", u_steps)
            intent.putExtra("u_distance", u_distance)
            intent.putExtra("u_calories", u_calories)
            intent.putExtra("u_time", u_time)
            // The intent goes through LocalBroadcastManager, so only receivers registered with the
            // same local manager in this app process get it.
            LocalBroadcastHelper.getInstance(context).sendBroadcast(intent)
        }

        // Gives the time one hour before now as zero-padded hour and minute strings plus an AM or
        // PM marker. Calendar.add rolls the date back as well, so 00:30 becomes 23:30 of the day
        // before and yields "11", "30", "PM".
        fun getPreviousHourTime(): Triple<String, String, String> {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.HOUR_OF_DAY, -1)  // Subtract 1 hour

            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val ampm = if (calendar.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"

            // Convert from 24-hour format to 12-hour format
            val adjustedHour = if (hour > 12) hour - 12 else hour

            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is, so the strings
            // can go straight into the hour and minute fields.
            return Triple(
                String.format(Locale.ENGLISH, "%02d", adjustedHour),
                String.format(Locale.ENGLISH, "%02d", minute),
                ampm
            )
        }
    }

    /**
     * Uses the SheetDialog style in place of the default theme for this fragment's dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(
            requireContext(),
            R.style.SheetDialog
        )
    /**
     * Reads the current time in the same way as getPreviousHourTime but without the offset. At
     * 15:07 hours 13 to 23 lose 12, which gives "03", "07", "PM", while hour 12 stays "12".
     */
    fun getCurrentTime(): Triple<String, String, String> {
        val calendar = Calendar.getInstance()

        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val ampm = if (calendar.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"

        // Convert from 24-hour format to 12-hour format
        val adjustedHour = if (hour > 12) hour - 12 else hour

        return Triple(
            String.format(Locale.ENGLISH, "%02d", adjustedHour),
            String.format(Locale.ENGLISH, "%02d", minute),
            ampm
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the view itself, and the dialog adds
        // it to its container.
        val view: View = inflater.inflate(R.layout.edit_steps_btm_sheet, container, false)

        // Views are looked up in layout order; the first missing one aborts with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup goes through findRequiredView, so a layout without one of these ids fails at
        // once with that id's resource name.
        val amPmBs = findRequiredView<ConstraintLayout>(R.id.am_pm_bs)
        // Lookups whose result is thrown away only check that the view exists, because the binding
        // below takes no argument for them.
        findRequiredView<ImageView>(R.id.arrow_down_end_month)
        findRequiredView<ImageView>(R.id.arrow_down_end_year)
        findRequiredView<ConstraintLayout>(R.id.bs_time_cl)
        val cancelButtonEditBs = findRequiredView<MaterialButton>(R.id.cancel_button_edit_bs)
        findRequiredView<MaterialButton>(R.id.cancel_button_time_bs)
        val changeDateBs = findRequiredView<ConstraintLayout>(R.id.change_date_bs)
        val changeStepsBs = findRequiredView<ConstraintLayout>(R.id.change_steps_bs)
        val changeTimeBs = findRequiredView<ConstraintLayout>(R.id.change_time_bs)
        val dateConstraintEditBs = findRequiredView<ConstraintLayout>(R.id.date_constraint_edit_bs)
        val dateCurrentEditBs = findRequiredView<TextView>(R.id.date_current_edit_bs)
        val dateCurrentEditBsSteps = findRequiredView<TextView>(R.id.date_current_edit_bs_steps)
        val dayClEditDateBs = findRequiredView<ConstraintLayout>(R.id.day_cl_edit_date_bs)
        findRequiredView<Guideline>(R.id.edit_bs_end_guideline)
        findRequiredView<Guideline>(R.id.edit_bs_start_guideline)
        val editDateBackArrow = findRequiredView<ImageView>(R.id.edit_date_back_arrow)
        val editDateEt = findRequiredView<EditText>(R.id.edit_date_et)
        val editTimeBackArrow = findRequiredView<ImageView>(R.id.edit_time_back_arrow)
        findRequiredView<ConstraintLayout>(R.id.end2_time_cl_bs)
        val endAmPmBs = findRequiredView<ConstraintLayout>(R.id.end_am_pm_bs)
        findRequiredView<ConstraintLayout>(R.id.end_time_cl_bs)
        val endTimeHourEtBs = findRequiredView<AppCompatEditText>(R.id.end_time_hour_et_bs)
        val endTimeMinEtBs = findRequiredView<EditText>(R.id.end_time_min_et_bs)
        val endTmAmPmBs = findRequiredView<TextView>(R.id.end_tm_am_pm_bs)
        findRequiredView<TextView>(R.id.from_txt_time_bs)
        findRequiredView<Guideline>(R.id.guideline)
        findRequiredView<ImageView>(R.id.imageView6)
        val monthClEditDateBs = findRequiredView<ConstraintLayout>(R.id.month_cl_edit_date_bs)
        val monthDateTimeWeight = findRequiredView<TextView>(R.id.month_date_time_weight)
        val saveButtonDateBs = findRequiredView<MaterialButton>(R.id.save_button_date_bs)
        val saveButtonEditBs = findRequiredView<MaterialButton>(R.id.save_button_edit_bs)
        val saveButtonTimeBs = findRequiredView<MaterialButton>(R.id.save_button_time_bs)
        findRequiredView<ConstraintLayout>(R.id.start2_time_cl_bs)
        val startTimeAmPmBs = findRequiredView<TextView>(R.id.start_time_am_pm_bs)
        findRequiredView<ConstraintLayout>(R.id.start_time_cl_bs)
        val startTimeHourEtBs = findRequiredView<EditText>(R.id.start_time_hour_et_bs)
        val startTimeMinEtBs = findRequiredView<EditText>(R.id.start_time_min_et_bs)
        findRequiredView<ConstraintLayout>(R.id.steps_constraint_edit_bs)
        val stepsEtEditBs = findRequiredView<EditText>(R.id.steps_et_edit_bs)
        val switchEndTime = findRequiredView<ImageView>(R.id.switch_end_time)
        val switchStartTime = findRequiredView<ImageView>(R.id.switch_start_time)
        findRequiredView<TextView>(R.id.textView)
        findRequiredView<TextView>(R.id.textView10)
        findRequiredView<TextView>(R.id.textView11)
        findRequiredView<TextView>(R.id.textView6)
        findRequiredView<TextView>(R.id.textView7)
        findRequiredView<TextView>(R.id.textView8)
        findRequiredView<TextView>(R.id.textView9)
        val timeConstraintEditBs = findRequiredView<ConstraintLayout>(R.id.time_constraint_edit_bs)
        val timeDateTimeSteps = findRequiredView<TextView>(R.id.time_date_time_steps)
        val timeDateTimeStepsCurrent = findRequiredView<TextView>(R.id.time_date_time_steps_current)
        findRequiredView<TextView>(R.id.to_txt_time_bs)
        findRequiredView<ConstraintLayout>(R.id.today_date_cl)
        val yearClEditDateBs = findRequiredView<ConstraintLayout>(R.id.year_cl_edit_date_bs)
        val yearDateTimeWeight = findRequiredView<TextView>(R.id.year_date_time_weight)

        // The arguments are positional and must keep the order of the EditStepsBinding
        // constructor. If two views of the same type swap places, the code still compiles but the
        // wrong view gets wired.
        binding = EditStepsBinding(
            view as ConstraintLayout,
            amPmBs, cancelButtonEditBs, changeDateBs, changeStepsBs,
            changeTimeBs, dateConstraintEditBs, dateCurrentEditBs, dateCurrentEditBsSteps, dayClEditDateBs,
            editDateBackArrow, editDateEt, editTimeBackArrow, endAmPmBs, endTimeHourEtBs,
            endTimeMinEtBs, endTmAmPmBs, monthClEditDateBs, monthDateTimeWeight, saveButtonDateBs,
            saveButtonEditBs, saveButtonTimeBs, startTimeAmPmBs, startTimeHourEtBs, startTimeMinEtBs,
            stepsEtEditBs, switchEndTime, switchStartTime, timeConstraintEditBs, timeDateTimeSteps,
            timeDateTimeStepsCurrent, yearClEditDateBs, yearDateTimeWeight
        )
        // changeStepsBs and binding.changeTimeBs point to the same objects that were passed into
        // the binding, so the layout fields and the binding always share their views.
        stepsLayout = changeStepsBs;
        dateLayout = changeDateBs
        timeLayout = binding.changeTimeBs
        // The sheet opens on the steps panel. The click listeners later switch between panels by
        // changing these visibilities.
        stepsLayout.visibility = View.VISIBLE
        dateLayout.visibility = View.GONE
        timeLayout.visibility = View.GONE
        return binding.root
    }

    /**
     * Runs after onCreateView, because it needs binding to be assigned already.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The current time and the time an hour earlier are read by two separate Calendar calls.
        // They become the default end and start of the edited time range.
        val (currentHr, currentMin, currentAmPm) = getCurrentTime()
        val (prevHr, prevMin, prevAmPm) = getPreviousHourTime()

        Log.i("edit_steps", "currentTime: $currentHr:$currentMin $currentAmPm")
        Log.i("edit_steps", "previousTime: $prevHr:$prevMin $prevAmPm")
        // Start fields get the earlier time and end fields get the current one, so the range opens
        // as the last hour.
        binding.startTimeHourEtBs.setText(prevHr)
        binding.startTimeMinEtBs.setText(prevMin)
        binding.startTimeAmPmBs.text = prevAmPm

        binding.endTimeHourEtBs.setText(currentHr)
        binding.endTimeMinEtBs.setText(currentMin)
        binding.endTmAmPmBs.text = currentAmPm


        // Both summary texts show the same range with lowercase markers, for example "02:15 pm -
        // 03:15 pm".
        binding.timeDateTimeSteps.text = "$prevHr:$prevMin ${prevAmPm.lowercase(Locale.ROOT)} - $currentHr:$currentMin ${currentAmPm.lowercase(Locale.ROOT)}"
        binding.timeDateTimeStepsCurrent.text = "$prevHr:$prevMin ${prevAmPm.lowercase(Locale.ROOT)} - $currentHr:$currentMin ${currentAmPm.lowercase(Locale.ROOT)}"

        //2: create initial date

        binding.dateCurrentEditBs.text = "${DateUtils.getCurrentMonthShortName()} ${DateUtils.getTodayDayOfMonth()}, ${DateUtils.getCurrentYear()}"
        // The date panel fields and the two date labels are filled from DateUtils' day of month,
        // short month name and year, so every date display opens on today.
        binding.editDateEt.setText(DateUtils.getTodayDayOfMonth())
        binding.monthDateTimeWeight.text = DateUtils.getCurrentMonthShortName()
        binding.yearDateTimeWeight.text = DateUtils.getCurrentYear()
        binding.dateCurrentEditBsSteps.text = "${DateUtils.getCurrentMonthShortName()} ${DateUtils.getTodayDayOfMonth()}, ${DateUtils.getCurrentYear()}"

        //3: set click listeners
        binding.monthClEditDateBs.setOnClickListener(EditStepsClickListener(this,0))
        binding.yearClEditDateBs.setOnClickListener(EditStepsClickListener(this,1))
        binding.amPmBs.setOnClickListener(EditStepsClickListener(this,2))
        binding.endAmPmBs.setOnClickListener(EditStepsClickListener(this,3))
        // Each control gets its own EditStepsClickListener, and the integer from 0 to 11 is what
        // tells the instances apart.
        binding.saveButtonEditBs.setOnClickListener(EditStepsClickListener(this,4))
        binding.cancelButtonEditBs.setOnClickListener(EditStepsClickListener(this,5))
        binding.dateConstraintEditBs.setOnClickListener(EditStepsClickListener(this,6))
        binding.timeConstraintEditBs.setOnClickListener(EditStepsClickListener(this,7))
        binding.editTimeBackArrow.setOnClickListener(EditStepsClickListener(this,8))
        binding.editDateBackArrow.setOnClickListener(EditStepsClickListener(this,9))
        binding.saveButtonDateBs.setOnClickListener(EditStepsClickListener(this,10))
        binding.saveButtonTimeBs.setOnClickListener(EditStepsClickListener(this,11))
    }

    /**
     * Updates the stored entry that matches oldSteps' timestamp. When newSteps is given, its
     * values are written as they are. Otherwise currentCountToAdd is added to the old count and
     * the rest is derived from that sum.
     */
    fun saveStepsEntry(
        context: FragmentActivity,
        newSteps: StepCountModel?,
        oldSteps: StepCountModel?,
        currentCountToAdd: Int
    ) {
        if (newSteps != null) {
            val stepsTaken = newSteps.stepsTaken
            // When oldSteps or its timestamp is null, the method returns before the repository
            // call, so nothing is written.
            val unixTime = oldSteps?.uniqueTimeStamp?.toLong() ?: return
            getStepRepository().updateStepsByTimeStamp(
                context,
                unixTime,
                stepsTaken,
                newSteps.distanceCovered,
                newSteps.caloriesBurnt,
                newSteps.timeTravelled
            )
        } else {
            // A null oldSteps counts as zero old steps. For example, 1200 old plus 300 added gives
            // 1500.
            val totalSteps = currentCountToAdd + (oldSteps?.stepsTaken ?: 0)
            val distance = calculateTravelledDistance(totalSteps, userProfile.getHeight())
            val calories = calculateBurntCalories(totalSteps, userProfile.getWeight())
            // The duration is stored as a string of whole seconds. For 1500 steps that is 0.75
            // miles, about 0.1864 h, so "671".
            val time = stepsToSeconds(totalSteps).toString()
            // In this branch the null check comes after all the derived values have already been
            // computed.
            val unixTime = oldSteps?.uniqueTimeStamp?.toLong() ?: return

            getStepRepository().updateStepsByTimeStamp(
                context,
                unixTime,
                totalSteps,
                distance,
                calories,
                time
            )
        }
    }

    /**
     * Returns the companion object that the lazy property holds, which is the same instance on
     * every call.
     */
    fun getStepRepository(): ContextDialogView.Companion = stepRepository
    fun getUserProfile(): AppPreferences = userProfile
    /**
     * Works out distance from a stride factor of 0.413 for "female" and 0.415 for any other gender
     * value, including "male".
     */
    fun calculateTravelledDistance(totalSteps: Int, height: Int): Float {
        val gender = getUserProfile().getGender()
        var strideFactor = 0.415
        if (gender == "male") {
            strideFactor = 0.415
        } else if (gender == "female") {
            strideFactor = 0.413
        }
        // The height is scaled by the factor and divided by 100. A height of 170 with factor 0.415
        // gives a stride of 0.7055.
        var strideLength = height * strideFactor / 100
        // A height of 0 gives a stride of zero, which falls back to 74.93 / 100, that is 0.7493.
        if (strideLength == 0.0 || strideLength.isNaN()) {
            strideLength = 74.93 / 100
        }
        // Integer division halves the step count and drops any remainder, so 1500 and 1501 both
        // become 750.
        val steps = totalSteps / 2
        val aStepsDistance = steps * strideLength
        // Continuing the example, 750 × 0.7055 = 529.125, and dividing by 1000 returns 0.529125.
        val distance = aStepsDistance / 1000
        Log.i("DISTANCE_TAG", "calculateTravelledDistance: $distance")
        return distance.toFloat()
    }
    /**
     * Both gender branches compute weight × 4.8 × totalSteps / 3600. A weight of 70 with 1500
     * steps gives 336 × 1500 / 3600 = 140.0.
     */
    fun calculateBurntCalories(totalSteps: Int, weight: Int): Float {
        var caloriesBurnt = 0.0f
        if (getUserProfile().getGender() == "male") {
            // The product is computed in Double and only converted to Float at the end, and a
            // weight or step count of 0 gives 0.0.
            caloriesBurnt = ((weight * 4.8) * totalSteps / 3600).toFloat()
        } else {
            caloriesBurnt = ((weight * 4.8) * totalSteps / 3600).toFloat()
        }
        Log.i("CALORIES_TAG", "calculateBurntCalories: $caloriesBurnt")
        return caloriesBurnt
    }

}
