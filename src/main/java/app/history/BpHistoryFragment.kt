/*
 * Shows blood pressure history as expandable grouped lists and removes the records the user has
 * selected. The companion adapter holds the selection state and the grouped children that the
 * DeletionController callbacks act on. onViewCreated starts the history load on the IO dispatcher
 * and wires the range sheet's time controls. onConfirm deletes each selected record in the
 * background, prunes recordsByItem in memory, then runs clearBpHistory on the main dispatcher.
 * When the fragment becomes visible, setMenuVisibility marks history type 3 and installs this
 * fragment's refresh callback in HealthHistoryFragment.
 */
package app.history

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.HistoryListBinding
import app.binding.RangeBottomSheetBinding
import app.challenges.ui.HealthHistoryAdapter
import app.challenges2.ChallengeLambdas
import app.challenges2.GroupClickListener
import app.challenges2.PredicateWrapper
import viewmodel.ViewModelSource
import com.google.android.material.bottomsheet.BottomSheetDialog
import deletion.DeletionController
import kotlin.jvm.internal.AppDateUtils
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BpHistoryFragment : Fragment(), DeletionController {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HistoryListBinding
    private val dateFormat = lazy(ViewModelSource.dateFormatFactory)
    var startDate = ""
    var endDate = ""
    val monthFilter = lazy(HistoryInitLambda(this, 0))
    /**
     * Built on first access through getRangeBarBinding, so onViewCreated is where it is first
     * created.
     */
    private val rangeBarBinding: Lazy<RangeBottomSheetBinding> = lazy { HistoryInitLambda(this, 25).invoke() as RangeBottomSheetBinding }
    /**
     * Records grouped under pair keys; onConfirm removes deleted records from each list and drops
     * any group left empty.
     */
    val recordsByItem: HashMap<Pair<*, *>, MutableList<BloodPressureHistoryModel>> = HashMap()
    val rangeFilter = lazy { HistoryInitLambda(this, 26).invoke() as BottomSheetDialog }
    /**
     * Keyed by each month's menu item id. The handler indexes are not in calendar order (October
     * uses 13, January 16), so keep every id paired with its own index when editing.
     */
    val monthClickHandlers = mapOf(
        R.id.item_jan to HistoryInitLambda(this, 16),
        R.id.item_feb to HistoryInitLambda(this, 17),
        R.id.item_mar to HistoryInitLambda(this, 18),
        R.id.item_apr to HistoryInitLambda(this, 19),
        R.id.item_may to HistoryInitLambda(this, 20),
        R.id.item_jun to HistoryInitLambda(this, 21),
        R.id.item_jul to HistoryInitLambda(this, 22),
        R.id.item_aug to HistoryInitLambda(this, 23),
        R.id.item_sep to HistoryInitLambda(this, 24),
        R.id.item_oct to HistoryInitLambda(this, 13),
        R.id.item_nov to HistoryInitLambda(this, 14),
        R.id.item_dec to HistoryInitLambda(this, 15),
    )

    val monthSelectHandlers = mapOf(
        R.id.item_jan to HistoryInitLambda(this, 4),
        R.id.item_feb to HistoryInitLambda(this, 5),
        R.id.item_mar to HistoryInitLambda(this, 6),
        R.id.item_apr to HistoryInitLambda(this, 7),
        R.id.item_may to HistoryInitLambda(this, 8),
        R.id.item_jun to HistoryInitLambda(this, 9),
        R.id.item_jul to HistoryInitLambda(this, 10),
        R.id.item_aug to HistoryInitLambda(this, 11),
        R.id.item_sep to HistoryInitLambda(this, 12),
        R.id.item_oct to HistoryInitLambda(this, 1),
        R.id.item_nov to HistoryInitLambda(this, 2),
        R.id.item_dec to HistoryInitLambda(this, 3)
    )

    /**
     * Year item ids run from item_24 down to item_19, and their click handlers use
     * YearPickerAction indexes 3 to 8 in the same order.
     */
    val rangeClickHandlers = mapOf(
        R.id.item_24 to YearPickerAction(this, 3),
        R.id.item_23 to YearPickerAction(this, 4),
        R.id.item_22 to YearPickerAction(this, 5),
        R.id.item_21 to YearPickerAction(this, 6),
        R.id.item_20 to YearPickerAction(this, 7),
        R.id.item_19 to YearPickerAction(this, 8),
    )

    /**
     * Unlike the click map, this one mixes two handler types: the first three years use
     * HistoryInitLambda and the last three use YearPickerAction.
     */
    val rangeSelectHandlers = mapOf(
        R.id.item_24 to HistoryInitLambda(this, 27),
        R.id.item_23 to HistoryInitLambda(this, 28),
        R.id.item_22 to HistoryInitLambda(this, 29),
        R.id.item_21 to YearPickerAction(this, 0),
        R.id.item_20 to YearPickerAction(this, 1),
        R.id.item_19 to YearPickerAction(this, 2),
    )

    override fun onCancel() {
        if (adapter?.selectedBp?.size!! > 0) {
            adapter?.selectedBp?.clear()
        }
        // Leaving selection mode, hiding the shared icon and a full notifyDataSetChanged together
        // redraw every row out of selection.
        adapter?.bpSelectionMode = false
        HealthHistoryAdapter.sharedHelper?.setIconVisible(false)
        adapter?.notifyDataSetChanged()
    }

    override fun onConfirm() {
        val itemsToRemove = mutableListOf<BloodPressureHistoryModel>()
        Log.i(
            "TEST_TAG",
            "delete record size: ${adapter?.selectedBp?.size} and " + "items: ${adapter?.selectedBp}"
        )
        // Each selected record gets its own IO coroutine for the database delete. These launches
        // are not awaited, so the in-memory pruning below starts at once.
        adapter?.selectedBp?.forEach { record ->
            CoroutineScope(Dispatchers.IO).launch {
                deleteBloodPressure(record)
            }
            itemsToRemove.add(record)
        }
        Log.i(
            "TEST_TAG",
            "delete record size ${adapter?.selectedBp?.size} and " + "items: ${adapter?.selectedBp} and items to remove size ${itemsToRemove.size}"
        )
        // An explicit iterator lets emptied groups be removed while walking the map without a
        // ConcurrentModificationException.
        val iterator = recordsByItem.entries.iterator()
        while (iterator.hasNext()) {
            val (group, childList) = iterator.next()
            val deleteRecordFilter = DeleteRecordFilter(childList, group, 0)
            childList.removeIf(PredicateWrapper(8, deleteRecordFilter))
            if (childList.isEmpty()) {
                iterator.remove()
            }
        }
        // A second pass removes the collected records from every remaining group by equality.
        recordsByItem.values.forEach { child ->
            child.removeAll(itemsToRemove)
        }
        recordsByItem.values.removeIf(PredicateWrapper(9, ChallengeLambdas(0)))
        CoroutineScope(Dispatchers.Main).launch {
            clearBpHistory()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater rather than the passed inflater, and not
        // attached to container, because the fragment manager attaches the returned root.
        binding = HistoryListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            AppDateUtils.trackHomePause(it, "BpHistoryFragment")
        }
    }


    override fun onResume() {
        super.onResume()
        activity?.let {
            AppDateUtils.trackHomeResume(it, "BpHistoryFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // History loading runs off the main thread, with an extra context element added to the IO
        // dispatcher.
        CoroutineScope(Dispatchers.IO + ui.text.BpHistoryFragment(18)).launch {
            loadBloodPressureHistory()
        }
        binding.rootView.setOnClickListener(RangeClickListener(this,0))
        binding.expandableListView.setOnGroupClickListener(GroupClickListener(4))
        // The first getRangeBarBinding call forces the lazy sheet binding. The four time controls
        // then share one listener class, told apart by indexes 1 to 4.
        getRangeBarBinding().start2TimeClBs.setOnClickListener(
            RangeClickListener(this,
            1)
        )
        getRangeBarBinding().amPmBs.setOnClickListener(RangeClickListener(this,2))
        getRangeBarBinding().end2TimeClBs.setOnClickListener(RangeClickListener(this,3))
        getRangeBarBinding().endAmPmBs.setOnClickListener(RangeClickListener(this,4))
    }

    fun getRangeBarBinding(): RangeBottomSheetBinding = rangeBarBinding.value

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            HealthHistoryFragment.historyType = 3
            // If the adapter or map is null, the comparison becomes null == 0, which is false, so
            // the title is hidden. The title shows only when the map exists and is empty.
            if (adapter?.bpChildMap?.values?.toList()?.size == 0) {
                binding.titleTxt.visibility = View.VISIBLE
            } else {
                binding.titleTxt.visibility = View.GONE
            }
            // This replaces any previously installed callback, so the last fragment to become
            // visible owns the shared refresh.
            HealthHistoryFragment.sharedState = HistoryRefreshCallback(this,1)
        }
    }

    companion object {

        /**
         * Because it lives in the companion object, all instances and other classes share one
         * adapter and its selection state.
         */
        var adapter: HealthHistoryAdapter? = null

    }
}
