/*
 * Shows one day's activity summary (steps, distance, calories, time and water) and a chart of one
 * chosen metric. The numbers come from the shared stepData and the stored water intake, with each
 * number enlarged and each unit tinted. A bottom sheet of radio buttons picks the charted metric;
 * the starting choice comes from the "checkedButton" argument, and each change goes through
 * MetricSelectionListener. The chart is built by DailyChartLoader on an IO coroutine started from
 * onViewCreated. Both the system back press and the back button go through popToHome; the back
 * callback is added in onCreateView and removed in onDestroyView.
 */
package com.example.pedometer.ui.fragments.home

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.binding.ReportsSheetBinding
import databinding.TodayActivityBinding
import app.dispatch.DailyChartLoader
import app.dispatch.MetricSelectionListener
import app.repository.ReportsMarkerView
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.ui.activities.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.AppPreferences
import java.text.DecimalFormat
import app.navigation.NavigationHelper
import app.repository.BarChartManager
import kotlin.jvm.internal.DateUtils
import utils.setSafeOnClickListener

class TodayActivityFragment : Fragment() {
    /**
     * Inflated on first access and then kept for the fragment's lifetime, so every onCreateView
     * returns the same root view.
     */
    val binding by lazy { TodayActivityBinding.inflate(layoutInflater) }
    internal val radioBinding by lazy { ReportsSheetBinding.inflate(layoutInflater) }
    /**
     * Built on first show with the radio sheet as its content; requireContext means the first
     * access must happen while the fragment is attached.
     */
    internal val bottomSheetDialog by lazy {
        BottomSheetDialog(requireContext()).apply { setContentView(radioBinding.root) }
    }
    val toggleMenu by lazy { ReportsMarkerView(requireContext()) }
    /**
     * Declared with "=" rather than "by", so this holds the Lazy wrapper itself and callers must
     * read navigator.value to get the manager.
     */
    val navigator = lazy { BarChartManager(requireContext(), resources) }
    /**
     * One of "steps", "distance", "calories" or "time". It chooses the icon, the spinner label,
     * the checked radio button and the chart; unknown values fall back to the steps icon and
     * label.
     */
    internal var checkedButton: String = "steps"
    var stepLength = 0f
    var selectedTab = 0
    var lastTabIndex = 0
    var progressFraction = 0f
    private lateinit var backPressedCallBack: OnBackPressedCallback
    private val waterRepository by lazy { AppPreferences(requireContext()) }

    companion object {

        /**
         * Shared by every instance through the companion object. This class only reads it (in
         * updateStatsUi and the log), so null shows every step-based value as 0.
         */
        var stepData: StepCountModel? = null
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag", "RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Back presses are routed to popToHome so they land on the home menu rather than the
        // previous entry.
        backPressedCallBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popToHome()
            }
        }
        activity?.let {
            // The activity is the lifecycle owner, so the callback would outlive this view;
            // onDestroyView therefore disables and removes it explicitly.
            it.onBackPressedDispatcher.addCallback(
                it,
                backPressedCallBack
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard avoids an UninitializedPropertyAccessException if the view is torn down before
        // onCreateView assigned the callback.
        if (::backPressedCallBack.isInitialized) {
            backPressedCallBack.isEnabled = false
            backPressedCallBack.remove()
        }
    }


    override fun onPause() {
        super.onPause()
        activity?.let { DateUtils.trackHomePause(it, "TodayActivityFragment") }
    }

    override fun onResume() {
        super.onResume()

        // Recomputes the stat texts whenever the screen returns to the foreground. On first
        // display this runs after onViewCreated has already filled them once.
        updateStatsUi()
        activity?.let { DateUtils.trackHomeResume(it, "TodayActivityFragment") }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Defaults to "steps" when there are no arguments or the key is missing.
        checkedButton = arguments?.getString("checkedButton") ?: "steps"
        Log.i("TAG_STEPS_COUNT", "checked radio button: $checkedButton")
        stepData?.let {
            Log.i("TAG_STEPS_COUNT", "onCreateView: ${it.stepsTaken}${it.date}")
        }

        activity?.let {
            IkemeAdsManager.loadBannerWithScreenKey(this, it, binding.adsView, "today_activity_bottom")
        }

        updateStatsUi()
        // These are set before the change listener below is attached, so the initial selection
        // does not fire MetricSelectionListener or dismiss the sheet.
        radioBinding.stepsRadioBtn.isChecked = checkedButton == "steps"
        radioBinding.distanceRadioBtn.isChecked = checkedButton == "distance"
        radioBinding.caloriesRadioBtn.isChecked = checkedButton == "calories"
        radioBinding.timeRadioBtn.isChecked = checkedButton == "time"


        radioBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            // The chosen metric's chart and labels (MetricSelectionListener's today-screen branch).
            MetricSelectionListener(this, 0).onCheckedChanged(group, checkedId)
            if (checkedId != R.id.none || checkedId < 3) {
                bottomSheetDialog.dismiss()
            }
        }

        binding.backButton.setOnClickListener {
            popToHome()
        }

        binding.todayActivitySpinner.setSafeOnClickListener {
            bottomSheetDialog.show()
        }
        binding.moreIvTa.setSafeOnClickListener {
            toggleMenu.popup()
        }

        binding.menuButton.setOnClickListener {
            bottomSheetDialog.show()
        }

        // Closing the sheet also reloads the bottom banner into adsView.
        radioBinding.closeBtn.setOnClickListener {
            bottomSheetDialog.dismiss()
            activity?.let {
                IkemeAdsManager.loadBannerWithScreenKey(this, it, binding.adsView, "today_activity_bottom")
            }
        }
        // The spinner label mirrors checkedButton; any other value shows the steps label.
        binding.todayActivitySpinner.text = when (checkedButton) {
            "steps" -> {
                getString(R.string.steps)
            }

            "distance" -> {
                getString(R.string.distance)
            }

            "calories" -> {
                getString(R.string.calories)
            }

            "time" -> {
                getString(R.string.time)
            }

            else -> getString(R.string.steps)

        }

        toggleMenu.setCurrentButton(checkedButton)
        // Starts loading the chart for the chosen metric as soon as the view exists.
        launchNativeAd(checkedButton)


        // Tells the host which screen is showing, but only when the host is a HomeActivity.
        if (activity is HomeActivity) {
            (activity as HomeActivity).setCurrentScreen("TodayActivityFragment")

        }
    }

    internal fun launchNativeAd(checkedButton: String) {
        activity?.run {
            val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            } // Custom exception handler

            // This scope is not tied to the fragment lifecycle, so the loader can still run after
            // the view is destroyed. Errors are only printed and do not crash the app. The loader
            // reads the steps database here, off the main thread, and draws on Main itself.
            CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
                // this@run is the host activity, passed alongside the fragment and the metric key.
                DailyChartLoader(this@TodayActivityFragment, this@run, checkedButton).load()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateStatsUi() {

        val iconResourceId = when (checkedButton) {
            "steps" -> {
                R.drawable.run_small
            }

            "distance" -> {
                R.drawable.distance_icon
            }

            "calories" -> {
                R.drawable.calories_icon
            }

            "time" -> {
                R.drawable.time_icon
            }

            else -> R.drawable.run_small
        }
        binding.activityIcon.setImageResource(iconResourceId)

        // "#0.00" always gives two decimals and at least one integer digit, so 0.5 formats as
        // "0.50".
        val df = DecimalFormat("#0.00")
        val distanceCoveredText = if (stepData?.distanceCovered != null) {
            "${df.format(stepData?.distanceCovered)} km"
        } else {
            "0"
        }
        // The plain "0" is set without spans because length - 2 would be -1, an invalid span
        // start.
        if (distanceCoveredText == "0") {
            binding.distanceValue.text = distanceCoveredText
        } else {
            // For "1.23 km" (length 7), "1.23 " at [0,5) is bold and 1.3x, and "km" at [5,7) is
            // tinted.
            val spannableString_distanceView = SpannableString(distanceCoveredText)
            spannableString_distanceView.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                distanceCoveredText.length - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString_distanceView.setSpan(
                RelativeSizeSpan(1.3f), // Adjust the size ratio as per your requirement
                0,
                distanceCoveredText.length - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString_distanceView.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.tertiaryColor)),
                distanceCoveredText.length - 2,
                distanceCoveredText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.distanceValue.text = spannableString_distanceView
        }

        // The calories are truncated with toInt; 120.9 gives "120 cal". A value of 0.0 still gives
        // "0 cal", which takes the span branch.
        val caloriesBurnt = if (stepData?.caloriesBurnt != null) {
            "${stepData?.caloriesBurnt?.toInt()} cal"
        } else {
            "0"
        }
        if (caloriesBurnt == "0") {
            binding.caloriesValue.text = caloriesBurnt
        } else {
            // For "120 cal" (length 7), "120" at [0,3) is bold and enlarged, and " cal" at [3,7)
            // is tinted.
            val spannableString_calories = SpannableString(caloriesBurnt)
            println("calories: $caloriesBurnt")
            spannableString_calories.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                caloriesBurnt.length - 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString_calories.setSpan(
                RelativeSizeSpan(1.3f), // Adjust the size ratio as per your requirement
                0,
                caloriesBurnt.length - 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString_calories.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.tertiaryColor)),
                caloriesBurnt.length - 4,
                caloriesBurnt.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.caloriesValue.text = spannableString_calories

        }

        // The water text reads the stored "currentWaterIntake" (default 0) plus the unit from
        // AppPreferences. The last two characters are tinted and the rest is enlarged but not
        // bold.
        val waterIntake =
            "${waterRepository.sharedPreferences.getInt("currentWaterIntake", 0)} ${waterRepository.getUnit()}"
        val spannableString_water = SpannableString(waterIntake)
        println("water: $waterIntake")
        spannableString_water.setSpan(
            RelativeSizeSpan(1.3f), // Adjust the size ratio as per your requirement
            0,
            waterIntake.length - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString_water.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.tertiaryColor)),
            waterIntake.length - 2,
            waterIntake.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.waterValue.text = spannableString_water


        // The whole step count is bold and enlarged; null stepData shows "0".
        val stepsTaken = "${stepData?.stepsTaken ?: 0}"
        val spannableString = SpannableString(stepsTaken)
        spannableString.setSpan(
            RelativeSizeSpan(1.3f), // Adjust the size ratio as per your requirement
            0,
            stepsTaken.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            stepsTaken.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.stepsValue.text = spannableString

        val timeTravelled = if (stepData?.timeTravelled != null) {

            val timeTravelledText = stepData!!.timeTravelled
            // Only the digits of the stored text are kept and read as seconds for formatDuration;
            // for example, 125 becomes "2 m 5 s".
            val extractedNumber = timeTravelledText.filter { it.isDigit() }
            formatDuration(extractedNumber.toInt())
        } else {
            "0"
        }
        Log.i("TIME_TAG", "init: $timeTravelled")
        val spannableStringTime = SpannableString(timeTravelled)
        // Each run of characters before a letter is bolded and enlarged, and each letter is
        // tinted. For "2 m 5 s", the runs "2 " at [0,2) and " 5 " at [3,6) are bolded, and "m" and
        // "s" are tinted.
        var startIndex = 0
        var endIndex: Int
        for (i in timeTravelled.indices) {
            val char = timeTravelled[i]
            if (char.isLetter()) {
                endIndex = i
                if (startIndex != endIndex) {
                    spannableStringTime.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableStringTime.setSpan(
                        RelativeSizeSpan(1.3f), // Adjust the size ratio as per your requirement
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                startIndex = endIndex + 1
                spannableStringTime.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.tertiaryColor)),
                    endIndex,
                    startIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (i == timeTravelled.length - 1) {

                spannableStringTime.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    i + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringTime.setSpan(
                    RelativeSizeSpan(1.3f), // Adjust the size ratio as per your requirement
                    startIndex,
                    i + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }
        }

        binding.timeValue.text = spannableStringTime
    }

    /**
     * Shows at most two units. 3725 gives "1 h 2 m" (the seconds are dropped), 125 gives "2 m 5
     * s", and 45 gives "45 s".
     */
    fun formatDuration(seconds: Int): String {

        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        return when {
            hours > 0 -> "$hours h $minutes m"
            minutes > 0 -> "$minutes m $remainingSeconds s"
            else -> "$remainingSeconds s"
        }
    }

    internal fun popToHome() {
        try {
            // The pop only happens while this fragment is the current destination, so a repeated
            // back press or click after navigating away does not pop another screen.
            if (NavigationHelper.navController(this).currentDestination?.id == R.id.todayActivityFragment) {
                // Pops back to home_menu; false keeps home_menu itself on the stack.
                NavigationHelper.navController(this).popBackStack(R.id.home_menu, false)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
