/*
 * Runs a reminder settings screen that shows the saved alarm time and repeat days and schedules
 * weekly notification alarms. onCreateView builds a ReminderBinding by hand. onViewCreated then
 * fills the labels from the preference store, wires clicks, back press and the switch to helper
 * objects, and launches a DateSaveTask. Sheet bindings, dialogs, the preference store and the
 * repository are lazies that ReminderSheetFactory builds on first access, and the getters below
 * reach them. Scheduling reads the checked day boxes and sets one weekly repeating broadcast per
 * day. Its request code is derived from the reminder id that fetchReminderId reads from Room.
 */
package com.example.pedometer.ui.fragments.profile

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import bindings.ReminderTimeSheetBinding
import bindings.ReminderRepeatDaysSheetBinding
import app.binding.ReminderBinding
import callbacks.BackPressCallback
import reminder.CollapseBackupLog
import reminder.DateSaveTask
import app.profile.settings.ReminderSheetFactory
import app.profile.settings.ReminderTag
import app.profile.settings.ReminderSuspendContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.prefs.PreferenceStore
import repository.ReminderRepository
import app.sheets.CheckedChangeListener
import extensions.setOnSingleClickListener
import com.example.pedometer.models.ReminderModel
import com.example.pedometer.receivers.NotificationReceiver
import com.example.pedometer.room.reminders.ReminderDB
import com.example.pedometer.ui.activities.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.DateUtils

class ReminderFragment : Fragment() {


    companion object{
        /**
         * Shared by every instance of the fragment; onViewCreated replaces it with a new
         * ReminderTag wrapping the current fragment each time a view is created.
         */
        var reminderTag: ReminderTag?=null

        /**
         * The static form in which ReminderSuspendContinuation re-enters [fetchReminderId]: a resumed
         * frame (sign bit) ends here with the id its fetch answered, a failure thrown.
         */
        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun fetchReminderId(fragment: ReminderFragment, continuation: Continuation<Any?>): Any? {
            // The sign bit of label marks a frame that is being resumed. Clearing it and returning
            // the stored result finishes the call, with throwOnFailure rethrowing a failed fetch.
            // Any other continuation starts a fresh call, which returns the Int directly or the
            // suspension marker if the database call suspends.
            if (continuation is ReminderSuspendContinuation && continuation.label and Int.MIN_VALUE != 0) {
                continuation.label = continuation.label and Int.MAX_VALUE
                return continuation.result.also { it.throwOnFailure() }
            }
            return suspend { fragment.fetchReminderId() }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
    /**
     * Starts false. While it is false, setAlarmManagerForNotification schedules nothing and only
     * shows a toast and unchecks the switch.
     */
    var notificationsAllowed = false

    /**
     * Each lazy binding is built on first access, not at construction, so it is only touched once
     * the fragment can supply what the factory needs.
     */
    // The helpers read these lazies directly; the JVM names keep clear of the get* functions below.
    @get:JvmName("repeatDaysSheetBinding")
    val repeatDaysBinding by lazy {
        ReminderSheetFactory(this, 6).invoke() as ReminderRepeatDaysSheetBinding
    }

    var alarmManager: AlarmManager? = null
    var selectedDays = mutableListOf<String>()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * onViewCreated and setAlarmManagerForNotification depend on onCreateView having run first.
     */
    lateinit var binding : ReminderBinding


    val preferenceStore by lazy {
        ReminderSheetFactory(this, 4).invoke() as PreferenceStore
    }
    val repeatDaysDialog by lazy {
        ReminderSheetFactory(this, 7).invoke() as BottomSheetDialog
    }
    /**
     * Reading the lazy here means the first call of any of these getters builds the object; later
     * calls return that same instance.
     */
    fun getTimeBinding(): ReminderTimeSheetBinding {
        return timeBinding
    }
    @get:JvmName("timeSheetBinding")
    val timeBinding by lazy {
        ReminderSheetFactory(this, 2).invoke() as ReminderTimeSheetBinding
    }
    val timeSheetDialog by lazy {
        ReminderSheetFactory(this, 3).invoke() as BottomSheetDialog
    }
    fun getPrefs(): PreferenceStore {
        return preferenceStore
    }
    fun getRepeatDaysBinding(): ReminderRepeatDaysSheetBinding {
        return repeatDaysBinding
    }

    fun setAlarmManagerForNotification(
        alarmManager: AlarmManager,
        time: String,
        context: FragmentActivity,
        reminderId: Int,

    ) {
        // Expects "hour:minute:am|pm", for example "7:05:PM" gives 7, 5 and "pm". Fewer than three
        // parts throws IndexOutOfBoundsException, and a non-numeric hour or minute throws
        // NumberFormatException.
        val timeList = time.split(":")
        val selectedHour = timeList[0].toInt()
        val selectedMinute = timeList[1].toInt()
        val selectedAMorPM = timeList[2].lowercase()

        Log.i(
            "ALARM_TAG",
            "time selected for alarm: $selectedHour : $selectedMinute : $selectedAMorPM"
        )
        Log.i("ALARM_TAG", "setAlarmManagerForNotification: $time")
        val sd = getSelectedDays()
        Log.i("ALARM_TAG", "selected days: $sd")
        Log.d(
            "ALARM_TAG",
            "before setting time in millis original: ${System.currentTimeMillis()}"
        )

        if (notificationsAllowed == true) {
            sd.forEach { day ->
                val id = reminderId + day.hashCode()
                // Calendar.HOUR only takes 0 to 11, so 12 becomes 0 and AM_PM restores the half:
                // "12:30:pm" gives HOUR 0 with PM, which is 12:30 in the afternoon.
                val timeInMilliSeconds = Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR, selectedHour % 12)
                    set(Calendar.MINUTE, selectedMinute)
                    set(Calendar.AM_PM, if(selectedAMorPM == "am") 0 else 1)
                    set(Calendar.SECOND, 0)
                    set(Calendar.DAY_OF_WEEK, when (day) {
                        getString(R.string.mon) -> Calendar.MONDAY
                        getString(R.string.tue) -> Calendar.TUESDAY
                        getString(R.string.wed) -> Calendar.WEDNESDAY
                        getString(R.string.thu) -> Calendar.THURSDAY
                        getString(R.string.fri) -> Calendar.FRIDAY
                        getString(R.string.sat) -> Calendar.SATURDAY
                        getString(R.string.sun) -> Calendar.SUNDAY
                        else -> Calendar.MONDAY
                    })
                    set(Calendar.MILLISECOND , 0)
                    // Setting DAY_OF_WEEK stays inside the current calendar week, which can land
                    // in the past. Example: on a Wednesday, choosing Monday resolves to two days
                    // ago, so seven days are added and the first trigger becomes next Monday.
                    if(timeInMillis < System.currentTimeMillis()){
                        add(Calendar.DAY_OF_WEEK , 7)
                    }
                }
                Log.i("ALARM_TAG", "setAlarmManagerForNotification time: ${timeInMilliSeconds.time}")
                val intent = Intent(context, NotificationReceiver::class.java).apply {
                    // Pass the alarm time, and the request code the receiver reschedules with, as extras
                    putExtra("alarmTime", timeInMilliSeconds.timeInMillis)
                    putExtra("alarmId", id)
                }

                // FLAG_UPDATE_CURRENT makes a later call with the same request code reuse the
                // pending intent and refresh its extras, so rescheduling a day replaces its alarm
                // instead of adding another.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    id,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                Log.i("ALARM_TAG", "setAlarmManagerForNotification: 32323 ${timeInMilliSeconds.time} with alarmId $id")
                // The first trigger is the computed time; after that it repeats every seven days.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    timeInMilliSeconds.timeInMillis,
                    AlarmManager.INTERVAL_DAY * 7, // Repeat every 7 days (once a week)
                    pendingIntent
                )
            }
        } else {
            Toast.makeText(context, "please allow from settings", Toast.LENGTH_SHORT).show()
            (binding.badgeView as SwitchCompat).isChecked = false
        }
    }
    suspend fun loadReminder(context: Context): ReminderModel? {
        // The repository is resolved before the database is queried
        dbHolder
        return ReminderDB.getInstance(context).reminderDao().getCheckedDays()
    }
    suspend fun fetchReminderId(): Int {
        // Returns -1 without touching the database when the fragment has no activity.
        val context = activity ?: return -1
        return try {
            val reminder = loadReminder(context)
            // A missing row or any exception yields a random id between 1 and 100000 inclusive, so
            // the caller always gets a positive number once an activity is present.
            if (reminder != null) {
                val id = reminder.reminderId
                Log.i("checked", "reminder id: $id")
                id
            } else {
                Log.i("checked", "Reminder is null")
                (1..100000).random()
            }
        } catch (e: Exception) {
            Log.i("checked", "getReminderIdFromDB: $e")
            (1..100000).random()
        }
    }

    val dbHolder by lazy {
        ReminderSheetFactory(this, 5).invoke() as ReminderRepository
    }




    /**
     * Returns the checkbox texts in Monday to Sunday order, or an empty list when none is checked.
     * Reading the binding builds the repeat-days sheet on first use.
     */
    fun getSelectedDays(): ArrayList<String> {
        val checkboxes =
            listOf<CheckBox>(
                getRepeatDaysBinding().monCheck,
                getRepeatDaysBinding().tueCheck,
                getRepeatDaysBinding().wedCheck,
                getRepeatDaysBinding().thuCheck,
                getRepeatDaysBinding().friCheck,
                getRepeatDaysBinding().satCheck,
                getRepeatDaysBinding().sunCheck
            )
        val selectedTexts = ArrayList<String>()

        checkboxes.forEach { checkbox ->

            if (checkbox.isChecked) {
                Log.i("checked", "checkboxes: ${checkbox.text}")
                selectedTexts.add(checkbox.text.toString())
            }
        }
        Log.i("checked","repeatDaysBottomSheetListener: $selectedTexts")
        return selectedTexts
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent and is not attached here; the fragment manager
        // adds the returned view.
        val root = layoutInflater.inflate(R.layout.fragment_reminder, null, false)

        // Looks up a view of the layout and fails when it is missing
        fun <T : View> findRequired(id: Int): T = root.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val arrowRightRepeatDays = findRequired<ImageView>(R.id.arrow_right_repeat_days)
        val backIconToolbarReminder = findRequired<ImageView>(R.id.back_icon_toolbar_reminder)
        val dailyReminderTxt = findRequired<TextView>(R.id.daily_reminder_txt)
        val editImageReminder = findRequired<ImageView>(R.id.edit_image_reminder)
        val editTimeClReminder = findRequired<ConstraintLayout>(R.id.edit_time_cl_reminder)
        val endGuidelineReminder = findRequired<Guideline>(R.id.end_guideline_reminder)
        val goalUnitTxt = findRequired<TextView>(R.id.goal_unit_txt)
        val goalValETxt = findRequired<TextView>(R.id.goal_val_e_txt)
        val reminderSwitch = findRequired<SwitchCompat>(R.id.reminder_switch)
        // These two views are not kept, but looking them up still makes inflation fail fast if
        // either is missing.
        findRequired<ConstraintLayout>(R.id.reminder_time_cl)
        findRequired<Toolbar>(R.id.reminder_tool_bar)
        val repeatDaysCl = findRequired<ConstraintLayout>(R.id.repeat_days_cl)
        val repeatDaysTxt = findRequired<TextView>(R.id.repeat_days_txt)
        val repeatDaysValTxt = findRequired<TextView>(R.id.repeat_days_val_txt)
        val startGuidelineReminder = findRequired<Guideline>(R.id.start_guideline_reminder)

        // Arguments are positional, so their order must match ReminderBinding's constructor
        // parameters.
        binding = ReminderBinding(
            root as ConstraintLayout,
            arrowRightRepeatDays,
            backIconToolbarReminder,
            dailyReminderTxt,
            editImageReminder,
            editTimeClReminder,
            endGuidelineReminder,
            goalUnitTxt,
            goalValETxt,
            reminderSwitch,
            repeatDaysCl,
            repeatDaysTxt,
            repeatDaysValTxt,
            startGuidelineReminder)

        return binding.rootLayout
    }

    override fun onPause() {
        super.onPause()
        // Only reports while the fragment is attached to an activity; the screen name is passed as
        // the tag.
        activity?.let { DateUtils.trackHomePause(it, "ReminderFragment") }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { DateUtils.trackHomeResume(it, "ReminderFragment") }
    }

    var lastTime: String = ""




    /**
     * As a SupervisorJob, a failing child coroutine does not cancel its siblings launched in the
     * same scope.
     */
    private val coroutineScope = SupervisorJob()


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty day list shows a dash instead of an empty label.
        if (selectedDays.isEmpty()) {
            (binding.overlayView as TextView).text = "-"
        } else {
            (binding.overlayView as TextView).text = selectedDays.joinToString(", ") // for nicer output
        }
        CoroutineScope(Dispatchers.Main + coroutineScope).launch(block = DateSaveTask(this, null))
        binding.adView.setOnSingleClickListener {
            ReminderSheetFactory(this@ReminderFragment, 0).invoke()
        }
        (binding.badgeView as SwitchCompat).isChecked = getPrefs().preferences.getBoolean("isAlarmSet", false)
        val isAlarmOn = getPrefs().preferences.getBoolean("isAlarmSet", false)
        Log.i("REMINDER", "alarm on: $isAlarmOn")
        // When an alarm is on, the stored time is shown as is: "9:05:PM" displays "09:05" and
        // "pm". The hour is shown on a 12-hour clock as stored.
        if (isAlarmOn) {
            val alarmTime = getPrefs().getAlarmTime()
            val selectedAlarmHour =
                alarmTime.split(":")[0].toInt()
            val selectedAlarmMinute =
                alarmTime.split(":")[1].toInt()
            val formattedTime = String.format(
                Locale.ENGLISH,
                "%02d:%02d",
                selectedAlarmHour,
                selectedAlarmMinute
            )
            (binding.actionView as TextView).text = formattedTime
            val selectedAmOrPm = getPrefs().getAlarmTime().split(":")[2].lowercase()
            binding.bodyView.text = selectedAmOrPm

        } else {
            val alarmTime = getPrefs().getAlarmTime()
            val selectedAlarmHour =
                alarmTime.split(":")[0].toInt()
            val selectedAlarmMinute =
                alarmTime.split(":")[1].toInt()
            val selectedAmOrPm = alarmTime.split(":")[2].lowercase()
            // A stored 0:0:am counts as "no time chosen yet", and the sheet is pre-filled with the
            // current time plus three minutes instead.
            if (selectedAlarmHour == 0 && selectedAlarmMinute == 0 && selectedAmOrPm == "am") {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MINUTE, 3)

                val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
                val currentMinute = calendar.get(Calendar.MINUTE)
                val currentamPm = calendar.get(Calendar.AM_PM)
                // Converts HOUR_OF_DAY to a 12-hour value. At 14:58, adding three minutes gives
                // 15:01, which becomes "03:01" with "PM". At 00:10 the hour stays 0 and shows as
                // "00", and 12 stays 12.
                val finalhour = if (currentHour > 12) {
                    currentHour - 12
                } else {
                    currentHour
                }
                val finalamPm = if (currentamPm == 0) {
                    "AM"
                } else {
                    "PM"
                }
                val formattedHour = String.format(Locale.ENGLISH, "%02d", finalhour)
                val formattedMinute = String.format(Locale.ENGLISH, "%02d", currentMinute)
                Log.i(
                    "REMINDER",
                    "current hour: $formattedHour current minute: $formattedMinute current amPm: $finalamPm"
                )
                getTimeBinding().hourTxt.text =
                    formattedHour
                getTimeBinding().minuteTxt.text =
                    formattedMinute
                getTimeBinding().amPmTxt.text =
                    finalamPm

                (binding.actionView as TextView).text =
                    "$formattedHour:$formattedMinute"
                binding.bodyView.text = finalamPm.lowercase()

            } else {
                // Any other stored time fills both the time sheet and the screen labels. The sheet
                // shows AM/PM in upper case and the screen shows it in lower case.
                getTimeBinding().hourTxt.text =
                    String.format(
                        Locale.ENGLISH,
                        "%02d",
                        selectedAlarmHour
                    )
                getTimeBinding().minuteTxt.text =
                    String.format(
                        Locale.ENGLISH,
                        "%02d",
                        selectedAlarmMinute
                    )

                getTimeBinding().amPmTxt.text =
                    selectedAmOrPm.uppercase()
                val formattedTime = String.format(
                    Locale.ENGLISH,
                    "%02d:%02d",
                    selectedAlarmHour,
                    selectedAlarmMinute
                )
                (binding.actionView as TextView).text = formattedTime
                binding.bodyView.text = selectedAmOrPm.lowercase()


            }
        }

        // Must come after the binding exists, since the tag wraps this fragment for later use.
        reminderTag = ReminderTag(this)

        binding.imageView.setOnClickListener(CollapseBackupLog(this, 0))

        // Register a callback to override the back press behavior
        val dispatcher = requireActivity().onBackPressedDispatcher
        val callback = BackPressCallback(this, 7)

        // Tied to the view lifecycle, so the callback is removed when this view is destroyed, and
        // a recreated view registers a new one.
        dispatcher.addCallback(viewLifecycleOwner, onBackPressed = callback)
        binding.contentLayout.setOnSingleClickListener {
            ReminderSheetFactory(this, 1).invoke()
        }

        (binding.badgeView as SwitchCompat).setOnCheckedChangeListener(
            CheckedChangeListener(
                this,
                2
            )
        )
        val activity = activity
        // Only a HomeActivity host is told which screen is showing; other hosts are left alone.
        if (activity is HomeActivity) {
            activity.setCurrentScreen("ReminderFragment")
        }
    }

}
