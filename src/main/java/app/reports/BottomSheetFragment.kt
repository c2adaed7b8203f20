/*
 * Builds the daily reports screen and keeps its parts in step. Once the view exists, it writes
 * today's date, reads today's latest steps entry on the IO thread, and shows that entry's hour
 * range on the main thread. A button opens a lazily built bottom sheet holding a metric radio
 * group. The selected metric is loaded into the chart by DailyChartDataLoader on a background
 * scope, both when the view is created and each time the fragment becomes menu-visible. The loader
 * and MetricSelectionListener both receive this fragment, and public fields such as
 * selectedMetric, the totals and barChartManager are left open to them.
 */
package app.reports

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.DailyReportsBinding
import app.binding.ReportsSheetBinding
import app.dispatch.MetricSelectionListener
import app.repository.BarChartManager
import app.repository.ContextDialogView
import app.repository.ReportsMarkerView
import extensions.setOnClick
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.util.Calendar
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomSheetFragment : Fragment() {
    var pageIndex = 0

    /**
     * Both bindings are inflated on first access and then reused: binding is the fragment's view,
     * and sheetBinding becomes the dialog's content.
     */
    val binding by lazy { DailyReportsBinding.inflate(layoutInflater) }
    val sheetBinding by lazy { ReportsSheetBinding.inflate(layoutInflater) }
    /**
     * The dialog is built on first access, which needs an attached context because requireContext
     * throws otherwise.
     */
    val bottomSheet by lazy {
        BottomSheetDialog(requireContext()).also { dialog ->
            dialog.setOnShowListener {
                // The Material sheet container is looked up only once the dialog is shown, because
                // its behavior can only be configured after the sheet is laid out.
                val sheet =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                sheet?.let {

                    BottomSheetBehavior.from(it).apply {
                        // The peek height is in pixels and the state is collapsed, so the sheet
                        // opens partly rather than fully expanded.
                        peekHeight = 400
                        isFitToContents = true
                        state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
            dialog.setOnDismissListener {
                // Closing animates the root layout: sheetButton is hidden while the transition
                // starts, and every other callback makes it visible again so it cannot stay
                // hidden.
                TransitionManager.beginDelayedTransition(
                    binding.root,
                    AutoTransition().apply {
                        addListener(object : Transition.TransitionListener {
                            override fun onTransitionStart(transition: Transition) {
                                binding.sheetButton.visibility = View.INVISIBLE
                            }

                            override fun onTransitionEnd(transition: Transition) {
                                binding.sheetButton.visibility = View.VISIBLE
                            }

                            override fun onTransitionCancel(transition: Transition) {
                                binding.sheetButton.visibility = View.VISIBLE
                            }

                            override fun onTransitionPause(transition: Transition) {
                                binding.sheetButton.visibility = View.VISIBLE
                            }

                            override fun onTransitionResume(transition: Transition) {

                                binding.sheetButton.visibility = View.VISIBLE
                            }

                        })
                    }
                )
            }
        }
    }
    val tabView by lazy { ReportsMarkerView(requireContext()) }
    /**
     * The default is "steps"; the same value goes to tabView and the loader in onViewCreated and
     * setMenuVisibility.
     */
    var selectedMetric = "steps"

    val repository by lazy { ContextDialogView }
    /**
     * Assigned in onViewCreated, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var barChartManager: BarChartManager
    var totalSteps = 0
    var totalDistance = 0f
    var totalCalories = 0f
    var totalTime = 0

    /**
     * Does nothing when the fragment has no activity. The empty handler catches anything load
     * throws, so a failed load does not crash the app.
     */
    fun loadAdForMetric(metric: String) {
        activity?.let { act ->
            val handler = CoroutineExceptionHandler { _, throwable ->
            }

            CoroutineScope(Dispatchers.IO + handler).launch {
                DailyChartDataLoader(this@BottomSheetFragment, act, metric).load()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // The same lazily inflated root is returned on every call.
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        activity?.let { act -> DateUtils.trackHomePause(act, "DailyReportsFragment") }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { act -> DateUtils.trackHomeResume(act, "DailyReportsFragment") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.dateText.isSelected = true
        barChartManager = BarChartManager(requireContext(), requireContext().resources)
        // Builds a label of the short month name, the day of the month and the year.
        binding.dateText.setText(
            "${DateUtils.getCurrentMonthShortName()} ${DateUtils.getTodayDayOfMonth()} ${
                Calendar.getInstance()[Calendar.YEAR]
            }"
        )
        // The empty handler swallows failures of the lookup, and a missing row or hour simply
        // leaves hourText unchanged.
        val handler = CoroutineExceptionHandler { _, throwable ->
        }
        // The date string must match the one shown in dateText, because it is the lookup key for
        // the latest steps entry. Room refuses queries on the main thread, so the row is read on IO
        // and the hour shown on Main.
        CoroutineScope(Dispatchers.IO + handler).launch {
            val dateText =
                "${DateUtils.getCurrentMonthShortName()} ${DateUtils.getTodayDayOfMonth()} ${
                    Calendar.getInstance()[Calendar.YEAR]
                }"
            repository.getLastStepsByDate2(requireContext(), dateText)?.let { stepsEntity ->
                stepsEntity.hourOfDay?.let { hour ->
                    if (hour > 12) {
                        val time =
                            "${hour - 12}:00 pm to ${if (hour == 23) "12:00 am" else "${hour - 11}:00 pm"}"
                        withContext(Dispatchers.Main) { binding.hourText.text = time }

                    } else {
                        // Example: hour 9 gives "8:00 am - 9:00 am". Hour 0 gives "11:00 pm -
                        // 12:00 am", and hour 12 gives "11:00 am - 12:00 pm".
                        val time =
                            "${if (hour == 0) "11:00 pm" else "${hour - 1}:00 am"} - ${if (hour == 0) 12 else hour}:00 ${if (hour == 12) "pm" else "am"}"
                        withContext(Dispatchers.Main) { binding.hourText.text = time }

                    }
                }

            }
        }


        binding.sheetButton.setOnClickListener {
            // The content view is set again before every show, and it is the same sheetBinding
            // root each time.
            bottomSheet.setContentView(sheetBinding.root)
            bottomSheet.show()

        }
        binding.weightBmiClReportsWeekly.setOnClick {
            findNavController().navigate(R.id.action_to_BMI)
        }

        // Checking a radio button hands this fragment and the value 1 to the shared selection
        // listener.
        sheetBinding.radioGroup.setOnCheckedChangeListener(MetricSelectionListener(this, 1))

        sheetBinding.closeBtn.setOnClickListener {
            bottomSheet.dismiss()
        }
        Log.i("daily_reports", "onCreateView: steps clicked")
        tabView.setCurrentButton(selectedMetric)
        loadAdForMetric(selectedMetric)

        // Tells the host activity which screen is current, but only when the host is a
        // HomeActivity.
        activity?.let { bs ->
            if (bs is HomeActivity) {
                bs.setHomeFragment("DailyReportsFragment")
                bs.setCurrentHomeFragment("reports_daily_fragment")
            }
        }
        // The native ad is bound to the view lifecycle, not to the fragment's own, and it fills
        // adsView inside frameLayout.
        activity?.let { bs ->
            IkemeAdsManager.nativeGetReadyAdAndShow(
                this.viewLifecycleOwner.lifecycle,
                bs,
                binding.adsView,
                binding.frameLayout,
                "home_scroll_1",
                R.layout.layout_custom_ikem_admob_size2
            )
        }

    }
    /**
     * Each time the fragment becomes menu-visible, this repeats what onViewCreated does: it
     * reselects the current metric's button and reloads its data.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            Log.i("DAILY_TAG", "setMenuVisibility: daily  clicked")
            tabView.setCurrentButton(selectedMetric)
            loadAdForMetric(selectedMetric)
        }
    }


    companion object {
        const val DEFAULT_TAB = 0
        /** Read by DialogClickListener before it shows or dismisses the sheet. */
        var flags = 0
    }

    var dragStartX = 0f
    var dragStartY = 0f
    private var dragDirection: Int = 0

    /**
     * The output shows the two largest nonzero units: 3725 gives "1h 2m", 125 gives "2m 5s", and
     * 45 gives "45s".
     */
    fun formatDuration(totalSeconds: Int): String {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return when {
            hours > 0 -> "${hours}h ${minutes}m"
            minutes > 0 -> "${minutes}m ${seconds}s"
            else -> "${seconds}s"
        }
    }


}
