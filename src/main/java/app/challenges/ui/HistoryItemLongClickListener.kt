/*
 * Puts one of several history lists into selection mode on a long press and pre-selects the
 * pressed item. type picks the branch. Values 0 to 3 cast the adapter to HealthHistoryAdapter and
 * the item to the BMI, weight, blood pressure or blood sugar model, and each uses its own flag and
 * list. Any other value uses HistoryAdapter and StepCountModel. Each branch acts only while its
 * mode is off; groupPosition and childPosition are only logged.
 */
package app.challenges.ui

import android.util.Log
import android.view.View
import android.widget.BaseExpandableListAdapter
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.models.WeightHistoryModel

/**
 * type must agree with the adapter's class and the item's class, or the casts throw
 * ClassCastException.
 */
class HistoryItemLongClickListener(
    private val groupPosition: Int,
    private val childPosition: Int,
    private val adapter: BaseExpandableListAdapter,
    private val item: Any?,
    private val type: Int,
) : View.OnLongClickListener {

    /**
     * Every branch returns true, marking the long press as handled whether or not anything
     * changed.
     */
    override fun onLongClick(v: View?): Boolean {

        when (type) {

            0 -> {

                val healthAdapter = adapter as HealthHistoryAdapter
                // The nullable cast accepts null, but a non-null item of another class throws.
                val bmiModel = item as BmiHistoryModel?

                Log.i(
                    "TAG_EL",
                    "onCreateView: " + groupPosition + " " + childPosition
                )

                // Once the mode is on, further long presses in this branch add nothing and do not
                // refresh.
                if (!healthAdapter.bmiSelectionMode) {
                    healthAdapter.bmiSelectionMode = true
                    // The null and contains checks keep nulls and duplicates out of the list, and
                    // the icon call runs only when an item was added.
                    if (
                        !healthAdapter.selectedBmi.contains(bmiModel) && bmiModel != null
                    ) {
                        healthAdapter.selectedBmi.add(bmiModel)
                        HealthHistoryAdapter.sharedHelper?.setIconVisible(true)
                    }
                    // This refresh runs even when nothing was added, so every row is redrawn with
                    // the mode on.
                    healthAdapter.notifyDataSetChanged()
                }
                return true
            }

            1 -> {

                val healthAdapter = adapter as HealthHistoryAdapter
                val weightModel = item as WeightHistoryModel?

                Log.i(
                    "TAG_EL",
                    "onCreateView: " + groupPosition + " " + childPosition
                )


                // Weight has its own flag, so BMI selection mode does not block this branch.
                if (!healthAdapter.weightSelectionMode) {
                    healthAdapter.weightSelectionMode = true
                    if (
                        !healthAdapter.selectedWeight.contains(weightModel) && weightModel != null
                    ) {
                        healthAdapter.selectedWeight.add(weightModel)
                        HealthHistoryAdapter.sharedHelper?.setIconVisible(true)
                    }
                    healthAdapter.notifyDataSetChanged()
                }
                return true
            }

            2 -> {

                val healthAdapter = adapter as HealthHistoryAdapter
                val bpModel = item as BloodPressureHistoryModel?

                Log.i(
                    "TAG_EL",
                    "onCreateView: " + groupPosition + " " + childPosition
                )


                // Same steps as the weight branch, using the blood pressure flag and list.
                if (!healthAdapter.bpSelectionMode) {
                    healthAdapter.bpSelectionMode = true
                    if (
                        !healthAdapter.selectedBp.contains(bpModel) && bpModel != null
                    ) {
                        healthAdapter.selectedBp.add(bpModel)
                        HealthHistoryAdapter.sharedHelper?.setIconVisible(true)
                    }
                    healthAdapter.notifyDataSetChanged()
                }
                return true
            }

            3 -> {

                val healthAdapter = adapter as HealthHistoryAdapter
                val bloodSugarModel = item as BloodSugarHistoryModel?

                Log.i(
                    "TAG_EL",
                    "onCreateView: " + groupPosition + " " + childPosition
                )


                // Same steps again, using the blood sugar flag and list.
                if (!healthAdapter.bloodSugarSelectionMode) {
                    healthAdapter.bloodSugarSelectionMode = true
                    if (
                        !healthAdapter.selectedBloodSugar.contains(bloodSugarModel) && bloodSugarModel != null
                    ) {
                        healthAdapter.selectedBloodSugar.add(bloodSugarModel)
                        HealthHistoryAdapter.sharedHelper?.setIconVisible(true)
                    }
                    healthAdapter.notifyDataSetChanged()
                }
                return true
            }

            else -> {

                // Reached for any type outside 0 to 3, for example 4 or -1.
                val historyAdapter = adapter as HistoryAdapter
                val activityModel = item as StepCountModel?

                Log.i(
                    "TAG_EL",
                    "onCreateView: " + groupPosition + " " + childPosition
                )


                if (!historyAdapter.selectionMode) {
                    historyAdapter.selectionMode = true
                    if (
                        !historyAdapter.selectedItems.contains(activityModel) && activityModel != null
                    ) {
                        historyAdapter.selectedItems.add(activityModel)
                        // This uses HistoryAdapter's own helper rather than the shared helper used
                        // by the health types.
                        HistoryAdapter.sharedHelper.setLoadingVisible(true)
                    }
                    // Like the health branches, this refreshes even when the item was null or
                    // already selected.
                    historyAdapter.notifyDataSetChanged()
                }
                return true
            }
        }
    }
}
