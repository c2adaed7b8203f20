/*
 * Drives the pedometer's home dashboard: it shows today's steps, distance, calories, walking time,
 * water intake and a weekly step bar chart. onCreateView binds the layout and registers the local
 * steps-updated receiver, which onDestroyView removes again. onViewCreated reads the step goal,
 * builds the chart and water helpers, handles the notification permission, the review prompt and
 * the alarms, and hands this fragment to several static callback slots. onResume then copies the
 * stored daily totals into the views. loadWeeklyGraph reads per-day counts on an IO coroutine and
 * passes them to the chart on the main thread, and updateMotivationAndChallenges picks the
 * motivation line and may offer a challenge bottom sheet.
 */
package com.example.pedometer.ui.fragments.home

import androidx.core.content.ContextCompat as ServiceStarter
import android.app.AlarmManager
import androidx.appcompat.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.k0_2
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import app.dispatch.WeekStartLoader
import app.dispatch.ChallengeStartAction as Continuation2
import app.dispatch.HomeDialogClickListener as DialogCancelClickListener
import app.dispatch.HomeActionClickListener as HomeClickListener
import app.dispatch.SheetCompanion as HomeFragmentListener
import app.dispatch.HomeActionFunction as PopupAction
import app.dispatch.ReviewCompleteListener
import app.dispatch.HomePeriodClickListener as StartChallengeClickListener
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.bottomsheets.WaterIntakeSheet
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.receivers.MidnightReceiver
import com.example.pedometer.receivers.ThreeHourReceiver
import com.example.pedometer.room.water.WaterDB
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.activities.HomeActivity
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.review.ReviewManagerFactory
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.callbacks.HomeScreenFlag
import app.dispatch.ChartUpdateCoroutine
import app.repository.BarChartManager as ChartRenderer
import app.repository.WaterIntakeStore as WaterManager
import app.repository.ContextDialogView
import h3.HomeUtils
import i9.WindowUtils
import app.binding.ProgressDashboardBinding
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.DateUtils
import kotlin.jvm.internal.WeekUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.github.mikephil.charting.listener.OnChartValueSelectedListener as ChartSelectionListener
import o4.ChallengesBottomSheetStartBinding
import q1.ReportLambda
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastHelper
import app.prefs.AppPreferences
import app.prefs.ChallengeStatusStore
import app.prefs.PreferenceStore
import app.challenges.ui.WaterAdapter
import app.stepcounter.ui.PermissionFragment as BaseFragment
import app.profile.settings.DialogDismissListener as DialogClickListener
import androidx.navigation.fragment.NavHostFragment as NavigationUtils

/**
 * Extends the permission-handling base fragment and implements the chart's value-selection
 * listener, so it can register itself on the bar chart in onViewCreated.
 */
class HomeFragment : BaseFragment(), ChartSelectionListener {

    /**
     * Assigned in onCreateView, so it must not be read before that or after the view is gone.
     */
    private lateinit var binding: ProgressDashboardBinding
    private val waterAdapter by lazy { WaterAdapter() }
    /**
     * The three lazy preference stores resolve through requireContext(), so the first access must
     * happen while the fragment is attached.
     */
    internal val userPrefs by lazy { AppPreferences.getInstance(requireContext()) }
    internal val challengeRepo by lazy { ChallengeStatusStore.getInstance(requireContext()) }
    /**
     * Read from goalPrefs in onViewCreated; it stays null until then, and onResume skips the
     * progress ring while it is null.
     */
    var stepGoal: Int? = null
    var chartRenderer: ChartRenderer? = null
    lateinit var waterManager: WaterManager
    /**
     * Plain mutable state with a starting value of zero.
     */
    var lastSelectedIndex: Int = 0
    /**
     * Both the sheet binding and its dialog are created anew each time
     * updateMotivationAndChallenges shows the challenge sheet, so they are only set once that has
     * happened.
     */
    lateinit var challengeStartSheetBinding: ChallengesBottomSheetStartBinding
    lateinit var challengeStartDialog: BottomSheetDialog
    internal val goalPrefs by lazy { PreferenceStore.getInstance(requireContext()) }
    val sharedLazyHelper = lazy { ContextDialogView }
    /**
     * Step records keyed by an Int day index, in insertion order; navigateToTodayActivity reads
     * today's entry from it.
     */
    val stepCountsByDate = LinkedHashMap<Int, StepCountModel>()
    /**
     * This receiver is registered for the STEPS_UPDATED action in onCreateView and unregistered in
     * onDestroyView, so it only lives while the view exists.
     */
    val stepsUpdateReceiver = k0_2(this, 6)
    /**
     * Maps three popup-menu item ids to PopupAction instances that share this fragment and differ
     * only by their index argument.
     */
    val cardActions = mapOf(
        Pair(R.id.history_card_popup, PopupAction(this, 0)),
        Pair(R.id.reset_card_popup, PopupAction(this, 1)),
        Pair(R.id.off_card_popup, PopupAction(this, 2))
    )


    /**
     * These fields live in the companion, so they keep their values across fragment instances for
     * as long as the process lives.
     */
    companion object {
        @JvmField
        var stepSensorAvailable = true

        // Passed to WeekUtils.weekDays in loadWeeklyGraph to choose which days the weekly chart
        // covers.
        @JvmField
        var weeklyGraphDays = 2

        @JvmField
        var waterIntakeSheet: WaterIntakeSheet? = null

        // Once set, the no-step-sensor dialog in onViewCreated is not shown again, even when a new
        // HomeFragment is created.
        @JvmField
        var serviceDialogShown = false

        // Set by startChallenge; while true, updateMotivationAndChallenges no longer offers the
        // challenge sheet.
        @JvmField
        var challengeFlowStarted = false

        // Builds seven short English day names, beginning on weekStart (a Calendar DAY_OF_WEEK
        // value, Sunday = 1). Example: if today is Wednesday (4) and weekStart is Monday (2),
        // offset = (4 + 7 - 2) % 7 = 2, so the calendar goes back two days to Monday and the list
        // is Mon, Tue, Wed, Thu, Fri, Sat, Sun. The context parameter is not read.
        @JvmStatic
        fun getWeekDayNames(
            context: HomeFragment,
            weekStart: Int
        ): ArrayList<String> {
            val calendar = Calendar.getInstance()
            val todayIndex = calendar.get(Calendar.DAY_OF_WEEK)

            val days = ArrayList<String>()

            // Start from the first day of the week
            val offset = (todayIndex + 7 - weekStart) % 7
            calendar.add(Calendar.DAY_OF_MONTH, -offset)

            for (i in 0..6) {
                // Index 7 is Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday), so
                // bd - 1 indexes the name array directly. The add with field 5 (DAY_OF_MONTH)
                // steps forward one day, so the calendar moves correctly across month ends.
                val bd = calendar[7]
                val days2 = arrayOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
                val dayName = days2[bd - 1]
                days.add(dayName)
                calendar.add(5, 1)
            }

            Log.d("TAG_STEPS_COUNT", "getDaysAssociateWithDates: $days")

            return days
        }

        @JvmStatic
        fun navigateToTodayActivity(fragment: HomeFragment) {
            try {
                val destination = NavigationUtils.findNavController(fragment).currentDestination
                if (destination != null && destination.id == R.id.home_menu) {
                    val bundle = Bundle().apply {
                        putString("checkedButton", "steps")
                    }

                    TodayActivityFragment.stepData =
                        fragment.stepCountsByDate.get(WeekUtils.todayIndex())
                    val navController = NavigationUtils.findNavController(fragment)
                    navController.navigate(R.id.action_home_menu_to_todayActivityFragment, bundle, null)
                }
            } catch (e: IllegalArgumentException) {
                println()
            } catch (e2: IllegalStateException) {
                println()
            }
        }

        @JvmStatic
        fun notifyChallengeStarted(fragment: HomeFragment, challengeId: String) {
            fragment.activity?.let {
                val intent = Intent("com.funsol.pedometer.challenges")
                intent.putExtra("uniqueIdChallenge", challengeId)
                LocalBroadcastHelper.getInstance(it).sendBroadcast(intent)
                if (StepCounterService.instance != null) {
                    fragment.startStepCounterService()
                }
            }
        }

        @JvmStatic
        fun hasStepSensor(activity: FragmentActivity): Boolean {
            val packageManager = activity.packageManager
            val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            return packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER) && stepSensor != null
        }
    }

    /**
     * The chart selection callbacks are required by the listener interface; selecting or clearing
     * a bar has no effect here.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }

    /**
     * Public accessors expose the private binding and the lazy stores to the listener and helper
     * classes built with this fragment.
     */
    fun getBinding(): ProgressDashboardBinding {
        return binding
    }

    fun getChallengeRepo(): ChallengeStatusStore {
        return challengeRepo
    }

    fun getGoalPrefs(): PreferenceStore {
        return goalPrefs
    }

    fun getUserPrefs(): AppPreferences {
        return userPrefs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Two routes lead away from home. A fragment argument switches the activity's bottom
        // navigation to the profile tab, while an activity intent extra navigates to the feedback
        // or uninstall screen. Each route removes its key afterwards so that recreating the
        // fragment does not repeat the jump.
        val openFeedbackFragment = arguments?.getString("open_feedback_fragment")
        if (openFeedbackFragment == "open_setting_scr_for_sensitivity") {
            Log.i("intent_tag", "onCreate: navigate to feedback")
            activity?.let {
                if (it is HomeActivity) {
                    try {
                        // A failure to reach the activity's bottom navigation is ignored,
                        // so the home screen still shows.
                        val binding1 = it.binding
                        binding1.bottomNavigation.selectedItemId = R.id.profile_menu
                    } catch (_: Exception) {
                    }
                }
            }
            arguments?.remove("open_feedback_fragment")
        } else {
            activity?.let {
                if (it is HomeActivity) {
                    val fragmentToOpen =
                        it.intent.getStringExtra("open_feedback_fragment")
                    Log.i("intent_tag", "onCreate: $fragmentToOpen")

                    // Any other value, or a missing extra, leaves the fragment on the home screen.
                    when (fragmentToOpen) {
                        "feedback_fragment_open" -> {
                            Log.i("intent_tag", "onCreate: navigate to feedback")
                            val navController = NavigationUtils.findNavController(this)
                            navController.navigate(R.id.feedbackFragment, null, null)
                            it.intent.removeExtra("open_feedback_fragment")
                        }

                        "uninstall_fragment_open" -> {
                            Log.i("intent_tag", "onCreate: navigate to feedback")
                            val navController = NavigationUtils.findNavController(this)
                            navController.navigate(R.id.uninstallFragment, null, null)
                            it.intent.removeExtra("open_feedback_fragment")
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The receiver is registered before the view exists, so a steps update can arrive before
        // onViewCreated has finished setting up; onDestroyView undoes this registration.
        activity?.let {
            val intentFilter = IntentFilter("com.funsol.pedometer.STEPS_UPDATED")
            LocalBroadcastHelper.getInstance(it).registerReceiver(stepsUpdateReceiver, intentFilter)
            println("update broadcast registered")
        }
        // The layout is inflated with no parent and without attaching, and the binding's root is
        // returned as the fragment view.
        binding = ProgressDashboardBinding.bind(
            layoutInflater.inflate(R.layout.fragment_home, null, false)
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregister failures, such as a receiver that was never registered because activity was
        // null in onCreateView, are logged rather than thrown.
        activity?.let {
            try {
                LocalBroadcastHelper.getInstance(it).unregisterReceiver(stepsUpdateReceiver)
            } catch (e: Exception) {
                Log.i("TAG_BROADCAST", "unregisterReceiver: $e")
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            DateUtils.trackHomePause(it, "HomeFragment")
        }
    }

    override fun onResume() {
        // Refreshes the cards from stored values every time the fragment resumes, so counts
        // written elsewhere while it was paused show up here.
        super.onResume()
        activity?.let { activity ->
            Log.i("resune", "onResume: ")
            // Water text example: an intake of 750 with a goal of 2000 gives "<water label>:
            // 750/2000 <unit>".
            binding.waterTextHome.text = "${getString(R.string.water)}: ${userPrefs.waterPrefs.getInt("currentWaterIntake", 0)}" + "/" + "${userPrefs.waterGoal()} ${userPrefs.waterUnit()}"
            val stepsValue = userPrefs.prefs().getInt(userPrefs.stepsKey, 0)
            binding.circularSteps.text = DateUtils.formatCount(stepsValue)

            // Locale.ENGLISH fixes the decimal point whatever the device locale is, so a converted
            // distance of 1.5 is shown as "1.50".
            binding.distanceText.text = DecimalFormat("#0.00",
                DecimalFormatSymbols(Locale.ENGLISH)
            ).format(
                DateUtils.convertDistanceToUserUnit(
                    activity,
                    userPrefs.prefs().getFloat(userPrefs.distanceKey, 0f)
                )
            )
            binding.caloriesText.text = userPrefs.prefs().getFloat(userPrefs.caloriesKey, 0f).toInt().toString()
            // formatDuration turns the stored walking seconds into the short h/m/s form.
            binding.walkingText.text = formatDuration(userPrefs.prefs().getInt(userPrefs.walkingTimeKey, 0))
            stepGoal?.let { goal ->
                val percentage = ((stepsValue * 100) / goal)
                binding.circularProgressIndicator.progress = percentage
            }
        }
        activity?.let {
            DateUtils.trackHomeResume(it, "HomeFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the shared HomeScreenFlag each time the home view is created.
        HomeScreenFlag.isActive = false
        Log.i("RAting_tag", "SECOND TIME RATING  ${userPrefs.prefs().getBoolean("isSecondTime", false)}")
        activity?.let { mainActivity ->
            val sdkInt = Build.VERSION.SDK_INT
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so the request through
            // the base fragment's launcher is made only there and only if it is not already
            // granted.
            if (sdkInt >= 33) {
                if (mainActivity.packageManager.checkPermission(
                        "android.permission.POST_NOTIFICATIONS",
                        mainActivity.packageName
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    this.notificationPermissionLauncher.launch(
                        listOf("android.permission.POST_NOTIFICATIONS").toTypedArray()
                    )
                }
            }
        }
        // The in-app review flow runs once. The flag is cleared right after the request is
        // started, so the next view creation skips it.
        if (getUserPrefs().prefs().getBoolean("isSecondTime", false)) {
            activity?.let {
                if (it is HomeActivity) {
                    val manager = ReviewManagerFactory.create(it)
                    val request = manager.requestReviewFlow()
                    request.addOnCompleteListener(ReviewCompleteListener(manager, it))
                }
            }
            val editor = getUserPrefs().editor
            editor.putBoolean("isSecondTime", false)
            editor.apply()
            Log.i(
                "RAting_tag",
                "SECOND TIME RATING  ${userPrefs.prefs().getBoolean("isSecondTime", false)}"
            )
        }
        activity?.let { context ->
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, ThreeHourReceiver::class.java)

            val pendingIntent = PendingIntent.getBroadcast(
                context,
                999,  // Request code should match the original alarm
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE // Ensures no new alarm is created
            )

            if (pendingIntent != null) {
                Log.d("threehouralarm", "cancel3HourAlarm:  cancelling the alarm ")
                alarmManager.cancel(pendingIntent)
                pendingIntent.cancel()
            }
        }

        // stepGoal and the helpers must be set here before the target text and onResume's progress
        // calculation use them.
        stepGoal = goalPrefs.goal()
        activity?.let {
            chartRenderer = ChartRenderer(it, it.resources)
            waterManager = WaterManager(it)
            // Stores sensor availability in the companion so other code can read it without a
            // fragment reference.
            stepSensorAvailable = hasStepSensor(it)
        }

        activity?.let { context ->
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Android 12+ Exact alarm permission check
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmManager.canScheduleExactAlarms()
            }

            // The midnight PendingIntent is found by the MidnightReceiver component and request
            // code 998; the extra plays no part in that match.
            val intent = Intent(context, MidnightReceiver::class.java).apply {
                putExtra("midnight_alarm", 998)
            }
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                998, // Request Code for Midnight Alarm
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
            )

            // Ensure the alarm is only set if it doesn't already exist
            if (pendingIntent == null) {
                // Created only when the lookup above found nothing, so repeated view creations do
                // not schedule duplicate alarms.
                val newPendingIntent = PendingIntent.getBroadcast(
                    context,
                    998, // Request Code for Midnight Alarm
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )


                val calendar = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 53)
                    set(Calendar.SECOND, 0)

                    // Agar abhi ka time already set kiye gaye time se zyada hai, to agle din ka alarm set karein
                    if (timeInMillis < System.currentTimeMillis()) {
                        add(Calendar.DAY_OF_WEEK, 1)
                    }
                }
                // Repeats every INTERVAL_DAY from the next 23:53 and wakes the device; since API
                // 19 setRepeating is delivered inexactly, so the firing time can drift.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY,
                    newPendingIntent
                )
                Log.d(
                    tag,
                    "scheduleMidnightAlarm base fragment: Alarm Scheduled for time: ${calendar.timeInMillis} and time: ${calendar.time}"
                )
            }

            // Setting these text views as selected lets marquee-style scrolling run for long text.
            binding.textView3.isSelected = true
            binding.playPauseTxt.isSelected = true
            binding.walkingText.isSelected = true
            binding.walkingTimeText.isSelected = true
            binding.dailyAverageTextHome.isSelected = true
            binding.pausedTextHome.isSelected = true
            binding.kilometersText.isSelected = true
            binding.userMotivationText.isSelected = true
            binding.targetSteps.isSelected = true
            binding.targetSteps.text = "$stepGoal ${getString(R.string.steps)}"
            binding.barChartHome.setOnChartValueSelectedListener(this)
            binding.addWaterText.text =
                "${userPrefs.waterPrefs.getInt("cupSize", 100)} ${userPrefs.waterUnit()}"

            // The "lbs" setting selects the miles label; any other value, including the default
            // "kg", shows kilometers.
            binding.kilometersText.text = getString(
                if (goalPrefs.prefs.getString(
                        "metricUnits", "kg"
                    ) == "lbs"
                ) R.string.miles else R.string.kilometers
            )
            // Called here after binding is ready, because it writes to userMotivationText and may
            // show the challenge sheet.
            updateMotivationAndChallenges()
            // The no-sensor dialog appears only when the device lacks a step counter and the
            // companion flag shows it has not been shown yet in this process.
            if (hasStepSensor(context).not() && !serviceDialogShown) {
                activity?.let { dialogContext ->
                    val notAvailableView = layoutInflater.inflate(R.layout.service_not_available_dialog, null, false)
                    val builder = AlertDialog.Builder(dialogContext)
                    val view = notAvailableView
                    // Each required view is looked up explicitly, and an NPE naming its resource
                    // is thrown if the dialog layout does not contain it.
                    val continueBtn = view.findViewById<MaterialButton>(R.id.allow_button_permission)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.allow_button_permission)))
                    val cancelBtn = view.findViewById<MaterialButton>(R.id.cancel_button_permission)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cancel_button_permission)))
                    val guideLine = view.findViewById<Guideline>(R.id.guideline)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline)))
                    val requiredMessageText1 = view.findViewById<TextView>(R.id.not_available_dialog_message)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.not_available_dialog_message)))
                    val requiredMessageText2 = view.findViewById<TextView>(R.id.not_available_dialog_message_1)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.not_available_dialog_message_1)))
                    val alertTitle = view.findViewById<TextView>(R.id.not_available_dialog_title)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.not_available_dialog_title)))


                    builder.setView(view)
                    val r = builder.create()
                    // A non-cancelable dialog closes only through its two buttons, each of which
                    // receives the dialog as a constructor argument.
                    r.setCancelable(false)
                    r.window?.let {
                        WindowUtils.setWindowBackground(
                            0, it
                        )
                    }
                    continueBtn.setOnClickListener(DialogClickListener(r, 6))

                    cancelBtn.setOnClickListener(DialogCancelClickListener(r, this))


                    r.show()
                }


                // Set after the dialog branch whether or not the activity was available, so the
                // dialog is tried at most once per process.
                serviceDialogShown = true
            }
        }

        // The base fragment's static permission listener, WaterIntakeSheet.instance,
        // WaterManager.intakeCallback and StepCounterService.stepsCallback all receive a
        // HomeFragmentListener for this fragment. Those static slots keep pointing at this
        // instance until another one replaces them.
        BaseFragment.permissionListener = HomeFragmentListener(this)

        binding.moreIconToolbarHome.setOnClickListener(HomeClickListener(this, 0))
        binding.pausePlayCard.setOnClickListener(HomeClickListener(this, 1))
        // The remaining cards use PopupAction through HomeUtils.setSafeClickListener, each with
        // its own index argument.
        HomeUtils.setSafeClickListener(binding.editCard, PopupAction(this, 8))
        HomeUtils.setSafeClickListener(binding.waterProgress, PopupAction(this, 11))
        HomeUtils.setSafeClickListener(binding.challengesCard, PopupAction(this, 13))
        HomeUtils.setSafeClickListener(binding.addWater, PopupAction(this, 14))
        HomeUtils.setSafeClickListener(binding.distanceCard, PopupAction(this, 16))
        HomeUtils.setSafeClickListener(binding.caloriesCard, PopupAction(this, 18))
        HomeUtils.setSafeClickListener(binding.walkingCard, PopupAction(this, 5))
        HomeUtils.setSafeClickListener(binding.circularProgressIndicator, PopupAction(this, 7))

        WaterIntakeSheet.instance = HomeFragmentListener(this)

        WaterManager.intakeCallback = HomeFragmentListener(this)

        // Two native ad slots with different placement keys are tied to the view lifecycle rather
        // than the fragment lifecycle.
        activity?.let { context ->
            IkemeAdsManager.nativeGetReadyAdAndShow(
                this.viewLifecycleOwner.lifecycle,
                context,
                binding.adsView,
                binding.frameLayout,
                "home_scroll_1",
                R.layout.layout_custom_ikem_admob_size2
            )
        }
        activity?.let { context ->
            IkemeAdsManager.nativeGetReadyAdAndShow(
                this.viewLifecycleOwner.lifecycle,
                context,
                binding.adsView2,
                binding.frameLayout2,
                "home_scroll_2",
                R.layout.layout_custom_ikem_admob_size2
            )
        }
        activity?.let { context ->
            val waterDao = WaterDB.getInstance(context).waterDao()
            // The water query key is the day of the month and the English short month name, for
            // example "5 Mar". The observer is bound to viewLifecycleOwner so it stops when the
            // view is destroyed.
            val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
            val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
            val monthName = DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths[currentMonth]
            val waterByDate = waterDao.getWaterByDate("$day $monthName")
            waterByDate.observe(viewLifecycleOwner) { waterList ->
                waterAdapter.submitList(waterList)
            }
            binding.waterRv.adapter = waterAdapter

        }

        // Play/pause state: with a running service and activity-recognition permission the card
        // shows pause and the animation plays. With a service but no permission, or with no
        // service at all, it shows start, shows the paused card, hides the target and pauses the
        // animation.
        activity?.let { activity ->
            if (StepCounterService.instance != null) {
                if (!BaseFragment.hasActivityRecognitionPermission(activity)) {
                    Log.d("PERM_TAG", "serviceStartManagement:     permission not granted")
                    binding.playPauseButton.setImageResource(R.drawable.play_arrow)
                    val colorStateList =
                        resources.getColorStateList(R.color.primaryColor)
                    binding.pausePlayCard.backgroundTintList = colorStateList
                    val string = resources.getString(R.string.start)
                    binding.playPauseTxt.text = string
                    val color = resources.getColor(R.color.black)
                    binding.playPauseTxt.setTextColor(color)
                    binding.pausedCardHome.visibility = View.VISIBLE
                    binding.targetSteps.visibility = View.GONE
                    binding.imageView3.pauseAnimation()


                } else {
                    binding.playPauseButton.setImageResource(R.drawable.pause)
                    val colorStateList =
                        resources.getColorStateList(R.color.secondaryColor)
                    binding.pausePlayCard.backgroundTintList = colorStateList
                    val string = resources.getString(R.string.pause)
                    binding.playPauseTxt.text = string
                    val color = resources.getColor(R.color.textColor)
                    binding.playPauseTxt.setTextColor(color)
                    binding.imageView3.playAnimation()
                }
            } else {
                binding.playPauseButton.setImageResource(R.drawable.play_arrow)
                val colorStateList = resources.getColorStateList(R.color.primaryColor)
                binding.pausePlayCard.backgroundTintList = colorStateList
                val string = resources.getString(R.string.start)
                binding.playPauseTxt.text = string
                val color = resources.getColor(R.color.black)
                binding.playPauseTxt.setTextColor(color)
                binding.pausedCardHome.visibility = View.VISIBLE
                binding.targetSteps.visibility = View.GONE
                binding.imageView3.pauseAnimation()
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            // The week starts on the day chosen in the settings (pref startingDay) before the
            // graph loads.
            WeekStartLoader(this@HomeFragment).load()
        }
        StepCounterService.stepsCallback = HomeFragmentListener(this)

        activity?.let {
            if (it is HomeActivity) {
                it.trackScreen("HomeFragment")
                it.logEvent("home_tab_appeared")
                it.logEvent("home_tab_screen")
            }
        }

    }

    /**
     * Sets challengeFlowStarted before dispatching, so the challenge sheet is suppressed even if
     * starting fails. Only the keys "b1", "b3" and "b6" start a challenge, each with a
     * continuation index of 0, 1 or 2. Any other key only sets the flag.
     */
    fun startChallenge(
        activity: FragmentActivity,
        steps: Int,
        str: String
    ) {
        challengeFlowStarted = true

        when (str) {
            "b1" -> {
                try {
                    HomeUtils.startChallenge(str, activity, steps,
                        Continuation2(steps, this, str, 0))

                } catch (e2: Exception) {
                    e2.printStackTrace()
                    return
                }
            }

            "b3" -> {
                try {
                    HomeUtils.startChallenge(str, activity, steps,
                        Continuation2(steps, this, str, 1))

                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
            }

            "b6" -> {
                try {
                    HomeUtils.startChallenge(str, activity, steps,
                        Continuation2(steps, this, str, 2))


                } catch (e4: Exception) {
                    e4.printStackTrace()
                }
            }
        }


    }

    /**
     * Above API 31 the service is started through ContextCompat.startForegroundService, and
     * otherwise through a plain startService. Failures from either call are logged instead of
     * thrown.
     */
    fun startStepCounterService() {
        activity?.let { activity ->
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                try {
                    ServiceStarter.startForegroundService(
                        activity, Intent(
                            activity, StepCounterService::class.java
                        )
                    )
                } catch (e: Exception) {
                    Log.i("TAG_SERVICE_STATUS", "startStepCounterService: $e")
                    e.printStackTrace()
                }
            } else {
                try {

                    activity.startService(
                        Intent(
                            activity, StepCounterService::class.java
                        )
                    )
                } catch (e: Exception) {
                    Log.i("TAG_SERVICE_STATUS", "startStepCounterService: $e")
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds one bar per entry of WeekUtils.weekDays(weeklyGraphDays). Each bar's x value is the
     * label's position found by indexOf, and its y value is that day's stored step count. The goal
     * is read before the coroutine starts.
     */
    fun loadWeeklyGraph() {
        activity?.let { activity ->
            val coroutinecountDeferred = ReportLambda(28)
            // Today's bar index comes from WeekUtils.todayIndex(). It is also the key navigateToTodayActivity
            // uses in stepCountsByDate.
            val todayBarIndex = WeekUtils.todayIndex()
            println("todayBarIndex: $todayBarIndex")
            val userGoal = getGoalPrefs().goal()
            Log.i("TAG_STEPS_COUNT", "goal: $userGoal")
            val daysOfWeek = WeekUtils.weekDays(weeklyGraphDays)
            Log.i("TAG_WEEK_DAYS", "getWeeklyGraphData days of week: $daysOfWeek")
            val stepsDataFromService = ArrayList<BarEntry>()


            // ReportLambda(28) is added to the IO coroutine context. The entry list is filled
            // there and only handed to the chart after switching to Main, so it is not read while
            // still being filled.
            CoroutineScope(Dispatchers.IO.plus(coroutinecountDeferred)).launch {

                for (label in daysOfWeek) {
                    val count = DateUtils.getStepsOfDay(
                        activity,
                        label
                    )


                    stepsDataFromService.add(
                        BarEntry(
                            daysOfWeek.indexOf(label).toFloat(), count.toFloat()
                        )
                    )
                }

                withContext(Dispatchers.Main) {
                    println("updateChartData: should update the chart ")
                    ChartUpdateCoroutine(
                        this@HomeFragment, daysOfWeek, stepsDataFromService, userGoal
                    ).update()
                }

            }

        }
    }

    /**
     * Picks the largest non-zero unit: 3725 gives "1h 2m " (seconds dropped, trailing space), 125
     * gives "2m 5s", 45 gives "45s", and 0 gives "0s".
     */
    fun formatDuration(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        return when {

            hours > 0 -> "${hours}h ${minutes}m "
            minutes > 0 -> "${minutes}m ${remainingSeconds}s"

            else -> "${remainingSeconds}s"

        }
    }

    /**
     * Picks a motivation line from the goal percentage and may offer a challenge sheet. A goal of
     * 0 counts as 0 percent and avoids a division by zero. Example: 3000 steps with a goal of 6000
     * gives 50, which is motivation_txt_2, while anything at or above 100 uses motivation_txt_5.
     */
    fun updateMotivationAndChallenges() {
        val preferences = getUserPrefs()
        val currentSteps = preferences.prefs().getInt(preferences.stepsKey, 0)
        Log.d("TAG_STEPS_COUNT_TAG", "userMotivationTexts: current steps: $currentSteps")
        val totalStep = getGoalPrefs().goal()
        val percentage = if (totalStep != 0) (currentSteps * 100) / totalStep else 0
        Log.i("TAG_STEPS_COUNT_TAG", "userMotivationTexts percentage: $percentage")
        binding.userMotivationText.text = when (percentage) {
            in 0..25 -> {
                resources.getString(R.string.motivation_txt_1)
            }

            in 26..50 -> {
                resources.getString(R.string.motivation_txt_2)
            }

            in 51..75 -> {
                resources.getString(R.string.motivation_txt_3)
            }

            in 76..99 -> {
                resources.getString(R.string.motivation_txt_4)
            }

            else -> {
                resources.getString(R.string.motivation_txt_5)
            }
        }

        Log.d("STATUS_TAG", "userMotivationTexts entering")
        // The challenge offer is considered only for 1001 to 14900 steps and only before any
        // challenge flow has started in this process.
        if (currentSteps in 1001..14900 && challengeFlowStarted.not()) {
            Log.d("STATUS_TAG", "userMotivationTexts entered")
            val container = challengeRepo

            // A challenge counts as running when any of the keys b1, b3 or b6 has the status
            // "Started" in the challenge store.
            val isAnyChallengeRunning = container.let {
                challengeRepo.getStatus("b1") == "Started" ||
                        challengeRepo.getStatus("b3") == "Started" ||
                        challengeRepo.getStatus("b6") == "Started"
            }
            Log.d("userStepsLog", "challengeStartDialogInit: isAnyChallengeRunning $isAnyChallengeRunning")
            Log.d(
                "STATUS_TAG",
                "userMotivationTexts statusb1: ${challengeRepo.getStatus("b1")}"
            )
            Log.d(
                "STATUS_TAG",
                "userMotivationTexts statusb3: ${challengeRepo.getStatus("b3")}"
            )
            Log.d(
                "STATUS_TAG",
                "userMotivationTexts statusb6: ${challengeRepo.getStatus("b6")}"
            )
            // At exactly 5000 or 10000 steps nothing is offered, since those values fall between
            // the branches below.
            if (currentSteps == 5000

                || currentSteps == 10000
            ) {
                return
            }
            if (!isAnyChallengeRunning) {
                Log.d("STATUS_TAG", "userMotivationTexts: show challenges bottom sheet")
                val view =
                    layoutInflater.inflate(
                        R.layout.challenges_bottom_sheet_start,
                        null,
                        false
                    )
                // Each time the sheet is offered, a fresh binding and dialog are built and stored
                // in the lateinit fields before the texts are filled in.
                challengeStartSheetBinding = ChallengesBottomSheetStartBinding.bind(view)
                challengeStartDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
                challengeStartDialog.setContentView(challengeStartSheetBinding.root)
                challengeStartDialog.show()
                Log.d("userStepsLog", "challengeStartDialogInit: userSteps  $currentSteps")
                challengeStartSheetBinding.also { challengeStartSheetBinding ->

                    if (currentSteps < 5000) {
                        challengeStartSheetBinding.tvTitle.text =
                            "${getString(R.string.you_have_completed)} $currentSteps ${getString(R.string.steps)}"
                        challengeStartSheetBinding.tvSubTitle.text =
                            "${getString(R.string.just)} ${5000 - currentSteps} ${getString(
                                R.string.more_steps_to_earn_badge)}"
                        challengeStartSheetBinding.ivBadge.setImageResource(R.drawable.five_five_begin_medal)
                        challengeStartSheetBinding.tvChallengeDetail.text =
                            getString(R.string.walk_5_000_steps_in_5_days_and_earn_a_badge)
                        challengeStartSheetBinding.startNowBtn.setOnClickListener(StartChallengeClickListener(this, currentSteps, 0))
                        Log.d("userStepsLog", "challengeStartDialogInit: complete $currentSteps")


                    } else if (currentSteps in 5001..9999) {
                        challengeStartSheetBinding.tvTitle.text =
                            "${getString(R.string.you_have_completed)} $currentSteps ${getString(R.string.steps)}"
                        challengeStartSheetBinding.tvSubTitle.text =
                            "${getString(R.string.just)} ${10000 - currentSteps} ${getString(
                                R.string.more_steps_to_earn_badge)}"
                        challengeStartSheetBinding.ivBadge.setImageResource(R.drawable.ten_seven_begin_medal)
                        challengeStartSheetBinding.tvChallengeDetail.text =
                            getString(R.string.walk_10_000_steps_in_7_days_and_earn_a_badge)
                        challengeStartSheetBinding.startNowBtn.setOnClickListener(StartChallengeClickListener(this, currentSteps, 1))
                        Log.d("userStepsLog", "challengeStartDialogInit:  greater 5000 $currentSteps")
                    } else if (currentSteps in 10001..14999) {
                        challengeStartSheetBinding.tvTitle.text =
                            "${getString(R.string.you_have_completed)} $currentSteps ${getString(R.string.steps)}"
                        challengeStartSheetBinding.tvSubTitle.text =
                            "${getString(R.string.just)} ${15000 - currentSteps} ${getString(
                                R.string.more_steps_to_earn_badge)}"
                        challengeStartSheetBinding.ivBadge.setImageResource(R.drawable.fifteen_ten_begin_medal)
                        challengeStartSheetBinding.tvChallengeDetail.text =
                            getString(R.string.walk_15_000_steps_in_10_days_and_earn_a_badge)
                        challengeStartSheetBinding.startNowBtn.setOnClickListener(StartChallengeClickListener(this, currentSteps, 2))
                        Log.d("userStepsLog", "challengeStartDialogInit:  greater 10001 $currentSteps")
                    }

                    // The later button gets the same HomeClickListener class as the toolbar and
                    // play/pause card, with index 2.
                    challengeStartSheetBinding.laterBtn.setOnClickListener(HomeClickListener(this, 2))


                }
            }
        } else {
            Log.d("STATUS_TAG", "userMotivationTexts outside")

        }

    }
}
