/*
 * Shows the step-count history screen. onCreateView inflates the layout, checks that each required
 * child view exists and wraps them in a HistoryBinding, then registers a back-press callback that
 * onDestroyView later removes. onViewCreated starts buildHistoryData on an IO coroutine, wires
 * views to HistoryClickListener instances told apart by an integer code, installs
 * ProgressIndicator helpers and loads a banner ad. The fragment exposes internal state (adapter,
 * historyHashMap, start and end dates, lazily built sheet objects) and handler maps keyed by month
 * and year menu ids. Back presses follow one rule: leave selection mode first, and navigate back
 * only when selection mode is off.
 */
package com.example.pedometer.ui.fragments.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.RangeBottomSheetBinding
import app.challenges.ui.HistoryAdapter
import app.challenges2.GroupClickListener
import app.dispatch.HistoryMonthAction as DialogDismissListener
import app.dispatch.HistoryClickListener
import app.dispatch.buildHistoryData
import app.dispatch.ProgressIndicator
import app.dispatch.YearLabelAction as RangeClickListener
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.models.StepCountModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.example.pedometer.ui.activities.HomeActivity
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import q1.ReportLambda
import initializers.CollapseNoBackupLog
import kotlin.jvm.internal.ScreenTracker
import app.views.ViewFinder
import databinding.HistoryBinding

class HistoryFragment : Fragment() {
    internal lateinit var binding: HistoryBinding
    /**
     * Starts null; handleClearOrBack treats null as not being in selection mode and navigates back
     * instead.
     */
    internal var adapter: HistoryAdapter? = null
    /**
     * lateinit because it is created in onCreateView; onDestroyView checks isInitialized so that
     * an unset callback does not throw UninitializedPropertyAccessException.
     */
    private lateinit var backPressedCallBack: OnBackPressedCallback

    internal val lazyItems = lazy(CollapseNoBackupLog.itemsInitializer)

    private val lazyDefault = lazy(DialogDismissListener(this, 28))

    /**
     * Groups StepCountModel lists under a pair of nullable strings; it starts empty.
     */
    internal val historyHashMap = HashMap<Pair<String?, String?>, MutableList<StepCountModel>>()

    /**
     * Built on first access from the handler with code 26. The getter below casts the result, so
     * anything other than a RangeBottomSheetBinding throws ClassCastException.
     */
    private val viewModelLazy = lazy(DialogDismissListener(this, 26))

    val viewModel: RangeBottomSheetBinding
        get() = viewModelLazy.value as RangeBottomSheetBinding

    /**
     * On first access, invokes the code-27 handler once and casts its return value to
     * BottomSheetDialog, so the dialog is created only when it is first needed.
     */
    internal val lazyRanges = lazy { DialogDismissListener(this, 27)() as BottomSheetDialog }

    /**
     * Both start empty.
     */
    internal var startDate: String = ""
    internal var endDate: String = ""

    // Handlers keyed by the month menu item ids
    internal val monthLabelHandlers = mapOf(
        R.id.item_jan to DialogDismissListener(this, 17),
        R.id.item_feb to DialogDismissListener(this, 18),
        R.id.item_mar to DialogDismissListener(this, 19),
        R.id.item_apr to DialogDismissListener(this, 20),
        R.id.item_may to DialogDismissListener(this, 21),
        R.id.item_jun to DialogDismissListener(this, 22),
        R.id.item_jul to DialogDismissListener(this, 23),
        R.id.item_aug to DialogDismissListener(this, 24),
        R.id.item_sep to DialogDismissListener(this, 25),
        R.id.item_oct to DialogDismissListener(this, 14),
        R.id.item_nov to DialogDismissListener(this, 15),
        R.id.item_dec to DialogDismissListener(this, 16),
    )

    /**
     * A second handler for each month id: codes 5 to 13 cover January to September and 2 to 4
     * cover October to December. The label map above follows the same pattern with 17 to 25 and 14
     * to 16.
     */
    internal val monthSelectHandlers = mapOf(
        R.id.item_jan to DialogDismissListener(this, 5),
        R.id.item_feb to DialogDismissListener(this, 6),
        R.id.item_mar to DialogDismissListener(this, 7),
        R.id.item_apr to DialogDismissListener(this, 8),
        R.id.item_may to DialogDismissListener(this, 9),
        R.id.item_jun to DialogDismissListener(this, 10),
        R.id.item_jul to DialogDismissListener(this, 11),
        R.id.item_aug to DialogDismissListener(this, 12),
        R.id.item_sep to DialogDismissListener(this, 13),
        R.id.item_oct to DialogDismissListener(this, 2),
        R.id.item_nov to DialogDismissListener(this, 3),
        R.id.item_dec to DialogDismissListener(this, 4),
    )

    // Handlers keyed by the year menu item ids
    internal val rangeLabelHandlers = mapOf(
        R.id.item_24 to RangeClickListener(this, 5),
        R.id.item_23 to RangeClickListener(this, 6),
        R.id.item_22 to RangeClickListener(this, 7),
        R.id.item_21 to RangeClickListener(this, 8),
        R.id.item_20 to RangeClickListener(this, 9),
        R.id.item_19 to RangeClickListener(this, 10),
    )

    /**
     * Uses the same six year ids as rangeLabelHandlers, except that item_24 maps to the
     * month-style handler with code 29 rather than to a RangeClickListener.
     */
    internal val rangeSelectHandlers = mapOf(
        R.id.item_24 to DialogDismissListener(this, 29),
        R.id.item_23 to RangeClickListener(this, 0),
        R.id.item_22 to RangeClickListener(this, 1),
        R.id.item_21 to RangeClickListener(this, 2),
        R.id.item_20 to RangeClickListener(this, 3),
        R.id.item_19 to RangeClickListener(this, 4),
    )

    internal companion object {
        // Static, and replaced with a new ProgressIndicator each time onViewCreated runs, so it
        // holds the fragment whose view was created most recently.
        @JvmField var deleteHandler: ProgressIndicator? = null
        // Splits a count of seconds into h/m/s. For example, 3725 gives 1 hour, 2 minutes and 5
        // seconds, so the result is "1h 2m ". 125 gives "2m 5s" and 45 gives "45s".
        fun formatDuration(slotTime: Int): String {
            val hours = slotTime / 3600
            val minutes = (slotTime % 3600) / 60
            val seconds = slotTime % 60
            return when {
                // Seconds are dropped once there are hours, and this form ends with a trailing
                // space.
                hours > 0 -> "$hours" + "h $minutes" + "m "
                minutes > 0 -> "$minutes" + "m $seconds" + "s"
                else -> "$seconds" + "s"
            }
        }

        // Leaves edit mode if it is active, otherwise navigates back to the home menu
        internal fun handleClearOrBack(fragment: HistoryFragment) {
            // In selection mode, the selection is cleared, the mode is switched off, the shared
            // helper hides its loading state and the list is redrawn. One back press therefore
            // leaves selection without navigating.
            if (fragment.adapter != null && fragment.adapter!!.selectionMode) {
                // Clearing an already empty selection is skipped.
                if (fragment.adapter != null && fragment.adapter!!.selectedItems != null && fragment.adapter!!.selectedItems.isNotEmpty()) {
                    fragment.adapter!!.selectedItems.clear()
                }
                fragment.adapter!!.selectionMode = false
                // Relies on HistoryAdapter.sharedHelper, which onViewCreated assigns.
                HistoryAdapter.sharedHelper.setLoadingVisible(false)
                fragment.adapter!!.notifyDataSetChanged()
            } else {
                try {
                    // Pops back to the home_menu destination and keeps it on the stack (inclusive
                    // is false). IllegalStateException, which findNavController throws when no
                    // NavController is found, and IllegalArgumentException are caught, so neither
                    // escapes the back press.
                    fragment.findNavController().popBackStack(R.id.home_menu, false)
                } catch (ex: IllegalStateException) {
                    System.out.println()
                } catch (ex: IllegalArgumentException) {
                    System.out.println()
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_history, container, false)

        @Suppress("UNCHECKED_CAST")
        fun <T : View> findRequired(id: Int): T =
            ViewFinder.findChildViewById(id, view) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adsView: IkmWidgetAdView = findRequired(R.id.adsView)
        val backBtnHistory: ImageView = findRequired(R.id.back_btn_history)
        val deleteBtnHistory: ImageView = findRequired(R.id.delete_btn_history)
        val deleteBtnHistoryFragment: ImageView = findRequired(R.id.delete_btn_history_fragment)
        val endGuideline: Guideline = findRequired(R.id.end_guideline_history)
        val noDataTxt: TextView = findRequired(R.id.no_data_txt_history)
        val rangeConstraint: ConstraintLayout = findRequired(R.id.range_constraint_history)
        val rangeTxt: TextView = findRequired(R.id.range_txt_history)
        val startGuideline: Guideline = findRequired(R.id.start_guideline_history)
        val stepsHistoryEl: ExpandableListView = findRequired(R.id.steps_history_el)
        val toolbar: Toolbar = findRequired(R.id.toolbar_history)
        val toolbarTitle: TextView = findRequired(R.id.toolbar_title_history)

        // The inflated root is cast to ConstraintLayout, so the layout's root element must be one.
        this.binding = HistoryBinding(
            view as ConstraintLayout,
            adsView,
            backBtnHistory,
            deleteBtnHistory,
            deleteBtnHistoryFragment,
            endGuideline,
            noDataTxt,
            rangeConstraint,
            rangeTxt,
            startGuideline,
            stepsHistoryEl,
            toolbar,
            toolbarTitle
        )
        Log.i("FAILED_TAGGG", " start challenge ")

        // Enabled from the start, so it intercepts back presses for as long as it stays
        // registered.
        backPressedCallBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleClearOrBack(this@HistoryFragment)
            }
        }

        this.activity?.apply {

            // Registered against the activity's lifecycle, not the fragment view's, so it would
            // outlive this view; onDestroyView disables and removes it explicitly.
            onBackPressedDispatcher.addCallback(this, backPressedCallBack)
        }
        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::backPressedCallBack.isInitialized) {
            backPressedCallBack.isEnabled = false
            backPressedCallBack.remove()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume report the same screen name, and both are skipped while no activity is
        // attached.
        activity?.apply { ScreenTracker.trackPause(this, "StepsHistoryFragment") }
    }

    override fun onResume() {
        super.onResume()
        activity?.apply { ScreenTracker.trackResume(this, "StepsHistoryFragment") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Builds the history off the main thread on Dispatchers.IO, with ReportLambda(27)
            // added to the coroutine context. It runs only while an activity is attached.
            CoroutineScope(Dispatchers.IO + ReportLambda(27)).launch { buildHistoryData(this@HistoryFragment, it) }
        }
        // Each clickable view gets its own HistoryClickListener, told apart by an integer code
        // from 0 to 6 passed along with this fragment.
        binding.backBtnHistory.setOnClickListener(
            HistoryClickListener(
                this,
                0
            )
        )
        // Group clicks go to GroupClickListener(7), which is not given this fragment.
        binding.stepsHistoryEl.setOnGroupClickListener(GroupClickListener(7))

        binding.rangeConstraintHistory.setOnClickListener(
            HistoryClickListener(
                this,
                1
            )
        )

        binding.deleteBtnHistory.setOnClickListener(
            HistoryClickListener(
                this,
                2
            )
        )

        // Reading viewModel here builds the sheet binding through viewModelLazy the first time,
        // and its four views get codes 3 to 6.
        viewModel.start2TimeClBs.setOnClickListener(
            HistoryClickListener(
                this,
                3
            )
        )
        viewModel.amPmBs.setOnClickListener(
            HistoryClickListener(
                this,
                4
            )
        )
        viewModel.end2TimeClBs.setOnClickListener(
            HistoryClickListener(
                this,
                5
            )
        )
        viewModel.endAmPmBs.setOnClickListener(
            HistoryClickListener(
                this,
                6
            )
        )
        // Creates two separate ProgressIndicator instances: one goes into the static
        // deleteHandler, the other becomes the adapter's shared helper that handleClearOrBack
        // uses. The delete button starts hidden.
        deleteHandler = ProgressIndicator(this)
        binding.deleteBtnHistory.visibility = View.GONE
        HistoryAdapter.sharedHelper = ProgressIndicator(this)
        // The screen name is set and the event logged only when the host is a HomeActivity.
        if (activity is HomeActivity) {
            (activity as HomeActivity).setCurrentScreen("HistoryFragment")
            (activity as HomeActivity).logEvent("menu_history_clicked")
        }
        activity?.let {
            // Loads the banner into adsView under the history_bottom key, only when an activity is
            // attached.
            IkemeAdsManager.loadBannerWithScreenKey(
                this,
                it,
                binding.adsView,
                "history_bottom"
            )
        }

    }

}
