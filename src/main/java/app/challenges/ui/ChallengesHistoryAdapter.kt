/*
 * Feeds an ExpandableListView: groups holds the week keys in display order, and childrenByGroup
 * maps each key to its rows; setData replaces both together. A long press
 * (SelectItemLongClickListener kind 0) turns selectionMode on and adds the row, and a later click
 * toggles rows through ItemClickListener. The static toggles let the hosting screen react to
 * selection and restart. Rows are recycled through the binding stored in each root view's tag.
 */
package app.challenges.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.binding.ChallengeChildRowBinding
import app.binding.ChallengeGroupRowBinding
import app.challenges2.ChallengesLoadingToggle
import com.example.pedometer.models.ChallengesDataModel
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * The challenge history's "all" list: completed and left challenges grouped by their (start, end)
 * week, each row drawn by its own status (a medal when completed, a restart button when left).
 */
class ChallengesHistoryAdapter : BaseExpandableListAdapter() {

    val groups = ArrayList<Pair<String, String>>()
    /**
     * A key with no entry in the map counts as an empty group instead of failing.
     */
    val childrenByGroup = HashMap<Pair<String, String>, List<ChallengesDataModel>>()

    var selectionMode = false
    val selectedItems = ArrayList<ChallengesDataModel>()

    companion object {
        /** The history screen's restart loader (ChallengeClickListener kind 0). */
        var ongoingChallengesFilter: ChallengesLoadingToggle? = null
        /** The history screen's clear/calendar toggle for this list's selection. */
        var completedChallengesFilter: ChallengesLoadingToggle? = null
        var selectionListener: ChallengesLoadingToggle? = null
    }

    /**
     * Both collections are replaced, not merged. A key in keys with no list shows as an empty
     * group, and a map entry whose key is not in keys is never shown.
     */
    fun setData(keys: List<Pair<String, String>>, challenges: Map<Pair<String, String>, List<ChallengesDataModel>>) {
        groups.clear()
        groups.addAll(keys)
        childrenByGroup.clear()
        childrenByGroup.putAll(challenges)
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = groups.size

    override fun getChildrenCount(groupPosition: Int): Int = childrenByGroup[groups[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = groups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any? = childrenByGroup[groups[groupPosition]]?.get(childPosition)

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // Reuse only works for views made here, whose tag holds their binding; with any other view
        // or none, a new row is inflated and its binding is stored in its tag for the next
        // recycle.
        val binding = convertView?.tag as? ChallengeGroupRowBinding
            ?: ChallengeGroupRowBinding.inflate(LayoutInflater.from(parent?.context), parent).also { it.rootView.tag = it }
        val key = groups[groupPosition]
        binding.weekText.text = "${key.first} - ${key.second}"
        return binding.rootView
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = convertView?.tag as? ChallengeChildRowBinding
            ?: ChallengeChildRowBinding.inflate(LayoutInflater.from(parent?.context), parent).also { it.rootView.tag = it }
        // A null item is handled throughout and draws a row with empty texts and the restart
        // button.
        val item = getChild(groupPosition, childPosition) as ChallengesDataModel?
        val view = binding.rootView

        binding.topText.text = item?.challengeSteps
        binding.btmDaysText.text = item?.challengeDays
        binding.mainText.text = q_2.getChallengeTitle(view.context, item?.name ?: "")
        binding.showChallengeType(item?.challengeType)

        // Only the exact string "Completed" counts as completed; any other status, including null,
        // draws the left-challenge look.
        val completed = item?.challengeStatus == "Completed"
        binding.medalBtnView.visibility = if (completed) View.VISIBLE else View.GONE
        binding.restartButton.visibility = if (completed) View.GONE else View.VISIBLE
        binding.startedText.text = view.resources.getString(if (completed) R.string.completed else R.string.incomplete)
        binding.startedText.setTextColor(view.resources.getColor(if (completed) R.color.tertiaryColor else R.color.danger))

        // contains uses equals, so after setData a row stays checked only if an equal model is
        // still in selectedItems.
        val isSelected = selectedItems.contains(item)
        binding.historyCheckBox.isChecked = isSelected
        binding.historyCheckBox.visibility = if (selectionMode) View.VISIBLE else View.GONE
        binding.cardLayout.setOnLongClickListener(SelectItemLongClickListener(this, item, 0))
        // isSelected is captured at bind time and decides whether a click adds or removes the row,
        // so the row must be redrawn after each toggle to keep it current.
        binding.cardLayout.setOnClickListener(ItemClickListener(this, isSelected, item, 0))
        // The restart listener gets the row's model, and the button is visible only for rows that
        // are not completed.
        binding.restartButton.setOnClickListener(ChallengeClickListener(item, 0))
        return view
    }
}
