/*
 * Shows grouped blood-sugar history in an expandable list and handles deleting the selected
 * entries. onViewCreated starts groupBloodSugar on an IO coroutine and wires the click listeners
 * on the root view and the range bottom sheet. sugarHashMap holds the grouped records and is
 * shared by grouping and deletion. The companion's sugarAdapter is the one adapter that onCancel,
 * onConfirm and setMenuVisibility read. onConfirm prunes the map and then redraws on the main
 * thread, so the map must already be filled before a confirm.
 */
package app.history

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.HistoryListBinding
import app.binding.RangeBottomSheetBinding
import app.challenges.ui.HealthHistoryAdapter
import app.challenges2.GroupClickListener
import app.challenges2.PredicateWrapper
import deletion.DeletionController
import viewmodel.ViewModelSource
import app.runtime.ItemComparator
import app.history.LabelSetterLambda as MonthSelectHandler
import app.history.YearLabelAction as YearSelectHandler
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SugarHistoryFragment : Fragment(), DeletionController {
    private val lazyHelper = lazy { ViewModelSource() }

    /**
     * Records grouped under a pair of nullable strings. onConfirm edits these lists in place and
     * removes any key whose list ends up empty, so after a confirm no key maps to an empty list.
     */
    val sugarHashMap: HashMap<Pair<String?, String?>, MutableList<BloodSugarHistoryModel>> =
        HashMap()
    var rangeStart = ""
    var rangeEnd = ""
    /**
     * Deferred until the first read of filterBinding, because requireContext() throws before the
     * fragment is attached. The sheet is inflated with no parent view.
     */
    private val filterBindingLazy = lazy {
        RangeBottomSheetBinding.inflate(
            (LayoutInflater.from(requireContext())),
        )
    }

    val filterBinding get() = filterBindingLazy.value

    /**
     * The handler object itself is the lazy initializer, so MonthSelectHandler must be callable
     * with no arguments. It runs once, on the first read of value.
     */
    val healthLazy = lazy(MonthSelectHandler(this, 26))


    val dateLazy = lazy(MonthSelectHandler(this, 0))



    /**
     * The menu item ID is the only thing that selects the handler. A lookup with an ID that is not
     * listed returns null.
     */
    val monthSelectActions = mapOf(
        R.id.item_jan to MonthSelectHandler(
            this, 16
        ),
        R.id.item_feb to MonthSelectHandler(this, 17),
        R.id.item_mar to MonthSelectHandler(this, 18),
        R.id.item_apr to MonthSelectHandler(this, 19),
        R.id.item_may to MonthSelectHandler(this, 20),
        R.id.item_jun to MonthSelectHandler(this, 21),
        R.id.item_jul to MonthSelectHandler(this, 22),
        R.id.item_aug to MonthSelectHandler(this, 23),
        R.id.item_sep to MonthSelectHandler(this, 24),
        R.id.item_oct to MonthSelectHandler(this, 13),
        R.id.item_nov to MonthSelectHandler(this, 14),
        R.id.item_dec to MonthSelectHandler(this, 15),
    )


    /**
     * Covers the same twelve month items as monthSelectActions but gives them different handler
     * arguments, so one item ID leads to a different handler depending on which map is read.
     */
    val monthHandlers = mapOf(
        R.id.item_jan to MonthSelectHandler(
            this, 4
        ),
        R.id.item_feb to MonthSelectHandler(this, 5),
        R.id.item_mar to MonthSelectHandler(this, 6),
        R.id.item_apr to MonthSelectHandler(this, 7),
        R.id.item_may to MonthSelectHandler(this, 8),
        R.id.item_jun to MonthSelectHandler(this, 9),
        R.id.item_jul to MonthSelectHandler(this, 10),
        R.id.item_aug to MonthSelectHandler(this, 11),
        R.id.item_sep to MonthSelectHandler(this, 12),
        R.id.item_oct to MonthSelectHandler(this, 1),
        R.id.item_nov to MonthSelectHandler(this, 2),
        R.id.item_dec to MonthSelectHandler(this, 3),
    )


    val rangeSelectActions = mapOf(
        R.id.item_24 to YearSelectHandler(
            this, 3
        ),
        R.id.item_23 to YearSelectHandler(this, 4),
        R.id.item_22 to YearSelectHandler(this, 5),
        R.id.item_21 to YearSelectHandler(this, 6),
        R.id.item_20 to YearSelectHandler(this, 7),
        R.id.item_19 to YearSelectHandler(this, 8),
    )


    /**
     * Mixes handler types: the three newest year items get MonthSelectHandler and the three older
     * ones get YearSelectHandler. Because of this, mapOf types the values as their common
     * supertype.
     */
    val rangeHandlers = mapOf(
        R.id.item_24 to MonthSelectHandler(
            this, 27
        ),
        R.id.item_23 to MonthSelectHandler(this, 28),
        R.id.item_22 to MonthSelectHandler(this, 29),
        R.id.item_21 to YearSelectHandler(this, 0),
        R.id.item_20 to YearSelectHandler(this, 1),
        R.id.item_19 to YearSelectHandler(this, 2),
    )

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException, so
     * onViewCreated and setMenuVisibility must run after the view exists.
     */
    lateinit var binding: HistoryListBinding
    companion object {
        @JvmField
        var sugarAdapter: HealthHistoryAdapter? = null
    }

    /**
     * Leaves selection mode: it clears the chosen records, turns the mode flag off, hides the
     * shared icon and redraws the list. Because of the !! on size, sugarAdapter and its selection
     * list must not be null when this is called.
     */
    override fun onCancel() {
        val size = sugarAdapter?.selectedBloodSugar?.size
        if (size!! > 0) {
            sugarAdapter?.selectedBloodSugar?.clear()
        }
        sugarAdapter?.bloodSugarSelectionMode = false
        HealthHistoryAdapter.sharedHelper?.setIconVisible(false)
        sugarAdapter?.notifyDataSetChanged()
    }

    /**
     * Deletes each selected record in the background and removes it from sugarHashMap. It then
     * sorts the remaining group keys and refreshes the list on the main thread.
     */
    override fun onConfirm() {
        val itemsToRemove: MutableList<BloodSugarHistoryModel> = ArrayList<BloodSugarHistoryModel>()
        val itemToDeleteSize = sugarAdapter?.selectedBloodSugar?.size
        Log.i(
            "TEST_TAG",
            "delete record size: $itemToDeleteSize and items: ${sugarAdapter?.selectedBloodSugar}"
        )
        // Each record gets its own IO coroutine, and the loop does not wait for them, so the
        // in-memory removal below goes ahead while the deletes may still be running.
        sugarAdapter?.selectedBloodSugar?.forEach { bloodSugarHistoryModel ->
            CoroutineScope(Dispatchers.IO).launch {
                deleteBloodSugar(bloodSugarHistoryModel)
            }
            itemsToRemove.add(bloodSugarHistoryModel)
        }
        val deleteRecordSize = sugarAdapter?.selectedBloodSugar?.size
        Log.i(
            "TEST_TAG",
            "delete record size $deleteRecordSize and items: ${sugarAdapter?.selectedBloodSugar} and items to remove size ${itemsToRemove.size}"
        )

        // An explicit iterator lets emptied groups be removed during the walk. Removing through
        // the map inside a for loop would throw ConcurrentModificationException.
        val iterator = sugarHashMap.entries.iterator()
        while (iterator.hasNext()) {
            val (groupKey, bloodSugarList) = iterator.next()
            bloodSugarList.removeIf(PredicateWrapper(10, DeleteRecordFilter(bloodSugarList, groupKey, 1)))
            if (bloodSugarList.isEmpty()) {
                iterator.remove()
            }
        }
        // Next, the selected records are removed from every group. removeAll matches by equals(),
        // so a record that appears in two groups leaves both.
        sugarHashMap.values.forEach { values ->
            values.removeAll(
                itemsToRemove
            )
        }
        // A second pass drops any group that removeAll just emptied.
        sugarHashMap.values.removeIf { list -> list.isEmpty() }
        val sortedList = sugarHashMap.keys.sortedWith(ItemComparator(17))

        // Switch to the main thread to update the UI
        CoroutineScope(Dispatchers.Main).launch {
            refreshBloodSugarList(sortedList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Builds HistoryListBinding by hand from views found by ID, after checking that all five are
     * present.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater rather than the inflater parameter, and passes no
        // parent, so the XML root's layout params are not resolved against a container.
        val inflatedView = layoutInflater.inflate(R.layout.fragment_sugar_history, null, false)
        val titleText = inflatedView.findViewById<TextView>(R.id.no_data_txt_sugar_history)
        val historyRangeConstraint =
            inflatedView.findViewById<ConstraintLayout>(R.id.range_constraint_history)
        val rangeText = inflatedView.findViewById<TextView>(R.id.range_txt_history)
        val sugarValue = inflatedView.findViewById<ImageView>(R.id.select_img)
        val expandableListView =
            inflatedView.findViewById<ExpandableListView>(R.id.sugar_health_el_history)

        // Report the first required view that the layout lacks
        val missingId = when {
            titleText == null -> R.id.no_data_txt_sugar_history
            historyRangeConstraint == null -> R.id.range_constraint_history
            rangeText == null -> R.id.range_txt_history
            sugarValue == null -> R.id.select_img
            expandableListView == null -> R.id.sugar_health_el_history
            else -> 0
        }
        // Zero means all five views were found. Otherwise the message names only the first missing
        // view: for example, if both the title text and the list are absent, it reports
        // no_data_txt_sugar_history.
        if (missingId != 0) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(inflatedView.resources.getResourceName(missingId))
            )
        }

        // The cast requires the layout's top element to be a ConstraintLayout; if it is not, a
        // ClassCastException is thrown.
        binding = HistoryListBinding(
            inflatedView as ConstraintLayout,
            titleText,
            historyRangeConstraint,
            rangeText,
            expandableListView
        )

        return inflatedView
    }


    override fun onPause() {
        super.onPause()
        // Reports this screen's pause under a fixed name, and is skipped while the fragment has no
        // activity.
        activity?.let { kotlin.jvm.internal.DateUtils.trackHomePause(it, "SugarHistoryFragment") }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { kotlin.jvm.internal.DateUtils.trackHomeResume(it, "SugarHistoryFragment") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds a second context element to the IO dispatcher, so groupBloodSugar runs off the main
        // thread.
        val coroutineScope = CoroutineScope(Dispatchers.IO + ui.text.BpHistoryFragment(25))
        coroutineScope.launch { groupBloodSugar() }
        binding.expandableListView.setOnGroupClickListener(GroupClickListener(5))
        // The root click and the bottom sheet's four time controls share one listener class, and
        // the second argument tells them apart.
        binding.rootView.setOnClickListener(RangeSheetClickListener2(this, 0))
        filterBinding.start2TimeClBs.setOnClickListener(RangeSheetClickListener2(this, 1))
        filterBinding.amPmBs.setOnClickListener(RangeSheetClickListener2(this, 2))
        filterBinding.end2TimeClBs.setOnClickListener(RangeSheetClickListener2(this, 3))
        filterBinding.endAmPmBs.setOnClickListener(RangeSheetClickListener2(this, 4))
    }

    /**
     * When the menu becomes visible, this records the history type, shows or hides the no-data
     * text, and replaces the shared refresh callback with one bound to this fragment.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            Log.i("TEST_TAG", "setMenuVisibility: $parentFragment")

            HealthHistoryFragment.historyType = 4
            // True only when the adapter exists and its groups hold zero records in total. With a
            // null adapter the chain yields null, which is not equal to 0, so the no-data text is
            // hidden.
            val bloodSugarIsEmpty =
                sugarAdapter?.bloodSugarChildMap?.values?.flatten()?.size == 0
            if (bloodSugarIsEmpty) {
                binding.titleTxt.visibility = View.VISIBLE
            } else {
                binding.titleTxt.visibility = View.GONE
            }
            HealthHistoryFragment.sharedState = HistoryRefreshCallback(this, 2)
        }
    }
}
