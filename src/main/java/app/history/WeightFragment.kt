/*
 * Shows weight history in an expandable list, and ties month and year ids to callback objects
 * built at construction. onCreateView binds the views by hand. onViewCreated starts
 * loadWeightHistory on an IO coroutine and sets click listeners on the root and the range sheet
 * rows. Deleting runs through the DeletionController callbacks: onConfirm deletes the selected
 * records, prunes weightHashMap and then calls resetWeight on the main thread, while onCancel only
 * clears the selection. These callbacks and setMenuVisibility all work on the single adapter held
 * in the companion object.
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
import app.challenges2.ChallengeLambdas
import app.challenges2.GroupClickListener
import app.challenges2.PredicateWrapper
import com.example.pedometer.models.WeightHistoryModel
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import deletion.DeletionController
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.ViewModelSource

class WeightFragment : Fragment(), DeletionController {

    /**
     * Assigned in onCreateView. Reading it earlier throws, so setMenuVisibility checks
     * isInitialized before touching it.
     */
    lateinit var binding: HistoryListBinding

    val headerView = lazy(ChartLabelLambda(this, 0))
    val viewModel by lazy(ViewModelSource.provider)
    /**
     * Built on first access. onViewCreated reads contentBinding, so the sheet binding exists from
     * that point at the latest.
     */
    val rangeSheetBinding by lazy { ChartLabelLambda(this, 25).invoke() as RangeBottomSheetBinding }
    val tableView = lazy { ChartLabelLambda(this, 26).invoke() as BottomSheetDialog }

    /**
     * The range sheet listeners set in onViewCreated and every YearLabelAction2 case reach the
     * sheet's views through this getter.
     */
    val contentBinding: RangeBottomSheetBinding
        get() = rangeSheetBinding as RangeBottomSheetBinding

    var startDate = ""
    var endDate = ""

    /**
     * Weight records grouped under Pair keys. onConfirm strips deleted records from each list and
     * drops any group left empty.
     */
    val weightHashMap = HashMap<Pair<*, *>, MutableList<WeightHistoryModel>>()

    /**
     * Each map goes from a view id to the callback for that id. All four are filled once in init
     * and are read-only afterwards.
     */
    val monthClickHandlers: Map<Int, () -> Any>
    val monthSelectors: Map<Int, () -> Any>
    val yearLabelHandlers: Map<Int, () -> Any>
    val yearClickHandlers: Map<Int, () -> Any>

    init {
        // January to September map to ChartLabelLambda 16 through 24, and October to December map
        // to 13, 14 and 15.
        monthClickHandlers = mapOf(
            R.id.item_jan to ChartLabelLambda(this, 16),
            R.id.item_feb to ChartLabelLambda(this, 17),
            R.id.item_mar to ChartLabelLambda(this, 18),
            R.id.item_apr to ChartLabelLambda(this, 19),
            R.id.item_may to ChartLabelLambda(this, 20),
            R.id.item_jun to ChartLabelLambda(this, 21),
            R.id.item_jul to ChartLabelLambda(this, 22),
            R.id.item_aug to ChartLabelLambda(this, 23),
            R.id.item_sep to ChartLabelLambda(this, 24),
            R.id.item_oct to ChartLabelLambda(this, 13),
            R.id.item_nov to ChartLabelLambda(this, 14),
            R.id.item_dec to ChartLabelLambda(this, 15),
        )

        // Same month order with another offset: January to September get 4 through 12, and October
        // to December get 1 through 3.
        monthSelectors = mapOf(
            R.id.item_jan to ChartLabelLambda(this, 4),
            R.id.item_feb to ChartLabelLambda(this, 5),
            R.id.item_mar to ChartLabelLambda(this, 6),
            R.id.item_apr to ChartLabelLambda(this, 7),
            R.id.item_may to ChartLabelLambda(this, 8),
            R.id.item_jun to ChartLabelLambda(this, 9),
            R.id.item_jul to ChartLabelLambda(this, 10),
            R.id.item_aug to ChartLabelLambda(this, 11),
            R.id.item_sep to ChartLabelLambda(this, 12),
            R.id.item_oct to ChartLabelLambda(this, 1),
            R.id.item_nov to ChartLabelLambda(this, 2),
            R.id.item_dec to ChartLabelLambda(this, 3),
        )

        // item_24 down to item_19 use YearLabelAction2 cases 3 through 8, which write 2024 down to
        // 2019 into startTimeAmPmBs.
        yearLabelHandlers = mapOf(
            R.id.item_24 to YearLabelAction2(this, 3),
            R.id.item_23 to YearLabelAction2(this, 4),
            R.id.item_22 to YearLabelAction2(this, 5),
            R.id.item_21 to YearLabelAction2(this, 6),
            R.id.item_20 to YearLabelAction2(this, 7),
            R.id.item_19 to YearLabelAction2(this, 8),
        )

        // Only item_21, item_20 and item_19 use YearLabelAction2 here. Cases 0 to 2 write 2021,
        // 2020 and 2019 into endTmAmPmBs.
        yearClickHandlers = mapOf(
            R.id.item_24 to ChartLabelLambda(this, 27),
            R.id.item_23 to ChartLabelLambda(this, 28),
            R.id.item_22 to ChartLabelLambda(this, 29),
            R.id.item_21 to YearLabelAction2(this, 0),
            R.id.item_20 to YearLabelAction2(this, 1),
            R.id.item_19 to YearLabelAction2(this, 2),
        )
    }

    /**
     * Leaves selection mode without deleting anything. It clears the adapter's selected records,
     * turns selection mode off, hides the shared helper's icon and redraws the list.
     */
    override fun onCancel() {
        Log.i("TEST_TAG", "cancel deletion size: ${weightAdapter?.selectedWeight?.size}")
        // The !! throws if weightAdapter or its selectedWeight is null, so an adapter must be set
        // before cancel is reached.
        if (weightAdapter?.selectedWeight!!.size > 0) {
            weightAdapter?.selectedWeight?.clear()
        }
        Log.i("TEST_TAG", "cancel (after clear) size: ${weightAdapter?.selectedWeight?.size}")
        weightAdapter?.weightSelectionMode = false
        HealthHistoryAdapter.sharedHelper?.setIconVisible(false)
        weightAdapter?.notifyDataSetChanged()
    }

    /**
     * Launches one IO coroutine per selected record and collects those records in itemsRemoved.
     * The launches are not awaited, so the map pruning below and resetWeight run while the deletes
     * may still be in progress.
     */
    override fun onConfirm() {
        val itemsRemoved = ArrayList<WeightHistoryModel>()
        Log.i("TEST_TAG", "delete record size: ${weightAdapter?.selectedWeight?.size} and items: ${weightAdapter?.selectedWeight}")
        weightAdapter?.selectedWeight?.forEach { weight ->
            CoroutineScope(Dispatchers.IO).launch {
                weightDeleteCoroutine(weight, this@WeightFragment)
            }
            itemsRemoved.add(weight)
        }
        Log.i("TEST_TAG", "delete record size ${weightAdapter?.selectedWeight?.size} and items: ${weightAdapter?.selectedWeight} and items to remove size ${itemsRemoved.size}")
        // An explicit iterator lets empty groups be removed while walking the entries. Removing
        // through the map inside a for-each loop would throw ConcurrentModificationException.
        val iterator = weightHashMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val modelList = entry.value
            modelList.removeIf(PredicateWrapper(12, DeleteRecordFilter(modelList, entry.key, 2)))
            if (modelList.isEmpty()) {
                iterator.remove()
            }
        }

        // removeAll compares by equals, so each removed record disappears from every group that
        // holds an equal one.
        weightHashMap.values.forEach { list ->
            list.removeAll(itemsRemoved)
        }
        // Removing through the values view deletes the matching entries from the map itself.
        weightHashMap.values.removeIf(PredicateWrapper(13, ChallengeLambdas(0)))

        CoroutineScope(Dispatchers.Main).launch {
            resetWeight()
        }
    }

    /**
     * Inflates the layout and looks up five child views in turn. The first missing one throws
     * NullPointerException naming its resource id. Otherwise the root and four of the views go
     * into HistoryListBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_weight_history, null, false)
        val i = R.id.imageView5
        if (view.findViewById<ImageView>(R.id.imageView5) != null) {
            val i2 = R.id.no_data_txt_weight_history
            val textView = view.findViewById<TextView>(R.id.no_data_txt_weight_history)
            if (textView != null) {
                val i3 = R.id.range_constraint_history
                val constraintLayout = view.findViewById<ConstraintLayout>(R.id.range_constraint_history)
                if (constraintLayout != null) {
                    val i4 = R.id.range_txt_history
                    val textView2 = view.findViewById<TextView>(R.id.range_txt_history)
                    if (textView2 != null) {
                        val i5 = R.id.weight_health_el_history
                        val expandableListView = view.findViewById<ExpandableListView>(R.id.weight_health_el_history)
                        if (expandableListView != null) {
                            binding = HistoryListBinding((view as ConstraintLayout), textView, constraintLayout, textView2, expandableListView, 0)
                            return view
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i5)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i4)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i3)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i2)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.let { DateUtils.trackHomePause(it, "WeightHistoryFragment") }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { DateUtils.trackHomeResume(it, "WeightHistoryFragment") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val coroutineExceptionHandler = ui.text.BpHistoryFragment(26)
        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            loadWeightHistory()
        }
        // RangeSheetClickListener cases 0 to 4 go to the root view and to the four range sheet
        // rows.
        binding.rootView.setOnClickListener(RangeSheetClickListener(this, 0))
        binding.expandableListView.setOnGroupClickListener(GroupClickListener(6))

        contentBinding.start2TimeClBs.setOnClickListener(RangeSheetClickListener(this, 1))
        contentBinding.amPmBs.setOnClickListener(RangeSheetClickListener(this, 2))
        contentBinding.end2TimeClBs.setOnClickListener(RangeSheetClickListener(this, 3))
        contentBinding.endAmPmBs.setOnClickListener(RangeSheetClickListener(this, 4))
    }

    /**
     * Only the visible case acts. It sets the shared history type, updates the empty-state text
     * and installs this fragment's refresh callback.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            HealthHistoryFragment.historyType = 2
            // Show the empty-state text only when no group holds any weight record
            val isEmpty = weightAdapter?.weightChildMap?.values?.flatten()?.size == 0
            // If weightAdapter or its map is null, the comparison is false and the text is hidden.
            // Neither branch runs until binding is assigned.
            if (isEmpty && ::binding.isInitialized) {
                binding.titleTxt.visibility = View.VISIBLE
            } else if (::binding.isInitialized) {
                binding.titleTxt.visibility = View.GONE
            }
            // Overwritten each time a fragment's menu becomes visible, so the most recent one owns
            // the shared callback.
            HealthHistoryFragment.sharedState = HistoryRefreshCallback(this, 3)
        }
    }

    companion object {
        /**
         * One adapter for every WeightFragment instance. It starts null, and each use in this
         * class goes through ?. or !!.
         */
        var weightAdapter : HealthHistoryAdapter? = null
    }
}
