/*
 * Fragment that lists BMI history records in an expandable list, with a bottom sheet for picking a
 * range, and that acts on delete confirmation. onCreateView builds `binding` by looking up each
 * required view, and onViewCreated then starts a background load and attaches click listeners to
 * the root view, the sheet's time fields and the list groups. Record selection lives in the static
 * `historyAdapter`: onCancel clears it, while onConfirm launches one deletion per selected record,
 * prunes those records from `pendingRemovals` and then resets the list on the main dispatcher.
 * When the page becomes visible, setMenuVisibility sets the shared history type to 1, toggles the
 * title text from the record count and registers a refresh callback.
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
import app.repository.BloodSugarRepository
import deletion.DeletionController
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BmiHistoryFragment : Fragment(), DeletionController {

    /**
     * Assigned only in onCreateView, once all five views are found; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var binding: HistoryListBinding
    /**
     * Yields 0, which adapterLazy passes to the HealthHistoryAdapter constructor.
     */
    private val helperLazy = kotlin.lazy { 0 }
    /**
     * Inflated from the fragment's layoutInflater on first access, so the first read must come
     * after the fragment can supply an inflater; onViewCreated is the first reader here.
     */
    val viewModel: RangeBottomSheetBinding by kotlin.lazy {RangeBottomSheetBinding.inflate(layoutInflater)  }
    /** The range sheet's dialog (ViewClickListener). */
    val rangeDialog = kotlin.lazy { HistoryClickHandler(this, 26).invoke() as com.google.android.material.bottomsheet.BottomSheetDialog }
    /**
     * HistoryClickHandler with code 0 produces this value, and the cast runs on first access,
     * where any other returned type throws ClassCastException.
     */
    val adapter: BloodSugarRepository by kotlin.lazy { HistoryClickHandler(this, 0).invoke() as BloodSugarRepository }
    var selectedTag:String= ""
    var selectedFilter:String= ""
    /**
     * Static, so every instance shares one adapter and its selection; most calls below go through
     * safe calls and do nothing while it is null.
     */
    companion object { @JvmStatic var historyAdapter:HealthHistoryAdapter?=null  }

    val adapterLazy = kotlin.lazy {HealthHistoryAdapter(helperLazy.value)  }

    /**
     * Keys are pairs of any types and values are record lists; onConfirm removes deleted records
     * from these lists and drops groups left empty.
     */
    val pendingRemovals = HashMap<Pair<*, *>, MutableList<BmiHistoryModel>>() // tracks selected items per group

    /**
     * Jan–Sep map to handler codes 16–24 and Oct–Dec to 13–15, so for example item_oct maps to
     * code 13.
     */
    val monthRemoveListeners: Map<Int, Any> = mapOf(R.id.item_jan to HistoryClickHandler(this,16), R.id.item_feb to HistoryClickHandler(this,17), R.id.item_mar to HistoryClickHandler(this,18), R.id.item_apr to HistoryClickHandler(this,19), R.id.item_may to HistoryClickHandler(this,20), R.id.item_jun to HistoryClickHandler(this,21), R.id.item_jul to HistoryClickHandler(this,22), R.id.item_aug to HistoryClickHandler(this,23), R.id.item_sep to HistoryClickHandler(this,24), R.id.item_oct to HistoryClickHandler(this,13), R.id.item_nov to HistoryClickHandler(this,14), R.id.item_dec to HistoryClickHandler(this,15))
    /**
     * Jan–Sep map to codes 4–12 and Oct–Dec to 1–3.
     */
    val monthAddListeners: Map<Int, Any> = mapOf(R.id.item_jan to HistoryClickHandler(this,4), R.id.item_feb to HistoryClickHandler(this,5), R.id.item_mar to HistoryClickHandler(this,6), R.id.item_apr to HistoryClickHandler(this,7), R.id.item_may to HistoryClickHandler(this,8), R.id.item_jun to HistoryClickHandler(this,9), R.id.item_jul to HistoryClickHandler(this,10), R.id.item_aug to HistoryClickHandler(this,11), R.id.item_sep to HistoryClickHandler(this,12), R.id.item_oct to HistoryClickHandler(this,1), R.id.item_nov to HistoryClickHandler(this,2), R.id.item_dec to HistoryClickHandler(this,3))
    /**
     * Ids descend from item_24 to item_19 while codes ascend from 3 to 8.
     */
    val ageGroupListeners: Map<Int, Any> = mapOf(R.id.item_24 to RangeClickHandler(this,3), R.id.item_23 to RangeClickHandler(this,4), R.id.item_22 to RangeClickHandler(this,5), R.id.item_21 to RangeClickHandler(this,6), R.id.item_20 to RangeClickHandler(this,7), R.id.item_19 to RangeClickHandler(this,8))
    /**
     * The first three ids use HistoryClickHandler codes 27–29, and the last three use
     * RangeClickHandler codes 0–2.
     */
    val ageGroupAltListeners: Map<Int, Any> = mapOf(R.id.item_24 to HistoryClickHandler(this,27), R.id.item_23 to HistoryClickHandler(this,28), R.id.item_22 to HistoryClickHandler(this,29), R.id.item_21 to RangeClickHandler(this,0), R.id.item_20 to RangeClickHandler(this,1), R.id.item_19 to RangeClickHandler(this,2))

    /**
     * Ends selection mode by emptying the selection, hiding the shared helper's icon and redrawing
     * every row.
     */
    override fun onCancel() {
if (historyAdapter?.selectedBmi?.size!! > 0) historyAdapter?.selectedBmi?.clear()
         historyAdapter?.bmiSelectionMode=false
         HealthHistoryAdapter.sharedHelper?.setIconVisible(false)
historyAdapter?.notifyDataSetChanged()
    }

    override fun onConfirm() {
        val selectedToRemove = mutableListOf<BmiHistoryModel>()
        Log.i("TEST_TAG", "delete record size: ${historyAdapter?.selectedBmi?.size} and items: ${historyAdapter?.selectedBmi}")
        historyAdapter?.selectedBmi?.forEach {
            // Each record gets its own IO coroutine, and forEach does not wait for any of them, so
            // the pruning below can run while deletions are still in progress.
            CoroutineScope(Dispatchers.IO).launch {
                removeRecordCoroutine(it,this@BmiHistoryFragment)
            }
            selectedToRemove.add(it)
        }
        Log.i("TEST_TAG", "delete record size ${historyAdapter?.selectedBmi?.size} and items: ${historyAdapter?.selectedBmi} and items to remove size ${selectedToRemove.size}")
        // Matches by uniqueTimeStamp: in a group of two records where one shares a selected time
        // stamp, one record stays; if both match, the whole entry is removed.
        pendingRemovals.entries.removeIf { (_, list) ->
            list.removeIf { item -> historyAdapter?.selectedBmi?.any { it.uniqueTimeStamp == item.uniqueTimeStamp } == true }  // Remove items from pending that were selected

            list.isEmpty()
        }
        // Also removes records that are equal to the collected ones, in case an equal record
        // carries a different time stamp.
        pendingRemovals.values.forEach { it.removeAll(selectedToRemove) } // Clear selected items from all pending lists

        // Drops groups emptied by the equality pass above.
        pendingRemovals.values.removeIf { it.isEmpty() }  // Remove any empty groups

        // Runs on Main so the reset can touch views; it is not ordered after the IO deletions
        // launched above.
        CoroutineScope(Dispatchers.Main).launch {
            resetListCoroutine(this@BmiHistoryFragment)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_bmi_history, null, false)
        // Holds the id of the view currently being checked, so the exception names the first view
        // not found; for example, if imageView5 is absent, the message names imageView5.
        var missingId = R.id.bmi_health_el_history
        val expandableLV: ExpandableListView? = view.findViewById(R.id.bmi_health_el_history)
        if (expandableLV != null) {
            missingId = R.id.imageView5
            if (view.findViewById<ImageView>(R.id.imageView5) != null) {
                missingId = R.id.no_data_txt_bmi_history
                val noDataTxt: TextView? = view.findViewById(R.id.no_data_txt_bmi_history)
                if (noDataTxt != null) {
                    missingId = R.id.range_constraint_history
                    val rangeConstraint: ConstraintLayout? = view.findViewById(R.id.range_constraint_history)
                    if (rangeConstraint != null) {
                        missingId = R.id.range_txt_history
                        val rangeTxt: TextView? = view.findViewById(R.id.range_txt_history)
                        if (rangeTxt != null) {
                            // imageView5 is only checked for presence and is not passed to the
                            // binding.
                            binding = HistoryListBinding(
                                view as ConstraintLayout, expandableLV, noDataTxt, rangeConstraint, rangeTxt
                            )
                            return view
                        }
                    }
                }
            }
        }
        // a required view is missing from the layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Passes the host activity and the fragment name to trackHomePause, but only while the
     * fragment is attached.
     */
    override fun onPause() {
        super.onPause()
        activity?.let { kotlin.jvm.internal.DateUtils.trackHomePause(it, "BmiHistoryFragment") }
    }

    override fun onResume() {
        super.onResume()
        // Same pattern as onPause, through trackHomeResume.
        activity?.let { kotlin.jvm.internal.DateUtils.trackHomeResume(it, "BmiHistoryFragment") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The next line runs BmiHistoryLoader2.load() on IO, where the exception handler prints
        // any failure's stack trace instead of passing it to the thread's uncaught handler.
        Log.i("BMI_TAG", "init called")

        (CoroutineScope( Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() })).launch {  BmiHistoryLoader2(this@BmiHistoryFragment).load()}
        // Codes 0–4 pick the behavior of each ViewClickListener: one for the root view and four
        // for the sheet's start/end time and AM/PM fields.
        binding.rootView.setOnClickListener(ViewClickListener(this,0))
        viewModel.start2TimeClBs.setOnClickListener(ViewClickListener(this,1))
        viewModel.amPmBs.setOnClickListener(ViewClickListener(this, 2))
        viewModel.end2TimeClBs.setOnClickListener(ViewClickListener(this, 3))
        viewModel.endAmPmBs.setOnClickListener(ViewClickListener(this, 4))
        binding.expandableListView.setOnGroupClickListener(GroupClickListener(3))
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        Log.i("BMI_TAG", "setMenuVisibility: $menuVisible")
        // Used as the signal that this page is now showing.
        if (menuVisible) {
            HealthHistoryFragment.historyType = 1
            Log.i("BMI_TAG", "adapter list size: ${historyAdapter?.bmiChildMap?.isEmpty()} and adapter: ${historyAdapter?.bmiChildMap?.values?.flatten()?.size}")
            // Counts every child record across all groups: groups holding 3 and 0 records give 3,
            // which hides the title; 0 shows it; a null count (no adapter or map) shows it as
            // well.
            if (historyAdapter?.bmiChildMap?.values?.flatten()?.size == 0) {
                binding.titleTxt.visibility = View.VISIBLE
            } else {
               if (historyAdapter?.bmiChildMap?.values?.flatten()?.size!= null) {
                   binding.titleTxt.visibility = View.GONE
               } else {
                    binding.titleTxt.visibility = View.VISIBLE
               }
            }
            // Registers this fragment, with code 0, as the shared refresh callback, replacing any
            // earlier one.
            HealthHistoryFragment.sharedState = HistoryRefreshCallback(this, 0)
        }
    }

}
