/*
 * Shows challenge records in an expandable list, with each record sorted under a GroupKey header
 * and a multi-select state on top. setData replaces the header order list and the per-header child
 * map, then refreshes the list. The view methods read both by position and find a header's
 * children with a GroupKey rebuilt from its title and subtitle. Each child bind reads
 * selectionMode and selectedItems to show and tick the row's checkbox, and passes this adapter and
 * the row's item to the card's long-press and click listeners. sharedCallback sits in the
 * companion, so every instance sees one value.
 */
package app.challenges.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.binding.ChallengeChildRowBinding
import app.binding.ChallengeGroupRowBinding
import app.challenges2.ChallengesHistoryToggle
import app.model.GroupKey
import app.model.subtitle
import app.model.title
import com.example.pedometer.models.ChallengesDataModel
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class ChallengesExpandableAdapter : BaseExpandableListAdapter() {

    /**
     * Header order: group position i is the i-th key here.
     */
    val groups = ArrayList<GroupKey>()
    /**
     * Lookups build a new GroupKey from title and subtitle, so a header's children are found only
     * when that rebuilt key equals a key stored here.
     */
    val childrenByGroup = HashMap<GroupKey, List<ChallengesDataModel>>()

    var selectionMode: Boolean = false
    val selectedItems = ArrayList<ChallengesDataModel>()

    companion object {
        var sharedCallback : ChallengesHistoryToggle? = null
    }

    fun setData(
        outerList: List<GroupKey>,
        innerList: Map<GroupKey, List<ChallengesDataModel>>
    ) {
        // Both collections are emptied before refilling, so each call replaces the earlier data
        // rather than merging with it.
        groups.clear()
        groups.addAll(outerList)

        childrenByGroup.clear()
        childrenByGroup.putAll(innerList)

        Log.d("TAG_EL","adapter data set complete $groups and $childrenByGroup")

        // Without this the list keeps its old group and child counts and draws stale rows.
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = groups.size

    override fun getChildrenCount(groupPosition: Int): Int {
        val key = groups[groupPosition]
        // A header with no entry in the map reports 0 children, so it is shown with nothing under
        // it.
        return childrenByGroup[GroupKey(key.title, key.subtitle)]?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any = groups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return  null
    }

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding: ChallengeGroupRowBinding

        // Only a null convertView inflates a new row, and its binding is kept in the root's tag; a
        // recycled row must carry a ChallengeGroupRowBinding tag or the cast throws.
        val view = if (convertView == null) {
            binding = ChallengeGroupRowBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent
            )
            binding.rootView.also { it.tag = binding }
        } else {
            binding = convertView.tag as ChallengeGroupRowBinding
            convertView
        }

        val key = groups[groupPosition]
        // For example, title "A" and subtitle "B" show as "A - B".
        binding.weekText.text = key.title + " - " + key.subtitle

        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding: ChallengeChildRowBinding

        // Same recycling as the header rows, with ChallengeChildRowBinding kept in the tag.
        val view = if (convertView == null) {
            binding = ChallengeChildRowBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent
            )
            binding.rootView.also { it.tag = binding }
        } else {
            binding = convertView.tag as ChallengeChildRowBinding
            convertView
        }

        val key = groups[groupPosition]
        // If the key or position has no entry, item is null: the texts become null and an empty
        // name is passed for the title.
        val childList = childrenByGroup[GroupKey(key.title, key.subtitle)]
        val item = childList?.get(childPosition)

        binding.startedText.text = item?.challengeStatus
        binding.topText.text = item?.challengeSteps
        binding.btmDaysText.text = item?.challengeDays

        binding.mainText.text = q_2.getChallengeTitle(view.context, item?.name ?: "")

        Log.d(
            "TAG_EL",
            "challenge_type: " + item?.challengeType
        )

        // A null item passes null, which matches no type, so the row keeps its earlier
        // backgrounds.
        binding.showChallengeType(item?.challengeType)

        // Every child row is drawn as completed, with the medal shown and restart hidden, and the
        // status text ends as the completed string.
        binding.medalBtnView.visibility = View.VISIBLE
        binding.restartButton.visibility = View.GONE
        binding.startedText.text = view.resources.getString(R.string.completed)
        binding.startedText.setTextColor(binding.rootView.resources.getColor(R.color.tertiaryColor))

        //Select checkbox control

        val isSelected = selectedItems.contains(item)

        // Selection is matched with contains, so it relies on ChallengesDataModel equality.
        binding.historyCheckBox.isChecked = isSelected

        binding.historyCheckBox.visibility =
            if (selectionMode) View.VISIBLE else View.GONE

        // The click listener gets isSelected as read during this bind, so it keeps that value
        // until the row is bound again.
        if (selectionMode) {
            binding.historyCheckBox.visibility = View.VISIBLE
            binding.historyCheckBox.isChecked = selectedItems.contains(item)
        } else {
            binding.historyCheckBox.visibility = View.GONE
        }

        //Long press
        binding.cardLayout.setOnLongClickListener(
            SelectItemLongClickListener(
                this,
                item,
                1
            )
        )

        //Click listener
        binding.cardLayout.setOnClickListener(
            ItemClickListener(
                this,
                isSelected,
                item,
                1
            )
        )

        Log.d("TAG_EL", "selected_items_to_send: $selectedItems")

        return view
    }

    /**
     * Returning true lets the list deliver touches on child rows.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}

/** The row's colours for its challenge type; any other type leaves the recycled view's earlier
 *  backgrounds in place. */
internal fun ChallengeChildRowBinding.showChallengeType(challengeType: String?) {
    // Types are compared exactly and case-sensitively, so "Pro" matches no branch.
    when (challengeType) {
        "beginners" -> {
            startLayout.setBackgroundResource(R.drawable.steps_bg_small)
            btmDaysText.setBackgroundResource(R.drawable.green_bg_challenge)
        }
        "pro" -> {
            startLayout.setBackgroundResource(R.drawable.calories_bg_small)
            btmDaysText.setBackgroundResource(R.drawable.brown_bg_challenge)
        }
        "water" -> {
            startLayout.setBackgroundResource(R.drawable.water_bg_small)
            btmDaysText.setBackgroundResource(R.drawable.blue_bg_challenge)
        }
    }
}
