/*
 * Shows step-count history as an expandable list. Each group key is a pair of nullable strings,
 * shown as "first - second" with the average steps of its children. Each child row shows steps,
 * distance, calories, time and date from a StepCountModel. setHistory replaces the data and
 * redraws. A long-press enters selection mode, and taps then add or remove items, with every
 * change sent to sharedHelper. Selection mode ends when nothing is left selected.
 */
package app.challenges.ui

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.binding.InnerHistoryBinding
import app.binding.OuterRvHistoryBinding
import app.dispatch.ProgressIndicator
import com.example.pedometer.models.StepCountModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class HistoryAdapter: BaseExpandableListAdapter() {
    /**
     * Group keys in display order. Either half may be null and then prints as "null" in the
     * header.
     */
    private val outerHistory = arrayListOf<Pair<String?, String?>>()
    internal val innerHistory = hashMapOf<Pair<String?, String?>, List<StepCountModel>>()
    internal var selectionMode = false

    /**
     * Selected rows kept across rebinds. Matched with contains, so StepCountModel equality decides
     * the checkbox.
     */
    internal var selectedItems = ArrayList<StepCountModel>()




    @SuppressLint("NotifyDataSetChanged")
    fun setHistory(innerHistoryList: Map<Pair<String?, String?>, List<StepCountModel>>, outerHistoryList: List<Pair<String?, String?>>) {
        this.outerHistory.clear()
        this.outerHistory.addAll(outerHistoryList)
        this.innerHistory.clear()
        this.innerHistory.putAll(innerHistoryList)
        this.notifyDataSetChanged()
    }

    override fun getGroup(groupPosition: Int): Any {
        return  outerHistory[groupPosition]

    }

    override fun getGroupCount(): Int {

        return outerHistory.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Group and child ids are positions, which shift whenever setHistory replaces the data, so
     * they are reported as not stable.
     */
    override fun hasStableIds(): Boolean {
       return false
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        val groupKey = outerHistory[groupPosition]
        // Requires the group's key to be present in innerHistory; the !! throws otherwise.
        return innerHistory[groupKey]!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
       return true
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding: InnerHistoryBinding
        val view: View
        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(parent?.context)
            // attachToRoot is false, so the parent only supplies layout params and the list view
            // attaches the returned row itself.
            view = layoutInflater.inflate(R.layout.inner_rv_history_layout, parent, false)
            binding = InnerHistoryBinding.bind(view)
            view.tag = binding
        } else {
            view = convertView
            binding = convertView.tag as InnerHistoryBinding
        }

        val modelGroup = outerHistory[groupPosition]
        val modelList = innerHistory[Pair(modelGroup.first, modelGroup.second)]
        val currentItem = modelList?.get(childPosition)
        // English symbols keep '.' as the decimal separator on every device locale. "#0.00" gives
        // two decimals and at least one integer digit, for example 3.456 gives "3.46" and 0.5
        // gives "0.50".
        val decimalFormat=DecimalFormat("#0.00", DecimalFormatSymbols(Locale.ENGLISH))

        binding.stepsTxtInnerRv.text = "${currentItem?.stepsTaken}"
        binding.distanceTxtInnerRv.text = decimalFormat.format(currentItem?.distanceCovered)
        // toInt truncates, so 12.9 calories shows as 12.
        binding.caloriesTxtInnerRv.text = "${currentItem?.caloriesBurnt?.toInt()}"
        binding.timeTxtInnerRv.text = currentItem?.timeTravelled
        binding.currentDayTxt.text = currentItem?.date

        val isSelected = selectedItems.contains(currentItem)
        binding.historyCheckbox.isChecked = isSelected
        // The checkbox is visible only in selection mode and is ticked when this item is already
        // selected.
        binding.historyCheckbox.visibility = if (selectionMode) View.VISIBLE else View.GONE
        if (selectionMode){
            binding.historyCheckbox.visibility = View.VISIBLE
            binding.historyCheckbox.isChecked = selectedItems.contains(currentItem)
        }else{
            binding.historyCheckbox.visibility = View.GONE
        }
        // Set long click listener on each item
        binding.rootLayout.setOnLongClickListener(HistoryItemLongClickListener(groupPosition, childPosition, this, currentItem))
        binding.rootLayout.setOnClickListener(
            ItemClickListener(
                isSelected,
                currentItem,
                this
            )
        )
        Log.i("TAG_EL", "selected_items_to_send: $selectedItems")

        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val groupKey = outerHistory[groupPosition]
        return innerHistory[Pair(groupKey.first, groupKey.second)]?.size ?: 0
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding: OuterRvHistoryBinding
        val view: View
        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(parent?.context)
            binding = OuterRvHistoryBinding.inflate(layoutInflater, parent)
            view = binding.rootView
            view.tag = binding
        } else {
            binding = convertView.tag as OuterRvHistoryBinding
            view = convertView
        }

        val groupKey = outerHistory[groupPosition]
        Log.i("TAG_health_history", "outer_model_adapter: ${groupKey}")
        val weekDates = "${groupKey.first} - ${groupKey.second}"
        binding.weekTxt.text = weekDates
        val modelList = innerHistory[groupKey]
        if (modelList != null) {
            // Sums stepsTaken for the group, then divides by the child count with integer
            // division: 1000, 2500 and 3001 give 6501 / 3 = 2167 steps. An empty list shows "0
            // steps". With no map entry for the key, the text is left as it was.
            var averageSteps = 0
            for (i in modelList.indices) {
                averageSteps += modelList[i].stepsTaken
            }

            if(modelList.isNullOrEmpty()) binding.averageTxt.text = "0 steps"
            else binding.averageTxt.text = if(modelList.size > 0) "${averageSteps/modelList.size} steps" else "0 steps"

        }
        return view
    }

    private inner class HistoryItemLongClickListener(
        private val groupPosition: Int,
        private val childPosition: Int,
        private val adapter: HistoryAdapter,
        private val selectedItem: StepCountModel?
    ) : View.OnLongClickListener {
        /**
         * Sets selection mode and redraws so every row shows its checkbox. Then adds the item once
         * and passes the whole selected list to sharedHelper. The item must be non-null, and
         * returning true consumes the press.
         */
        override fun onLongClick(v: View?): Boolean {
            // Enable selection mode and show checkboxes
            adapter.selectionMode = true
            adapter.notifyDataSetChanged()

            // Notify the listener that an item has been selected
            Log.i("TAG_EL", "Selected Item - Group: $groupPosition, Position: $childPosition")
            if (!selectedItems.contains(selectedItem!!)) selectedItems.add(selectedItem)
            Log.i("TAG_EL", "Click: $selectedItems")
            sharedHelper.reactTo(selectedItems)

            return true
        }
    }
    private inner class ItemClickListener(
        private val isSelected: Boolean,
        private val selectedItem: StepCountModel?,
        private val adapter: HistoryAdapter
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Taps only act in selection mode. isSelected comes from the last bind, and each
            // change redraws, so the next tap sees the new state. When the tap removes the last
            // item, the mode is switched off and rows redraw without checkboxes.
            if (adapter.selectionMode) {

                    // Toggle the selected state
                    if (isSelected) {
                        selectedItems.remove(selectedItem)
                    } else {
                        selectedItems.add(selectedItem!!)
                    }


                adapter.notifyDataSetChanged()
                sharedHelper.reactTo(selectedItems)
                Log.i("TAG_EL", "Selected items: $selectedItems   is_selected  $isSelected")
                if (selectedItems.isEmpty()) {
                    adapter.selectionMode = false
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        /**
        shared state between history adapter and calling class
         */
        lateinit var sharedHelper: ProgressIndicator
    }


}
