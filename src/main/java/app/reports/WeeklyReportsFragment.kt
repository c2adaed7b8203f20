/*
 * Shows the weekly report screen. It reads the preferred first weekday, builds the chart's day
 * labels and starts a background WeeklyGraphLoader for the selected metric. applyStartingDay maps
 * the stored day name to a Calendar day number, creates barChartManager and reloads the data. It
 * runs from onViewCreated and each time the fragment is made menu-visible. The radio group in
 * chartBinding switches checkedButton, reloads the data and tells the marker the new metric; other
 * listeners open sharing and the weight/BMI screen, and a native ad is placed in the layout.
 */
package app.reports

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.ReportsSheetBinding
import app.binding.WeeklyReportsBinding
import extensions.setOnClick
import app.prefs.AppPreferences
import app.repository.BarChartManager
import app.repository.ChartMarkerView
import app.repository.ContextDialogView
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.models.StepCountModel
import com.github.mikephil.charting.data.BarEntry
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.DateUtils
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.WeekUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeeklyReportsFragment : Fragment() {

    /**
     * Assigned in applyStartingDay, so it must not be read before that has run.
     */
    lateinit var barChartManager: BarChartManager
    var chartMarker: ChartMarkerView? = null
    val binding by lazy { WeeklyReportsBinding.inflate(layoutInflater) }
    /**
     * chartBinding is inflated on its own and is not part of binding's view tree.
     */
    val chartBinding by lazy { ReportsSheetBinding.inflate(layoutInflater) }
    val bottomSheet by lazy { BottomSheetDialog(requireContext()) }
    val hourlyValues = mutableMapOf<Int, StepCountModel>()
    var checkedButton = "steps"
    val viewModel by lazy { ContextDialogView }
    /**
     * Uses Calendar day numbering, 1 for Sunday through 7 for Saturday; 2 (Monday) is the default.
     */
    var startingDay = 2
    private val prefs: AppPreferences by lazy {
        AppPreferences(requireContext())
    }

    // Formats a number of seconds as "Xh Ym", "Ym Zs" or "Zs"
    fun formatTime(seconds: Int): String {
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, returned as "1h 2m".
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return if (hours > 0) "${hours}h ${minutes}m" else if (minutes > 0) "${minutes}m ${secs}s" else "${secs}s"
    }

    /**
     * Returns seven three-letter day names, beginning with startDay's name.
     */
    fun getWeekDayLabels(startDay: Int): ArrayList<String> {
        val calendar = Calendar.getInstance()
        val currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val weekDaysList = ArrayList<String>()

        val dateFormatSymbols = DateFormatSymbols.getInstance(Locale.ENGLISH)
        val shortMonths: Array<String> = dateFormatSymbols.shortMonths
        // Calculate the number of days to go back to reach the start day
        val daysToGoBack = (currentDayOfWeek - startDay + 7) % 7
        // Move back to the start day of the week
        calendar.add(Calendar.DAY_OF_MONTH, -daysToGoBack)

        for (i in 0 until 7) {
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            val monthName = shortMonths[calendar.get(Calendar.MONTH)]
           val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)


            val labels = arrayOf(
                "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"
            )
            // DAY_OF_WEEK runs from 1 to 7, so subtracting 1 indexes labels from "Sun".
            val label = labels[dayOfWeek - 1]
            weekDaysList.add(label)

            calendar.add(Calendar.DAY_OF_MONTH, 1)  // Move to the next day
        }

        Log.i("TAG_STEPS_COUNT", "getDaysAssociateWithDates: $weekDaysList")
        return weekDaysList
    }

    fun loadChartData(selected: String) {


        val todayBarIndex = WeekUtils.todayIndex()

        val todayHours = "todayBarIndex: $todayBarIndex"
        println(todayHours)

        val xLabels = WeekUtils.weekDays(startingDay)

        Log.i("TAG_STEPS_COUNT", "getWeeklyChartData: $xLabels")

        val currentActivity = activity
        if (currentActivity != null && currentActivity is HomeActivity) {
            // The marker is created only when the host is a HomeActivity; otherwise chartMarker
            // stays null and the setCurrentButton calls are skipped.
            chartMarker = ChartMarkerView(currentActivity, R.layout.chart_marker_layout, xLabels)
        }

        val steps = ArrayList<BarEntry>()

        // This scope is not tied to the fragment's lifecycle, and the empty handler catches and
        // ignores any exception thrown by the loader.
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {

            // The Ref holders are created fresh on each call, so the running totals they carry
            // start at zero.
            WeeklyGraphLoader(
                this@WeeklyReportsFragment, selected, xLabels, steps,
                Ref.IntRef(), Ref.FloatRef(), Ref.FloatRef(), Ref.FloatRef()
            ).load()
        }


    }
    private fun applyStartingDay() {

        val resources = requireContext().resources
        val context = requireContext()
        barChartManager = BarChartManager(context, resources)
        // "Monday" is used when no starting day has been saved.
        val getStartingDay = prefs.sharedPreferences.getString("startingDay", "Monday")!!
        // An unrecognised name falls back to 2, the same as Monday.
        startingDay = when (getStartingDay) {
            "Sunday" -> 1
            "Monday" -> 2
            "Tuesday" -> 3
            "Wednesday" -> 4
            "Thursday" -> 5
            "Friday" -> 6
            "Saturday" -> 7
            else -> 2 // Default to Monday
        }
        // loadChartData only starts the IO work and returns, so this launch does not wait for the
        // chart data.
        CoroutineScope(Dispatchers.Main).launch {

            loadChartData(checkedButton)
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }


    override fun onPause() {
        super.onPause()
        activity?.let { DateUtils.trackHomePause(it, "WeeklyReportsFragment") }

    }

    override fun onResume() {
        super.onResume()
        activity?.let { DateUtils.trackHomeResume(it, "WeeklyReportsFragment") }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // The data reloads each time the fragment becomes menu-visible, in addition to the load
        // from onViewCreated.
        if (menuVisible) {

            applyStartingDay()
        }

    }

  companion object {

      const val DEFAULT_INDEX = 0
  }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.weeklyTab.isSelected = true
        applyStartingDay()
        chartBinding.closeBtn.setOnClickListener {
          // The close button lives in chartBinding, so this listener fires only where that layout
          // is shown.
          findNavController().popBackStack()

        }
        binding.shareButton.setOnClickListener {

            setupShareFunctionality(binding.scrollView,"Weekly Report")
        }
        binding.weightBmiClReportsWeekly.setOnClick {


            findNavController().navigate(R.id.action_reports_weightBmi)
        }

        // Checked ids outside these four leave checkedButton unchanged, yet the data still
        // reloads.
        chartBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                chartBinding.stepsRadioBtn.id -> checkedButton = "steps"
                chartBinding.caloriesRadioBtn.id -> checkedButton = "calories"
                chartBinding.timeRadioBtn.id -> checkedButton = "time"
                chartBinding.distanceRadioBtn.id -> checkedButton = "distance"
            }

            // This load is tied to the view lifecycle, unlike the one started from
            // applyStartingDay.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                loadChartData(checkedButton)
            }
            chartMarker?.setCurrentButton(checkedButton)
        }

       // applyStartingDay posts loadChartData to the main dispatcher, so the marker may not exist
       // yet here; in that case this call is skipped.
       chartMarker?.setCurrentButton(checkedButton)



        (activity as? HomeActivity)?.updateCurrentFragment("WeeklyReportsFragment")
        (activity as? HomeActivity)?.updateAdsScreen("reports_weekly_fragment")
        // The ad load is bound to the view lifecycle and is skipped when the fragment has no
        // activity.
        activity?.let { act ->

                IkemeAdsManager.nativeGetReadyAdAndShow(
                        viewLifecycleOwner.lifecycle,
                        act,
                        binding.adsView,
                        binding.frameLayout,
                        "report_weekly_scroll_1",
                        R.layout.layout_custom_ikem_admob_size2,
                )

        }
    }
}
