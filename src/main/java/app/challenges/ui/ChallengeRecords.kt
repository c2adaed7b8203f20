/*
 * Shows challenge history as an expandable list: each group is a pair of strings printed as "first
 * - second", and its children are the ChallengesDataModel entries stored under that pair. setData
 * replaces both collections and redraws. getGroupCount and getChildrenCount read those
 * collections, and getChildView binds each row. A long-press turns on selection mode and adds the
 * row's item. Later taps add or remove items, and every change passes the selected list to
 * sharedState. Selection mode ends when the list becomes empty.
 */
package app.challenges.ui

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.binding.ChallengeChildRowBinding
import app.binding.ChallengeGroupRowBinding
import app.challenges2.ChallengesHistoryToggleAlt
import app.challenges2.ChallengesLoadingToggle
import com.example.pedometer.models.ChallengesDataModel
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class ChallengeRecords : BaseExpandableListAdapter() {
    /**
     * Group keys in display order. Each pair is printed in its header and is also the key into
     * innerList.
     */
    private val outerList = arrayListOf<Pair<String, String>>()
    /**
     * Children per group key. A key missing here gives that group zero children in
     * getChildrenCount.
     */
    internal val innerList = hashMapOf<Pair<String, String>, List<ChallengesDataModel>>()
    /**
     * When true, every child row shows its checkbox. A long-press sets it, and a tap that removes
     * the last selected item clears it.
     */
    var selectionMode = false

    /**
     * Items picked in selection mode, kept across rebinds. Membership uses contains, so equality
     * of ChallengesDataModel decides whether a row is ticked.
     */
    val selectedItems = arrayListOf<ChallengesDataModel>()
    @SuppressLint("NotifyDataSetChanged")
    fun setData(outerList: MutableList<Pair<String, String>>, innerList: Map<Pair<String, String>, List<ChallengesDataModel>>) {
        this.outerList.clear()
        this.outerList.addAll(outerList)
        this.innerList.clear()
        this.innerList.putAll(innerList)
        Log.d("TAG_EL", "adapter data set ${this.outerList} and ${this.innerList}")
        this.notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {

        return null
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {

        val binding: ChallengeChildRowBinding
        val view: View
        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(parent?.context)
            binding = ChallengeChildRowBinding.inflate(layoutInflater, parent)
            view = binding.rootView
            view.tag = binding
        } else {
            view = convertView
            binding = convertView.tag as ChallengeChildRowBinding
        }

        val modelGroup = outerList[groupPosition]
        // A new Pair equal by value to the stored key finds the same map entry, because Kotlin
        // Pair compares its components.
        val modelList = innerList[Pair(modelGroup.first, modelGroup.second)]
        val currentItem = modelList?.get(childPosition)

        binding.startedText.text = currentItem?.challengeStatus
        binding.topText.text = currentItem?.challengeSteps
        binding.btmDaysText.text = currentItem?.challengeDays
        val partNotArray = q_2.getChallengeTitle(view.context, currentItem?.name ?: "")
        binding.mainText.text = partNotArray
        val challengeType = currentItem?.challengeType
        Log.i("TAG_EL", "challenge_type: $challengeType")
        binding.showChallengeType(challengeType)

        binding.medalBtnView.visibility = View.GONE
        binding.restartButton.visibility = View.VISIBLE
        // Overrides the challengeStatus set above. Every row is shown as incomplete in the danger
        // color, with the medal hidden and restart visible.
        binding.startedText.text = view.resources.getString(R.string.incomplete)
        binding.startedText.setTextColor( binding.rootView.resources.getColor(R.color.danger))


        // Check if the current item is selected
        val isSelected = selectedItems.contains(currentItem)
        binding.historyCheckBox.isChecked = isSelected
        // The checkbox shows only in selection mode and is ticked when this item is already in
        // selectedItems.
        binding.historyCheckBox.visibility = if (selectionMode) View.VISIBLE else View.GONE
        if (selectionMode) {
            binding.historyCheckBox.visibility = View.VISIBLE
            binding.historyCheckBox.isChecked = selectedItems.contains(currentItem)
        } else {
            binding.historyCheckBox.visibility = View.GONE
        }
        // Listeners are rebuilt on each bind because they capture this row's item and selection
        // state. A recycled view would otherwise act on an older item.
        binding.cardLayout.setOnLongClickListener(SelectItemLongClickListener(currentItem))
        binding.cardLayout.setOnClickListener(ItemClickListener(isSelected, currentItem))
        Log.i("TAG_EL", "selected_items_to_send: $selectedItems")


        binding.restartButton.setOnClickListener(ChallengeClickListener(currentItem, 1))
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val groupKey = outerList[groupPosition]
        return innerList[Pair(groupKey.first, groupKey.second)]?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return outerList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return outerList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding: ChallengeGroupRowBinding
        val view: View
        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(parent?.context)
            binding = ChallengeGroupRowBinding.inflate(layoutInflater, parent)
            view = binding.rootView
            view.tag = binding
        } else {
            view = convertView
            binding = convertView.tag as ChallengeGroupRowBinding
        }

        val groupKey = outerList[groupPosition]
        val weekDates = "${groupKey.first} - ${groupKey.second}"
        binding.weekText.text = weekDates
        return view
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
    private inner class SelectItemLongClickListener(
        private val selectedItem: ChallengesDataModel?
    ) : View.OnLongClickListener {
        /**
         * Turns on selection mode and adds the item only once, so a repeated long-press on it adds
         * nothing. It then passes the whole selected list to sharedState. Expects a non-null item
         * and returns true to consume the press.
         */
        override fun onLongClick(v: View?): Boolean {
            // Enable selection mode and show checkboxes
            selectionMode = true
            notifyDataSetChanged()

            // Notify the listener that an item has been selected
            if (!selectedItems.contains(selectedItem!!)) selectedItems.add(selectedItem)
            Log.i("TAG_EL", "Click: $selectedItems")
            sharedState.reactTo(selectedItems)
            return true
        }
    }
    private inner class ItemClickListener(
        private val isSelected: Boolean,
        private val selectedItem: ChallengesDataModel?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Outside selection mode a tap does nothing. isSelected is the state at the last bind,
            // and each change calls notifyDataSetChanged, so the next tap sees fresh state.
            // Example: with two items selected, a tap on one leaves one and the mode stays on. A
            // tap on the other empties the list and turns the mode off.
            if (selectionMode) {

                // Toggle the selected state
                if (isSelected) {
                    selectedItems.remove(selectedItem)
                } else {
                    selectedItems.add(selectedItem!!)
                }


                notifyDataSetChanged()
                sharedState.reactTo(selectedItems)
                Log.i("TAG_EL", "selected_items_to_send: $selectedItems")
                if (selectedItems.isEmpty()) {
                    selectionMode = false
                    notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        /**
        shared state between history adapter and calling class
         */
        lateinit var sharedState: ChallengesLoadingToggle
        /**
         * Assigned from outside the adapter. Reading sharedState before it is set throws
         * UninitializedPropertyAccessException, so it must be set before any row is pressed.
         */
        lateinit var sharedConfig: ChallengesHistoryToggleAlt
    }
}
