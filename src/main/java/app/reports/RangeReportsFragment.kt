/*
 * Shows a bar chart and totals of step data for a date range the user picks, with a bottom sheet
 * to set the start and end month, day and year. When the view is created, the range comes from the
 * stored "rangeStartDate" and "rangeEndDate" preferences. When both are empty, it defaults to five
 * days ago through today. startDate and endDate hold the range as "MMM dd yyyy" text.
 * drawRangeChart turns that text into a list of days, fetches entries on an IO coroutine through
 * the shared ContextDialogView view model and sums them. It then sets the chart, marker and
 * summary texts on the main thread. Changing the metric radio and the fragment becoming visible
 * both redraw with the current range and selectedButton.
 */
package app.reports

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentRangeReportsBinding
import app.binding.RangeBottomSheetBinding
import app.binding.ReportsSheetBinding
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.github.mikephil.charting.data.BarEntry
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.AppPreferences
import app.repository.BarChartManager
import app.repository.ChartMarkerView
import app.repository.ContextDialogView
import utils.setSafeOnClickListener
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds the current range in startDate and endDate and the chosen metric in selectedButton; every
 * redraw in this class passes these three fields to drawRangeChart.
 */
class RangeReportsFragment : Fragment() {
    companion object {
        /**
         * Starting value of savedDayIndex.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * Bindings are inflated lazily from the fragment's layoutInflater, so they must not be touched
     * before the fragment is attached. onCreateView returns this binding's root as the fragment's
     * view.
     */
    val rangeBinding by lazy { FragmentRangeReportsBinding.inflate(layoutInflater) }
    /**
     * The metric sheet's views; a change in its radioGroup redraws the chart.
     */
    val chartLayoutBinding by lazy { ReportsSheetBinding.inflate(layoutInflater) }
    /**
     * Dialog holding the range picker's root view; it is built on first access and shown by the
     * weightBmiClReportsWeekly click.
     */
    val rangeSheet by lazy {
        BottomSheetDialog(requireContext()).apply { setContentView(summaryBinding.rootView) }
    }
    /**
     * The range picker sheet's views: start and end day, month and year fields, plus cancel and
     * save buttons.
     */
    val summaryBinding by lazy { RangeBottomSheetBinding.inflate(layoutInflater) }
    // The metric sheet (chartLayoutBinding), dismissed by MetricSelectionListener and RangePickerClickListener.
    val bottomSheet by lazy { BottomSheetDialog(requireContext()) }
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for
     * ContextDialogView this way gets one shared instance; drawRangeChart fetches its chart
     * entries through it.
     */
    private val rangeViewModel by lazy {
        ViewModelProvider(
            requireActivity(), ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[ContextDialogView::class.java]
    }
    // The steps repository's day reads (its companion), as StepsLoader's loadSteps calls them.
    val viewModel by lazy { ContextDialogView }
    var savedDayIndex = INITIAL_INDEX
    /**
     * Metric key passed to drawRangeChart and the chart marker; the summary text branches on
     * "steps" and "km", and any other value is shown as calories.
     */
    var selectedButton = "steps"
    /**
     * Dates in "MMM dd yyyy" form, e.g. "Oct 05 2024", set in onViewCreated from preferences or
     * from the default range. While empty, parseDate fails and getDatesBetween yields no days.
     */
    var startDate: String = ""
    var endDate: String = ""
    lateinit var chartHelper : BarChartManager
    /**
     * Replaced on every drawRangeChart call, first with "MMM d" labels and then, on the main
     * thread, with daysList labels. It is null before the first draw, so the safe calls on it do
     * nothing until then.
     */
    var chartMarker: ChartMarkerView? = null
    /**
     * Written on the IO coroutine in drawRangeChart: 0, entries.size times 1000, and that same
     * product.
     */
    var savedMinSteps: Float = 0f
    var savedMaxSteps: Float = 0f
    var savedGoalCount: Int = 0
    /**
     * Built from the application context; the range keys are read once, in onViewCreated.
     */
    val preferences by lazy { AppPreferences(requireActivity().application) }

    /**
     * Set only when no stored range exists, to today's English short month name.
     */
    var currentMonth: String? = null
    /** The start month last picked from the range sheet's month menu (its short name). */
    var selectedMonth: String? = null

    // Menu item id to the action run when that item is picked
    val monthLabelActions = mapOf(
        R.id.item_jan to { summaryBinding.startMonthRange.text = "Jan" },
        R.id.item_feb to { summaryBinding.startMonthRange.text = "Feb" },
        R.id.item_mar to { summaryBinding.startMonthRange.text = "Mar" },
        R.id.item_apr to { summaryBinding.startMonthRange.text = "Apr" },
        R.id.item_may to { summaryBinding.startMonthRange.text = "May" },
        R.id.item_jun to { summaryBinding.startMonthRange.text = "Jun" },
        R.id.item_jul to { summaryBinding.startMonthRange.text = "Jul" },
        R.id.item_aug to { summaryBinding.startMonthRange.text = "Aug" },
        R.id.item_sep to { summaryBinding.startMonthRange.text = "Sep" },
        R.id.item_oct to { summaryBinding.startMonthRange.text = "Oct" },
        R.id.item_nov to { summaryBinding.startMonthRange.text = "Nov" },
        R.id.item_dec to { summaryBinding.startMonthRange.text = "Dec" }
    )

    /**
     * Same item ids as monthLabelActions, but each action writes the end month field.
     */
    val monthClickActions = mapOf(
        R.id.item_jan to { summaryBinding.endMonthRange.text = "Jan" },
        R.id.item_feb to { summaryBinding.endMonthRange.text = "Feb" },
        R.id.item_mar to { summaryBinding.endMonthRange.text = "Mar" },
        R.id.item_apr to { summaryBinding.endMonthRange.text = "Apr" },
        R.id.item_may to { summaryBinding.endMonthRange.text = "May" },
        R.id.item_jun to { summaryBinding.endMonthRange.text = "Jun" },
        R.id.item_jul to { summaryBinding.endMonthRange.text = "Jul" },
        R.id.item_aug to { summaryBinding.endMonthRange.text = "Aug" },
        R.id.item_sep to { summaryBinding.endMonthRange.text = "Sep" },
        R.id.item_oct to { summaryBinding.endMonthRange.text = "Oct" },
        R.id.item_nov to { summaryBinding.endMonthRange.text = "Nov" },
        R.id.item_dec to { summaryBinding.endMonthRange.text = "Dec" }
    )
    /**
     * Maps each year menu item id to setting the start year text (startTimeAmPmBs) to that
     * four-digit year.
     */
    val dayLabelActions = mapOf(
        R.id.item_24 to { summaryBinding.startTimeAmPmBs.text = "2024" },
        R.id.item_23 to { summaryBinding.startTimeAmPmBs.text = "2023" },
        R.id.item_22 to { summaryBinding.startTimeAmPmBs.text = "2022" },
        R.id.item_21 to { summaryBinding.startTimeAmPmBs.text = "2021" },
        R.id.item_20 to { summaryBinding.startTimeAmPmBs.text = "2020" },
        R.id.item_19 to { summaryBinding.startTimeAmPmBs.text = "2019" }
    )
    /**
     * Same year item ids, but each action writes the end year text (endTmAmPmBs).
     */
    val dayClickActions = mapOf(
        R.id.item_24 to { summaryBinding.endTmAmPmBs.text = "2024" },
        R.id.item_23 to { summaryBinding.endTmAmPmBs.text = "2023" },
        R.id.item_22 to { summaryBinding.endTmAmPmBs.text = "2022" },
        R.id.item_21 to { summaryBinding.endTmAmPmBs.text = "2021" },
        R.id.item_20 to { summaryBinding.endTmAmPmBs.text = "2020" },
        R.id.item_19 to { summaryBinding.endTmAmPmBs.text = "2019" }
    )

    /**
     * Splits a second count into hours, minutes and seconds and shows the two largest units,
     * starting at the first nonzero one. For example, 3725 gives "1h 2m", 125 gives "2m 5s", 45
     * gives "45s" and 0 gives "0s".
     */
    fun formatDuration(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return if (hours > 0) "${hours}h ${minutes}m" else if (minutes > 0) "${minutes}m ${secs}s" else "${secs}s"
    }

    /**
     * Day of month padded to two digits (5 gives "05"), matching the "dd" in the "MMM dd yyyy"
     * dates built in this class.
     */
    fun getCurrentDayText(): String {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        return if (day < 10) "0$day" else day.toString()
    }

    /**
     * Uses English short month names whatever the device locale, so the text matches the English
     * SimpleDateFormat used in parseDate.
     */
    fun getCurrentMonthName(): String {
        val calendar = Calendar.getInstance()
        val monthIndex = calendar.get(Calendar.MONTH) // 0-based
        val dfs = DateFormatSymbols.getInstance(Locale.ENGLISH)
        return dfs.shortMonths[monthIndex]
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return rangeBinding.root
    }

    /**
     * Reports pause and resume to DateUtils tracking under this fragment's name, only while an
     * activity is attached.
     */
    override fun onPause() {
        super.onPause()
        activity?.let { kotlin.jvm.internal.DateUtils.trackHomePause(it,"RangeReportsFragment") }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { kotlin.jvm.internal.DateUtils.trackHomeResume(it,"RangeReportsFragment")}
    }
    /**
     * Wires the listeners, picks the initial range, then draws once. chartHelper must be created
     * first, because drawRangeChart's coroutine uses it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chartHelper = BarChartManager(requireContext(),resources)
        // The listener ignores which button was checked and passes the selectedButton field as it
        // stands.
        chartLayoutBinding.radioGroup.setOnCheckedChangeListener { _, _ ->
            drawRangeChart(startDate, endDate, selectedButton)
        }
        rangeBinding.layoutRangeReports.setOnClickListener { Log.i("range","init: setOnClickListener: layoutRangeReports clicked") }
        rangeBinding.calendarIcon.setOnClickListener { Log.i("range","init: setOnClickListener: calendarIcon clicked") }
        chartLayoutBinding.txtWeek.setOnClickListener { Log.i("range","init: setOnClickListener: txtWeek clicked") }
        summaryBinding.txtMonth.setOnClickListener { Log.i("range","init: setOnClickListener:txtMonth clicked") }
        // Opens the range picker sheet.
        rangeBinding.weightBmiClReportsWeekly.setSafeOnClickListener { rangeSheet.show() }
        summaryBinding.rootView.setOnClickListener { Unit }
        // The range sheet's month and year popups, cancel, and save (checks and applies the range).
        summaryBinding.start2TimeClBs.setOnClickListener(RangePickerClickListener(this, 0))
        summaryBinding.amPmBs.setOnClickListener(RangePickerClickListener(this, 1))
        summaryBinding.end2TimeClBs.setOnClickListener(RangePickerClickListener(this, 2))
        summaryBinding.endAmPmBs.setOnClickListener(RangePickerClickListener(this, 3))
        summaryBinding.cancelButtonTimeBs.setOnClickListener(RangePickerClickListener(this, 7))
        summaryBinding.saveButtonTimeBs.setOnClickListener(RangePickerClickListener(this, 8))

        // Missing keys fall back to "", so both being empty means no range has been saved.
        val sp_start = preferences.getPreferences().getString("rangeStartDate", "")!!
        val sp_end = preferences.getPreferences().getString("rangeEndDate", "")!!
        Log.i("range", "init sp start and sp end: $sp_start, $sp_end")

        if (sp_start == "" && sp_end == "") {
            currentMonth = getCurrentMonthName() // e.g. "Oct"

            // getPreviousSevenDays goes backwards from yesterday, so last() is the earliest day.
            // On Oct 10 2024 it is "Oct 5 2024", five days back.
            val sevenDaysBefore = getPreviousSevenDays()
            println("current month: $currentMonth")
            println("previous seven days: $sevenDaysBefore")
            println("seven days before: ${sevenDaysBefore.last()}")
            summaryBinding.endDayRange.setText(getCurrentDayText())
            summaryBinding.endMonthRange.setText(currentMonth)
            // Both year fields start at the current year, then the start year is overwritten with
            // the earliest default day's year. The two differ across New Year: on Jan 3 the start
            // falls in December of the previous year.
            summaryBinding.startTimeAmPmBs.text = getCurrentYear()
            summaryBinding.endTmAmPmBs.text = getCurrentYear()

            // Entries are "Mmm d yyyy" with an unpadded day, so part 0 is the month, part 1 the
            // day and part 2 the year.
            val beforeSevenDays = sevenDaysBefore.last().split(" ")
            val start_day = beforeSevenDays[1]
            val start_month = beforeSevenDays[0]
            val start_year = beforeSevenDays[2]
            Log.i("range", "init: day: $start_day, month: $start_month, year: $start_year")

            // Pads the day so startDate follows the "dd" pattern and the padded day in
            // drawRangeChart's todayDate.
            summaryBinding.startDayRange.setText(if (start_day.toInt() < 10) "0$start_day" else start_day)
            summaryBinding.startMonthRange.text = start_month
            summaryBinding.startTimeAmPmBs.text = start_year

            // Builds both ends from the sheet's fields, e.g. "Oct 05 2024" and "Oct 10 2024".
            startDate = "${summaryBinding.startMonthRange.text} ${summaryBinding.startDayRange.text} ${summaryBinding.startTimeAmPmBs.text}"
            endDate = "${summaryBinding.endMonthRange.text} ${summaryBinding.endDayRange.text} ${summaryBinding.endTmAmPmBs.text}"
        }else{
            // Stored values are used as they are; drawRangeChart parses them with the "MMM dd
            // yyyy" pattern.
            startDate = sp_start
            endDate = sp_end
        }

        // Drops the year from each end, so "Oct 05 2024" and "Oct 10 2024" give "Oct 05 - Oct 10".
        // Each date needs at least two space-separated parts, or the index-1 access throws.
        var dateRangeText = "${startDate.split(" ")[0]} ${startDate.split(" ")[1]} - ${endDate.split(" ")[0]} ${endDate.split(" ")[1]}"

        rangeBinding.txtDateRangeReports.isSelected = true
        rangeBinding.txtDateRangeReports.text = dateRangeText

        rangeBinding.txtRangeReports.text = "$startDate - $endDate"

        summaryBinding.weekDaysTxtBs.text = "$startDate - $endDate"

        // First draw; later draws come from menu visibility and the metric radio.
        drawRangeChart(startDate, endDate, selectedButton)



        summaryBinding.layoutOctSeptReports.setOnClickListener { Log.i("range","init: setOnClickListener: layoutOctSeptReports clicked") }
        summaryBinding.layoutNovOctReports.setOnClickListener { Log.i("range","init: setOnClickListener: layoutNovOctReports clicked") }
        summaryBinding.layoutDec2422Reports.setOnClickListener { Log.i("range","init: setOnClickListener: layoutDec2422Reports clicked") }
        summaryBinding.layoutJan3121Reports.setOnClickListener { Log.i("range","init: setOnClickListener: layoutJan3121Reports clicked") }
        // chartMarker was just replaced by the synchronous part of drawRangeChart, so this sets
        // the button on the "MMM d" marker before the coroutine swaps in the final one.
        chartMarker?.setCurrentButton(selectedButton)

        (activity as? HomeActivity)?.let {
            it.setCurrentFragment("RangeReportsFragment")
            it.trackScreen("reports_range_fragment")
        }

       activity?.let {
            // Ties the native ad's loading to viewLifecycleOwner's lifecycle and places it in
            // adsView inside frameLayout.
            IkemeAdsManager.nativeGetReadyAdAndShow(
                viewLifecycleOwner.lifecycle,
                it,
                rangeBinding.adsView,
                rangeBinding.frameLayout,
                "report_range_scroll_1",
                R.layout.layout_custom_ikem_admob_size2
            )
        }
    }

    fun getCurrentYear(): String {
        return Calendar.getInstance().get(Calendar.YEAR).toString()
    }

    /**
     * Lists every day from startDate to endDate inclusive as "MMM dd yyyy", so "Oct 05 2024" to
     * "Oct 07 2024" gives three entries. An unparsable end, or a start after the end, gives an
     * empty list.
     */
    private fun getDatesBetween(startDate: String, endDate: String): ArrayList<String> {
        val start = parseDate(startDate)
        val end = parseDate(endDate)

        val calendar = Calendar.getInstance()
        val list = ArrayList<String>()

        if (start != null && end != null) {
            calendar.time = start
            val dateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)

            // Parsed dates fall at midnight, so the end day itself passes the after check and is
            // included.
            while (!calendar.time.after(end)) {
                val currentDate = dateFormat.format(calendar.time)
                list.add(currentDate)
                calendar.add(Calendar.DAY_OF_MONTH, 1) // next day
            }
        }

        return list
    }
    /**
     * Steps back one day on each of five passes, so the result holds yesterday through five days
     * ago, newest first, as "Mmm d yyyy" with an unpadded day. Calendar.add handles month and year
     * rollover, e.g. Mar 1 steps back to Feb 28 or 29.
     */
    fun getPreviousSevenDays(): ArrayList<String> {
        val calendar = Calendar.getInstance()
        val list = ArrayList<String>()

        for (i in 1..5) {
            calendar.add(Calendar.DAY_OF_MONTH, -1) // subtract 1 day each iteration

            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val monthIndex = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)

            val dfs = DateFormatSymbols.getInstance(Locale.ENGLISH)
            val day_store = dfs.shortMonths[monthIndex]
            list.add("$day_store $day $year")
        }

        return list
    }

    /**
     * Each time the fragment's menu becomes visible, the marker's button is reapplied and the
     * chart is redrawn with the current range.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            chartMarker?.setCurrentButton(selectedButton)
            drawRangeChart(startDate, endDate, selectedButton)
        }
    }
    /**
     * Draws only when attached to a HomeActivity. The day strings and today's index are computed
     * on the calling thread. Entries are fetched on an IO coroutine, then the chart, marker and
     * three summary texts are set on the main thread. The parameters shadow the fields of the same
     * names.
     */
    fun drawRangeChart(startDate: String, endDate: String, selectedButton: String) {
        val activity = this.activity
        if (activity != null) {
            if (activity is HomeActivity) {
                // Today is matched against getDatesBetween entries in "MMM dd yyyy" form (zero-padded
                // day), so the index is -1 only when today lies outside the range.
                val todayDate = getCurrentMonthName() + " " + getCurrentDayText() + " " + getCurrentYear()
                // Example: with a range of Oct 05 2024 to Oct 10 2024 and today Oct 08 2024, the
                // index is 3.
                val todayIndex = getDatesBetween(startDate, endDate).indexOf(todayDate)

                Log.i("range", "getRangeChartData: todayBarIndex: $todayIndex")

                Log.i("range", "getRangeChartData: startDate: $startDate, endDate: $endDate")

                val firstParseDate = parseDate(startDate)
                val endParseDate = parseDate(endDate)

                Log.i("range", "getRangeChartData: startDateParsed: $firstParseDate, endDateParsed: $endParseDate")

                // daysList supplies both the dates fetched and the final marker's labels.
                val daysList = getDatesBetween(startDate, endDate)

                // Chart marker labels in "MMM d" form, one per day of the range
                val rangeStart = parseDate(startDate)
                val rangeEnd = parseDate(endDate)
                val dayCalendar = Calendar.getInstance()
                val dates = ArrayList<String>()
                if (rangeStart != null && rangeEnd != null) {
                    dayCalendar.time = rangeStart
                    while (!dayCalendar.time.after(rangeEnd)) {
                        val day = dayCalendar.get(Calendar.DAY_OF_MONTH)
                        val monthIndex = dayCalendar.get(Calendar.MONTH)
                        dates.add(DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths[monthIndex] + " " + day)
                        dayCalendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
                Log.i("CHART_RANGE", "getRangeChartData: daysList: $daysList")
                val listofdays = daysList
                Log.i("CHART_RANGE", "getRangeChartData: listofdays: $listofdays")
                // First marker, with "MMM d" labels; it is replaced on the main thread once the
                // data arrives.
                chartMarker = ChartMarkerView(activity, R.layout.chart_marker_layout, dates)

                val formattedDates = ArrayList<String>()

                val inputDateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
                val startCalendar = Calendar.getInstance()
                val endCalendar = Calendar.getInstance()

                // An unparsable date falls back to the current time, so range is then measured
                // from or to now.
                startCalendar.time = parseDate(startDate) ?: Date()
                endCalendar.time = parseDate(endDate) ?: Date()

                // Counts whole days between the ends by integer division of milliseconds. Oct 05
                // to Oct 10 gives 5, one less than the six dates listed.
                val range = ((endCalendar.timeInMillis - startCalendar.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()
                Log.i("range", "getRangeChartData: range: $range")

                // Exceptions in the coroutine are only printed. This includes the one
                // requireContext throws when the fragment is detached. A failed fetch leaves the
                // chart as it was.
                val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
                // A new scope per call, not tied to the fragment's lifecycle. Each redraw starts
                // its own fetch, and the last one to reach the main thread sets the chart.
                CoroutineScope(Dispatchers.IO + exceptionHandler).launch {

                    val entries = ArrayList<BarEntry>()
                    val shortMonths = DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths
                    // Today as the short month plus WeekUtils.dayOfMonth(); it goes to the fetch
                    // and becomes the chart's currentDate.
                    val todayText = shortMonths[Calendar.getInstance().get(Calendar.MONTH)] + " " + kotlin.jvm.internal.WeekUtils.dayOfMonth()
                    if (range <= 30) {
                        entries.addAll(
                            rangeViewModel.fetchChartDataForDays(
                                requireContext(),
                                daysList,
                                getCurrentDayText(),
                                getCurrentMonthName(),
                                todayText
                            )
                        )
                    } else {
                        entries.addAll(
                            rangeViewModel.fetchChartDataForDays(
                                requireContext(),
                                daysList,
                                getCurrentDayText(),
                                getCurrentMonthName(),
                                todayText
                            )
                        )
                    }
                    // Each sum reads the entries under one key; BarChartManager.sum decides what
                    // each key totals.
                    val stepscountOrKmOrCalories = chartHelper.sum(entries,"@REPORTS_STEPS")
                    val activeTimeReportsSum = chartHelper.sum(entries,"@REPORTS_ACTIVE_TIME")
                    // The active time sum is truncated to whole seconds before formatting.
                    val activeTimeReports = formatDuration(activeTimeReportsSum.toInt())
                    val avgPaceSum = chartHelper.sum(entries,"@REPORTS_AVG_PACE")

                    val caloriesReportsSum = chartHelper.sum(entries,"@REPORTS_CALORIES")

                    val avgCaloriesReportsSum = chartHelper.sum(entries,"@REPORTS_AVG_CALORIES")

                    val distanceReportsSum = chartHelper.sum(entries,"@REPORTS_DISTANCE")

                    val avgDistanceReportsSum = chartHelper.sum(entries,"@REPORTS_AVG_DISTANCE")

                    // The y-axis top and the goal scale with entries.size: 6 entries give 6000.
                    val maxStepsPerEntry = 1000
                    val goalCount = entries.size * maxStepsPerEntry
                    // These fields are written from the IO thread; the chart itself takes the
                    // local goalCount.
                    savedMinSteps = 0f
                    savedMaxSteps = goalCount.toFloat()
                    savedGoalCount = goalCount
                    // Update UI on Main thread
                    withContext(Dispatchers.Main) {
                        // runOnUiThread inside the Main context runs the block at once, since the
                        // caller is already on the UI thread.
                        activity.runOnUiThread {
                            // The final marker uses daysList labels in "MMM dd yyyy" form and the
                            // selectedButton passed in.
                            chartMarker = ChartMarkerView(
                                context = activity,
                                layoutResource = R.layout.chart_marker_layout,
                                daysList
                            ).apply {
                                setCurrentButton(selectedButton)
                            }
                            // todayIndex from the synchronous part becomes savedDayIndex, so -1 is
                            // passed when today is outside the range.
                            chartHelper.setupCartChartData(
                                chart = rangeBinding.barChartBoardRange,
                                entries = entries,
                                minSteps = 0f,
                                maxSteps = goalCount.toFloat(),
                                goalCount = goalCount,
                                previousDate = "Last 7 Days History",
                                currentDate = todayText,
                                isDay = selectedButton,
                                chartMarker = chartMarker,
                                savedDayIndex = todayIndex,
                                isLastSevenDays = false,
                                isReports = true,
                                sourceFragment = "RangeReportsFragment",
                                isRange = true,
                                rangeStartDate = startDate,
                                rangeEndDate = endDate
                            )
                            Log.i("CHART_RANGE", "getRangeChartData: chartHelper setupBarChartData")
                            val shortMonths = DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths
                            val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                            // This shadows the outer todayText. Both yield "Mmm d" for today, but
                            // the outer one takes the day text from WeekUtils.dayOfMonth().
                            val todayText = shortMonths[Calendar.getInstance().get(Calendar.MONTH)] + " " + currentDay
                            // The listener gets the inner todayText, whose day is the unpadded
                            // Calendar day.
                            chartHelper.setBarSelectionListener(rangeBinding.barChartBoardRange, rangeBinding.txtStepCount,
                                rangeBinding.txtKmAndCal, rangeBinding.txtOverview, todayText)

                            // txtStepCount always shows the steps-key sum. The other two texts
                            // follow selectedButton: "steps" shows pace and active time, "km"
                            // shows the distance sums, and any other value shows the calorie sums.
                            rangeBinding.txtStepCount.text = "$stepscountOrKmOrCalories"
                            rangeBinding.txtKmAndCal.text = if (selectedButton == "steps") "${"@REPORTS_AVG_PACE"}: $avgPaceSum" else if (selectedButton == "km") "$distanceReportsSum ${"@REPORTS_KM"}" else caloriesReportsSum.toString()
                            rangeBinding.txtOverview.text = if (selectedButton == "steps") activeTimeReports else if (selectedButton == "km") "${"@REPORTS_AVG_DISTANCE"} : $avgDistanceReportsSum ${"@REPORTS_KM"}" else "${"@REPORTS_AVG_CALORIES"}: $avgCaloriesReportsSum ${"@REPORTS_KCAL"}"

                        }
                    }
                }
            }


        }
    }

    /**
     * Parses "MMM dd yyyy" with English month names and returns null for any text that fails, such
     * as "". SimpleDateFormat is lenient by default, so "Feb 30 2024" rolls over to Mar 1 instead
     * of failing.
     */
    private fun parseDate(date: String): Date? {
        val dateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        return try {
            dateFormat.parse(date)
        } catch (e: Exception) {
            null
        }
    }
}
