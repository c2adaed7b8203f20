/*
 * Shows a user's saved health readings in an expandable list where each group is a week and each
 * child is one saved reading of a single kind (BMI, weight, blood pressure or blood sugar), fixed
 * by historyType for the adapter's lifetime. setHistoryData replaces the week keys and the child
 * map for that kind, then asks the list to redraw. getChildrenCount and getChildView find a week's
 * readings by looking up its key in that map, and getGroupView averages the same readings into the
 * week header. The selection flags and selected lists are read on each bind to show the check
 * boxes, and every row gets long-click and click listeners that receive this adapter, so they can
 * reach that state.
 */
package app.challenges.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.binding.HealthHistoryInnerBinding
import app.binding.OuterRvHistoryBinding
import app.history.SelectionCallback
import app.ui.core.StringFormatter
import com.example.pedometer.databinding.BpHistoryInnerLayoutBinding
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.WeightHistoryModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import lists.ListUtils
import utils.CollectionUtils

/** A group's key: the first and last day of its week, as the loaders build it with Pair. */
private typealias GroupKey = Pair<Any?, Any?>

/**
 * historyType picks the branch used everywhere: 0 reads BmiHistoryModel, 1 WeightHistoryModel, 2
 * BloodPressureHistoryModel and 3 BloodSugarHistoryModel; any other value gives zero children and
 * ids of 0.
 */
class HealthHistoryAdapter(val historyType: Int) : BaseExpandableListAdapter() {
    // Week keys in display order, so a group position is an index into this list and an
    // out-of-range position throws.
    val groupList = ArrayList<GroupKey>()
    // One map per kind, keyed by week; only the map matching historyType is filled by
    // setHistoryData, so the other three stay empty in a given adapter.
    val bmiChildMap = HashMap<GroupKey, List<*>>()
    val weightChildMap = HashMap<GroupKey, List<*>>()
    val bpChildMap = HashMap<GroupKey, List<*>>()
    val bloodSugarChildMap = HashMap<GroupKey, List<*>>()
    // Selection flags per kind; getChildView only decides from them whether the row check boxes
    // are shown.
    var bloodSugarSelectionMode = false
    var bmiSelectionMode = false
    var weightSelectionMode = false
    var bpSelectionMode = false
    // Readings marked as selected, per kind; a row shows as checked when
    // CollectionUtils.containsItem finds its model in the list for its kind.
    val selectedBloodSugar = ArrayList<BloodSugarHistoryModel>()
    val selectedBmi = ArrayList<BmiHistoryModel>()
    val selectedWeight = ArrayList<WeightHistoryModel>()
    val selectedBp = ArrayList<BloodPressureHistoryModel>()

    // Replaces all displayed data; the caller must supply keys that match the map's keys, or those
    // weeks show no children and no average.
    fun setHistoryData(
        outerHistoryList: List<GroupKey>,
        innerChildList: Map<out GroupKey, List<*>>
    ) {
        // Clearing first means a second call replaces the old weeks rather than adding to them.
        groupList.clear()
        groupList.addAll(outerHistoryList)

        // Only the map for this adapter's kind takes the new children; with an unknown historyType
        // the groups still change but no children are stored.
        when (historyType) {
            0 -> {
                Log.i("TAG_health_history", "groupList: $groupList")
                bmiChildMap.clear()
                bmiChildMap.putAll(innerChildList)
                Log.i("TAG_health_history", "childList: $bmiChildMap")
            }

            1 -> {
                Log.i("TAG_health_history", "groupList: $groupList")
                weightChildMap.clear()
                weightChildMap.putAll(innerChildList)
                Log.i("TAG_health_history", "childList: $weightChildMap")
            }

            2 -> {
                Log.i("TAG_health_history", "groupList: $groupList")
                bpChildMap.clear()
                bpChildMap.putAll(innerChildList)
                Log.i("TAG_health_history", "childList: $bpChildMap")
            }

            3 -> {
                Log.i("TAG_health_history", "groupList: $groupList")
                bloodSugarChildMap.clear()
                bloodSugarChildMap.putAll(innerChildList)
                Log.i("TAG_health_history", "childList: $bloodSugarChildMap")
            }

        }
        // Without this the list keeps drawing the old group and child counts.
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    // Counts a week's readings for the current kind; a week missing from the map, or an unknown
    // historyType, falls through to 0.
    override fun getChildrenCount(groupPosition: Int): Int {
        Log.i("TAG_health_history", "type in children count: $historyType")
        when (historyType) {
            0 -> {
                val groupItem = groupList[groupPosition]
                Log.i("TAG_health_expandable", "groupItem 0 : $groupItem")

                // Pair equality compares both parts, so this rebuilt key finds the same entry the
                // stored groupItem would.
                val key = GroupKey(groupItem.first, groupItem.second)
                val childrenList = bmiChildMap[key]
                if (childrenList != null) {
                    return childrenList.size
                }
            }

            1 -> {
                val groupItem = groupList[groupPosition]
                Log.i("TAG_health_expandable", "groupItem: $groupItem")

                val key = GroupKey(groupItem.first, groupItem.second)
                val childrenList = weightChildMap[key]
                if (childrenList != null) {
                    return childrenList.size
                }
            }

            2 -> {
                val groupItem = groupList[groupPosition]
                val key = GroupKey(groupItem.first, groupItem.second)
                val childrenList = bpChildMap[key]
                if (childrenList != null) {
                    return childrenList.size
                }
            }

            3 -> {
                val groupItem = groupList[groupPosition]
                val key = GroupKey(groupItem.first, groupItem.second)
                val childrenList = bloodSugarChildMap[key]
                if (childrenList != null) {
                    return childrenList.size
                }
            }
        }

        return 0
    }

    // Always returns null, so any caller that reads rows through getChild gets no model; the views
    // read the maps directly instead.
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        Log.i("TAG_health_history", "getChild: $groupPosition, $childPosition")
        return null
    }

    // Ids are just positions, matching hasStableIds returning false.
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return when (historyType) {
            0, 1, 2, 3 -> childPosition.toLong()
            else -> 0
        }
    }

    // Builds one reading row: reuses or inflates the view, looks up the reading by week key and
    // child position, fills its texts, sets the check box from the selection state and attaches
    // the long-click and click listeners.
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        Log.i("TAG_health_history", "getChildView: $historyType")
        when (historyType) {
            0 -> {
                val binding: HealthHistoryInnerBinding
                var adapterView: View
                // The binding is kept in the view's tag so a recycled row skips the lookups; the
                // cast on reuse holds because one adapter only ever builds rows from the single
                // branch chosen by historyType.
                if (convertView == null) {
                    binding = HealthHistoryInnerBinding.inflate(
                        LayoutInflater.from(parent?.context), parent
                    )
                    adapterView = binding.rootLayout
                    adapterView.setTag(binding)
                } else {
                    adapterView = convertView
                    binding = convertView.getTag() as HealthHistoryInnerBinding
                }

                val groupItem = groupList[groupPosition]
                val key = GroupKey(groupItem.first, groupItem.second)
                val childList = bmiChildMap[key]
                // get throws if childPosition is past the list end; a missing week gives a null
                // model, and the rows then show null-based text.
                val innerHistoryModel = childList?.get(childPosition) as BmiHistoryModel?

                binding.dayText.setText(innerHistoryModel?.date)
                // toString on a null value yields the text "null", so a missing reading shows that
                // word here.
                binding.valueText.setText(innerHistoryModel?.bmi.toString())
                binding.measureText.setText(adapterView.context?.getString(R.string.bmi))
                binding.unitText.setText(innerHistoryModel?.bmiUnits)
                binding.timeText.setText(innerHistoryModel?.bmiSavedTime)

                // isSelected is computed once per bind and passed into the click listener, so that
                // listener holds the state as of the last redraw.
                val isSelected = CollectionUtils.containsItem(selectedBmi, innerHistoryModel)
                val mCheckBox = binding.checkBox
                mCheckBox.isChecked = isSelected
                mCheckBox.visibility = if (bmiSelectionMode) View.VISIBLE else View.GONE

                if (bmiSelectionMode) {
                    mCheckBox.visibility = View.VISIBLE
                    mCheckBox.isChecked =
                        CollectionUtils.containsItem(selectedBmi, innerHistoryModel)
                } else {
                    mCheckBox.visibility = View.GONE
                }

                // The last argument (0 here, 1 to 3 in the other branches) matches historyType,
                // while ItemClickListener below gets a separate code from 2 to 5.
                val lonClickListener = HistoryItemLongClickListener(
                    groupPosition, childPosition, this,
                    innerHistoryModel, 0
                )
                binding.containerLayout.setOnLongClickListener(lonClickListener)

                binding.containerLayout.setOnClickListener(
                    ItemClickListener(
                        this,
                        isSelected,
                        innerHistoryModel, 2
                    )
                )
                Log.i("TAG_EL", "selected_items_to_send: $selectedBmi")
                return adapterView
            }

            // Same steps as the BMI branch, using the weight map, weight fields, selectedWeight
            // and weightSelectionMode.
            1 -> {
                val binding: HealthHistoryInnerBinding
                val adapterView: View
                if (convertView == null) {
                    binding = HealthHistoryInnerBinding.inflate(
                        LayoutInflater.from(parent?.context), parent
                    )
                    adapterView = binding.rootLayout
                    adapterView.setTag(binding)
                } else {
                    adapterView = convertView
                    binding = convertView.getTag() as HealthHistoryInnerBinding
                }

                val groupItem = groupList[groupPosition]
                val key = GroupKey(groupItem.first, groupItem.second)
                val childList = weightChildMap[key]


                val innerHistoryModel = childList?.get(childPosition) as WeightHistoryModel?

                println("innerHistoryModel: $innerHistoryModel")

                binding.dayText.setText(innerHistoryModel?.date)
                binding.valueText.setText(innerHistoryModel?.weight.toString())
                binding.measureText.setText(adapterView.context?.getString(R.string.weight))
                binding.unitText.setText(innerHistoryModel?.weightUnits)
                binding.timeText.setText(innerHistoryModel?.weightSavedTime)

                val isSelected = CollectionUtils.containsItem(selectedWeight, innerHistoryModel)
                val mCheckBox = binding.checkBox
                mCheckBox.isChecked = isSelected
                mCheckBox.visibility = if (weightSelectionMode) View.VISIBLE else View.GONE

                if (weightSelectionMode) {
                    mCheckBox.visibility = View.VISIBLE
                    mCheckBox.isChecked =
                        CollectionUtils.containsItem(selectedWeight, innerHistoryModel)
                } else {
                    mCheckBox.visibility = View.GONE
                }

                val lonClickListener = HistoryItemLongClickListener(
                    groupPosition, childPosition, this,
                    innerHistoryModel, 1
                )
                binding.containerLayout.setOnLongClickListener(lonClickListener)

                binding.containerLayout.setOnClickListener(
                    ItemClickListener(
                        this, isSelected, innerHistoryModel,
                        3
                    )
                )
                Log.i("TAG_EL", "selected_items_to_send: $selectedWeight")

                return adapterView
            }

            // Blood pressure rows use their own layout: it is inflated without attaching to
            // parent, because the list adds the returned view itself, and then bound.
            2 -> {
                val bpView: View
                val binding: BpHistoryInnerLayoutBinding
                if (convertView == null) {
                    bpView = LayoutInflater.from(parent?.getContext()).inflate(
                        R.layout.bp_history_inner_layout, parent, false
                    )
                    binding = BpHistoryInnerLayoutBinding.bind(bpView)
                    bpView.setTag(binding)
                } else {
                    bpView = convertView
                    binding = bpView.getTag() as BpHistoryInnerLayoutBinding
                }

                val groupItem = groupList[groupPosition]
                val key = GroupKey(groupItem.first, groupItem.second)
                val childList = bpChildMap[key]
                val innerHistoryModel = childList?.get(childPosition) as BloodPressureHistoryModel?
                binding.titleText.setText(innerHistoryModel?.date)
                // Systolic goes into valueText2, diastolic into subtitleText and pulse into
                // valueText1; the date and saved time go into titleText and valueText3.
                binding.valueText2.setText(innerHistoryModel?.sysBloodPressure.toString())
                binding.subtitleText.setText(innerHistoryModel?.diaBloodPressure.toString())
                binding.valueText1.setText(innerHistoryModel?.pulse.toString())
                binding.valueText3.setText(innerHistoryModel?.bloodPressureSavedTime)

                val isSelected = CollectionUtils.containsItem(selectedBp, innerHistoryModel)
                val mCheckBox = binding.checkBox
                mCheckBox.isChecked = isSelected
                mCheckBox.visibility = if (bpSelectionMode) View.VISIBLE else View.GONE

                if (bpSelectionMode) {
                    mCheckBox.visibility = View.VISIBLE
                    mCheckBox.isChecked =
                        CollectionUtils.containsItem(selectedBp, innerHistoryModel)
                } else {
                    mCheckBox.visibility = View.GONE
                }

                val lonClickListener = HistoryItemLongClickListener(
                    groupPosition, childPosition, this,
                    innerHistoryModel, 2
                )
                // Blood pressure rows take clicks on contentLayout, while the other kinds use
                // containerLayout.
                binding.contentLayout.setOnLongClickListener(lonClickListener)

                binding.contentLayout.setOnClickListener(
                    ItemClickListener(
                        this,
                        isSelected, innerHistoryModel, 4
                    )
                )
                Log.i("TAG_EL", "selected_items_to_send: $selectedBp")
                return bpView
            }

            // Same steps as the BMI branch, using the blood sugar map, selectedBloodSugar and
            // bloodSugarSelectionMode.
            3 -> {
                val binding: HealthHistoryInnerBinding
                var adapterView: View
                if (convertView == null) {
                    binding = HealthHistoryInnerBinding.inflate(
                        LayoutInflater.from(parent?.context), parent
                    )
                    adapterView = binding.rootLayout
                    adapterView.setTag(binding)
                } else {
                    adapterView = convertView
                    binding = convertView.getTag() as HealthHistoryInnerBinding
                }

                val groupItem = groupList[groupPosition]
                val key = GroupKey(groupItem.first, groupItem.second)
                val childList = bloodSugarChildMap[key]
                val innerHistoryModel = childList?.get(childPosition) as BloodSugarHistoryModel?
                binding.dayText.setText(innerHistoryModel?.date)
                binding.valueText.setText(innerHistoryModel?.bloodSugar.toString())
                binding.measureText.setText(adapterView.context?.getString(R.string.blood_sugar))
                binding.unitText.setText(innerHistoryModel?.bloodSugarUnits)
                binding.timeText.setText(innerHistoryModel?.bloodSugarSavedTime)

                val isSelected =
                    CollectionUtils.containsItem(selectedBloodSugar, innerHistoryModel)
                val mCheckBox = binding.checkBox
                mCheckBox.isChecked = isSelected
                mCheckBox.visibility = if (bloodSugarSelectionMode) View.VISIBLE else View.GONE

                if (bloodSugarSelectionMode) {
                    mCheckBox.visibility = View.VISIBLE
                    mCheckBox.isChecked =
                        CollectionUtils.containsItem(selectedBloodSugar, innerHistoryModel)
                } else {
                    mCheckBox.visibility = View.GONE
                }

                val lonClickListener = HistoryItemLongClickListener(
                    groupPosition, childPosition, this,
                    innerHistoryModel, 3
                )
                binding.containerLayout.setOnLongClickListener(lonClickListener)

                binding.containerLayout.setOnClickListener(
                    ItemClickListener(
                        this, isSelected,
                        innerHistoryModel, 5
                    )
                )
                Log.i("TAG_EL", "selected_items_to_send: $selectedBloodSugar")
                return adapterView
            }

            else -> {
                return convertView!!
            }
        }
    }

    // Returns the week key itself, as a pair of first and last day.
    override fun getGroup(groupPosition: Int): Any {
        return groupList[groupPosition]
    }

    // Like the child ids, these are positions, which change when setHistoryData reorders or
    // removes weeks.
    override fun getGroupId(groupPosition: Int): Long {
        when (historyType) {
            0, 1, 2, 3 -> return groupPosition.toLong()
            else -> return 0
        }
    }

    // Draws a week header: the range text from the key's two parts and, when the week has a child
    // list, the average of its readings for the current kind.
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val adapterView: View
        val binding: OuterRvHistoryBinding
        if (convertView == null) {
            binding = OuterRvHistoryBinding.inflate(
                LayoutInflater.from(parent?.context), parent
            )
            adapterView = binding.rootView
            adapterView.setTag(binding)
        } else {
            adapterView = convertView
            binding = adapterView.getTag() as OuterRvHistoryBinding
        }

        val groupItem = groupList[groupPosition]
        Log.i("TAG_health_history", "outer_model_adapter: $groupItem")

        // A key holding "Mon" and "Sun" reads "Mon - Sun"; each part goes through string
        // templating, so a null part shows as "null".
        val weekDateTxt = "${groupItem.first} - ${groupItem.second}"
        binding.weekTxt.setText(weekDateTxt)

        // An empty child list leaves the average at "0.0"; sum starts at zero on every call, so
        // headers never carry totals over.
        var average = "0.0"
        var sum = 0.0
        val averageTxt = binding.averageTxt
        when (historyType) {
            0 -> {
                // The stored key is used directly here, which matches the rebuilt key in the other
                // methods since Pair compares by value.
                val childList = bmiChildMap[groupItem]
                if (childList != null) {
                    val averageBy = StringBuilder("Average: ")
                    val bmiList = ListUtils.copyList(childList)
                    if (bmiList.size != 0) {
                        for (bmi in bmiList as List<BmiHistoryModel>)
                            // The !! throws NullPointerException if any reading in the week has a
                            // null value, which stops the header from drawing.
                            sum += bmi.bmi!!.toDouble()
                        // BMI values 22.0 and 24.5 sum to 46.5, and 46.5 / 2 gives "23.25"; format
                        // uses the device's default locale, so the decimal mark can differ.
                        average = "%.2f".format(sum / bmiList.size)

                    }
                    StringFormatter.setAverageText(averageBy, average, averageTxt)
                }
            }

            1 -> {
                val childList = weightChildMap[groupItem]
                if (childList != null) {
                    val averageBy = StringBuilder("Average: ")
                    val weightList = ListUtils.copyList(childList)
                    if (weightList.size != 0) {
                        for (weight in weightList as List<WeightHistoryModel>)
                            sum += weight.weight!!.toDouble()
                        // Same average as BMI: weights 70 and 71 give 141 / 2 = "70.50".
                        average = "%.2f".format(sum / weightList.size)

                    }
                    StringFormatter.setAverageText(averageBy, average, averageTxt)
                }
            }

            2 -> {
                val childList = bpChildMap[groupItem]
                if (childList != null) {
                    val averageBy = StringBuilder("Average: ")
                    val bloodPressureList = ListUtils.copyList(childList)
                    if (bloodPressureList.size != 0) {
                        // Systolic is summed into the shared sum, and diastolic and pulse get
                        // their own totals.
                        var dia = 0.0
                        var pulse = 0.0
                        for (bp in bloodPressureList as List<BloodPressureHistoryModel>) {
                            sum += bp.sysBloodPressure!!.toDouble()
                            dia += bp.diaBloodPressure!!.toDouble()
                            pulse += bp.pulse!!.toDouble()
                        }

                        // Each total is turned into an Int and then divided as integers, so the
                        // fraction is dropped: diastolic 80 and 85 sum to 165, and 165 / 2 gives
                        // 82.
                        val avgSys = sum.toInt() / bloodPressureList.size
                        val avgDia = dia.toInt() / bloodPressureList.size
                        val avgPulse = pulse.toInt() / bloodPressureList.size
                        // With averages of 125, 82 and 72 this builds "125/82  72bpm", with two
                        // spaces before the pulse.
                        average = "$avgSys/${avgDia}  ${avgPulse}bpm"
                    }
                    StringFormatter.setAverageText(averageBy, average, averageTxt)
                }
            }

            3 -> {
                val childList = bloodSugarChildMap[groupItem]
                if (childList != null) {
                    val averageBy = StringBuilder("Average: ")
                    val bloodSugarList = ListUtils.copyList(childList)

                    if (bloodSugarList.size != 0) {
                        for (bloodSugar in bloodSugarList as List<BloodSugarHistoryModel>)
                            // The reading is added without a conversion and its !! throws when a
                            // value is null.
                            sum += bloodSugar.bloodSugar!!

                        // Blood sugar 5.5 and 6.0 give 11.5 / 2 = "5.75", in the default locale's
                        // format.
                        average = "%.2f".format(sum / bloodSugarList.size)
                    }
                    StringFormatter.setAverageText(averageBy, average, averageTxt)
                }
            }
        }
        return adapterView
    }

    // Every reading row can be selected, so the list delivers child clicks for all of them.
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    // false tells the list that ids can change between data updates, so it does not rely on them
    // to match rows after notifyDataSetChanged.
    override fun hasStableIds(): Boolean {
        return false
    }

    // sharedHelper sits on the class rather than on an instance, so every adapter reads and writes
    // the same value; @JvmField makes it a plain static field that Java code can reach as
    // HealthHistoryAdapter.sharedHelper.
    companion object {
        @JvmField
        var sharedHelper: SelectionCallback? = null
    }
}
