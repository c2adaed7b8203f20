/*
 * Shows the current month's report screen. Each time the fragment is made visible, it starts a
 * background load of per-week data for the selected metric. When its view is created, it fills the
 * header range text, wires the range sheet, the metric radio group and navigation, and requests a
 * native ad. loadWeeklyData passes new mutable lists and the week-end labels from
 * getCurrentMonthWeekEnds to WeeklyDataLoadCoroutine, which runs on Dispatchers.Default.
 * markerView is assigned only in loadWeeklyData, so onViewCreated can configure it only after a
 * load has already run.
 */
package app.reports

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.MonthlyReportsBinding
import app.binding.ReportsSheetBinding
import app.dispatch.ExceptionLogHandler
import app.dispatch.MetricSelectionListener
import androidx.navigation.fragment.findNavController
import app.repository.ContextDialogView
import com.example.pedometer.models.StepCountModel
import com.github.mikephil.charting.data.BarEntry
import extensions.setOnClick
import app.repository.BarChartManager
import app.repository.ChartMarkerView
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.AppDateUtils
import kotlin.jvm.internal.trackHomePause
import kotlin.jvm.internal.trackHomeResume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class MonthlyReportsFragment : Fragment() {

    var progress = 0f

    /**
     * Metric key, "steps" at start; it is passed to loadWeeklyData whenever the fragment becomes
     * visible and to the marker view in onViewCreated.
     */
    var currentDataType = "steps"

    var markerView: ChartMarkerView? = null

    /**
     * Inflated on first access with the fragment's layoutInflater, so every onCreateView call
     * returns this same root.
     */
    val binding: MonthlyReportsBinding by lazy {
        MonthlyReportsBinding.inflate(layoutInflater)
    }

    val rangeBinding: ReportsSheetBinding by lazy {
        ReportsSheetBinding.inflate(layoutInflater)
    }

    /**
     * Lazy because requireContext throws until the fragment is attached, so the first access must
     * come after attachment.
     */
    val bottomSheet: BottomSheetDialog by lazy {
        BottomSheetDialog(requireContext())
    }

    var weekCount = 0
    var selectedIndex = 0
    var ratio = 0f

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var barChartManager: BarChartManager

    val contextDialogView by lazy { ContextDialogView }

    /**
     * Load weekly data for current month
     */

    fun loadWeeklyData(dataType: String) {
        // stepsList and currentMonthDaysList start empty and are handed to the coroutine.
        // defaultWeekDates and monthDaysList come from two separate calls, so they are distinct
        // lists with equal content, and monthDaysList is also the one the marker view gets.
        val stepsList = mutableListOf<BarEntry>()
        val currentWeekDates = AppDateUtils.getCurrentWeekDates()
        val currentMonthDaysList = mutableListOf<StepCountModel>()
        val defaultWeekDates = getCurrentMonthWeekEnds()
        val monthDaysList = getCurrentMonthWeekEnds()

        // Ceiling division by 7: 7 dates give (7+6)/7 = 1 week, 8 dates give 14/7 = 2.
        val numOfWeeks = (currentWeekDates.size + 6) / 7

        Log.i(
            "TAG_WEEKLY_SUM",
            "getMonthlyDataDividedInWeeks num of weeks: $numOfWeeks"
        )

        val activity = activity

        // The marker is rebuilt only when the host is HomeActivity; otherwise markerView keeps its
        // previous value, which may still be null.
        if (activity != null && activity is HomeActivity) {
            // Initialize MarkerView after getting activity
            markerView = ChartMarkerView(requireContext(), R.layout.chart_marker_layout, monthDaysList)
        }

        // Use coroutine to load data
        val scope = CoroutineScope(
            Dispatchers.Default + ExceptionLogHandler(4)
        )

        // A new scope is created on every call and uses Dispatchers.Default, so the load runs off
        // the main thread and each visibility change starts another load.
        scope.launch {
            WeeklyDataLoadCoroutine(
                this@MonthlyReportsFragment,
                dataType,
                numOfWeeks,
                currentWeekDates,
                currentMonthDaysList,
                stepsList,
                defaultWeekDates,
                monthDaysList
            ).run()
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Reloads for the current metric every time the fragment is shown; hiding it does nothing.
        when (menuVisible) {
            true -> {
                loadWeeklyData(currentDataType)
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        activity?.let { trackHomePause(it, "MonthlyReportsFragment") }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { trackHomeResume(it, "MonthlyReportsFragment") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Skipped while markerView is null, which is the case unless loadWeeklyData already ran
        // inside a HomeActivity.
        markerView?.setCurrentButton(currentDataType)

        // Selected so the range text can scroll as a marquee
        binding.dateRangeTv.isSelected = true

        barChartManager = BarChartManager(requireContext(), requireContext().resources)

        val weekDates = AppDateUtils.getCurrentWeekDates()
        // Uses the first two space-separated tokens of the first and last dates, e.g. "Mar 3 …"
        // and "Mar 9 …" give "Mar 3 - Mar 9". The list must be non-empty and each entry must have
        // at least two tokens.
        val firstParts = weekDates[0].split(" ").toTypedArray()
        val lastParts = weekDates[weekDates.size - 1].split(" ").toTypedArray()
        val build = "${firstParts[0]} ${firstParts[1]} - ${lastParts[0]} ${lastParts[1]}"

        binding.dateRangeTv.text = build

        binding.dateRangeBtn.setOnClickListener(SheetClickListener(this, 1))
        binding.weightBmiClReportsWeekly.setOnClick { findNavController().navigate(R.id.action_reports_weightBmi) }

        rangeBinding.radioGroup.setOnCheckedChangeListener(MetricSelectionListener(this, 2))
        rangeBinding.closeBtn.setOnClickListener(SheetClickListener(this, 0))

        (activity as? HomeActivity)?.run {
            setCurrentScreen("MonthlyReportsFragment")
            logScreenEvent("reports_monthly_fragment")
        }

        // Load native ad for report screen
        if (activity != null) {
            val adScreenName = "report_monthly_scroll_1" // Native ad for report screens

            // The view lifecycle is passed rather than the fragment's own, so the ad request is
            // scoped to this view instance.
            IkemeAdsManager.nativeGetReadyAdAndShow(
                this.viewLifecycleOwner.lifecycle,
                requireActivity(),
                binding.adsView,
                binding.frameLayout,
                adScreenName,
                R.layout.layout_custom_ikem_admob_size2
            )
        }
    }

    /**
     * Turns seconds into at most two units and drops seconds once hours are present: 3725 gives
     * "1h 2m", 125 gives "2m 5s", 45 gives "45s".
     */
    fun formatDuration(duration: Int): String {
        val hours = duration / 3600
        val minutes = (duration % 3600) / 60
        val seconds = duration % 60
        return when {
            hours > 0 -> "${hours}h ${minutes}m"
            minutes > 0 -> "${minutes}m ${seconds}s"
            else -> "${seconds}s"
        }
    }

    companion object {
        /**
         * Builds English "<Mon> <day>" labels for each day of the current month. It picks days 7,
         * 14, 21 and 28, then appends the month's last day if it is missing. A 28-day February
         * yields 4 labels ending at 28; a 31-day month yields 5 ending at 31.
         */
        fun getCurrentMonthWeekEnds(): ArrayList<String> {
            val weekEnds = ArrayList<String>()
            val calendar = Calendar.getInstance()
            val daysOfCurrentMonth: MutableList<String> = ArrayList()

            // Get number of days in current month

            val month = calendar[Calendar.MONTH]
            val year = calendar[Calendar.YEAR]
            calendar[Calendar.DATE] = 1
            val numberOfDays = calendar.getActualMaximum(Calendar.DATE)

            // Locale.ENGLISH keeps labels independent of the device language; the array is indexed
            // by Calendar.MONTH, which is zero-based.
            val shortMonths = DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths

            for (day in 1..numberOfDays) {
                val date = "${shortMonths[month]} $day"
                daysOfCurrentMonth.add(date)
                calendar[Calendar.DATE] = day
            }

            Log.i("monthly_reports", "getDaysOfCurrentMonth: $daysOfCurrentMonth")

            // Index 5 plus one is the 7th day, and steps of 7 reach days 14, 21 and 28. When index
            // + 1 is past the end, getOrNull falls back to the last day.
            var index = 5
            while (index < daysOfCurrentMonth.size) {
                val weekEnd = daysOfCurrentMonth.getOrNull(index + 1) ?: daysOfCurrentMonth.last()
                weekEnds.add(weekEnd)
                index += 7
            }

            // Add the last day of the month if it's not already included
            val lastDay = daysOfCurrentMonth.last()
            // Prevents a duplicate when day 28 is already the month's last day, as in a non-leap
            // February.
            if (!weekEnds.contains(lastDay)) {
                weekEnds.add(lastDay)
            }

            Log.i("monthly_reports", "getWeekEndDatesOfCurrentMonth: $weekEnds")
            return weekEnds
        }
    }

}
