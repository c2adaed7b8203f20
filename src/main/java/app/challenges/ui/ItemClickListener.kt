/*
 * Edits one adapter's list of selected rows from a row tap. The adapter, the row's model and the
 * row's selected flag are fixed when the listener is built, and onClick casts them per action. The
 * challenge branches report an emptied list through setLoadingVisible on a static callback. The
 * health branches report it through setIconVisible on HealthHistoryAdapter.sharedHelper.
 */
package app.challenges.ui

import android.view.View
import android.widget.BaseExpandableListAdapter

import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.WeightHistoryModel



import app.challenges2.ChallengesHistoryToggle
import app.challenges2.ChallengesLoadingToggle
import app.history.SelectionCallback


// Toggles an item's selection in a multi-select list adapter; action 8 handles the side screen's button
class ItemClickListener : View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 and 1 toggle selection in the challenge
     * history's all and completed lists, 2 to 5 in the health history's adapter; the others stand in
     * ItemClickKinds.
     */
    val action: Int
    /**
     * Stored as Any and cast in onClick, so passing an adapter of the wrong type for the action
     * throws ClassCastException only when the row is tapped.
     */
    val owner: Any
    /**
     * True means the row counts as selected, so a tap removes the payload; false means a tap adds
     * it. The value does not change after construction.
     */
    val select: Boolean
    /**
     * The row's model, cast to the action's model type in onClick; a null payload is never added,
     * only passed to remove.
     */
    val payload: Any?

    constructor(adapter: BaseExpandableListAdapter, select: Boolean, payload: Any?, action: Int) {
        this.action = action
        this.owner = adapter
        this.select = select
        this.payload = payload
    }


    override fun onClick(view: View) {
        when (action) {
            // Branches 0 to 7 follow one pattern. They act only while the adapter's selection mode
            // is on. They remove or add the payload, turn selection mode off and hide the
            // callback's view once the list is empty, then redraw every row.
            // Branches 6, 7 and the activity branch (the step list, the challenge records and the ad
            // activity) stand in ItemClickKinds.
            0 -> {
                // Action 0 pairs with ChallengesHistoryAdapter and reports to its static
                // completedChallengesFilter.
                val adapter: ChallengesHistoryAdapter = owner as ChallengesHistoryAdapter
                val model: ChallengesDataModel? = payload as ChallengesDataModel?

                val callBack: ChallengesLoadingToggle? = ChallengesHistoryAdapter.completedChallengesFilter

                // With selection mode off, the list and the mode stay as they are and no redraw
                // happens.
                if (adapter.selectionMode) {
                    val selectedItems: MutableList<ChallengesDataModel> = adapter.selectedItems
                    if (select) {
                        // Removes one equal entry if present; removing a model that is not listed
                        // leaves the list unchanged.
                        selectedItems.remove(element = model)
                    } else if (model != null) {
                        // Adding does not check for an existing entry, so a model added twice
                        // stays listed after a single removal.
                        selectedItems.add(model)
                    }

                    // Example: with [A] selected, tapping A with select true leaves [] and mode
                    // turns off; with [A, B] it leaves [B] and mode stays on.
                    if (selectedItems.isEmpty()) {
                        adapter.selectionMode = false
                        callBack?.setLoadingVisible(false)
                    }

                    adapter.notifyDataSetChanged()
                } else {
                    println("multi selected mode not enabled")
                }
            }

            1 -> {
                // Action 1 pairs with ChallengesExpandableAdapter and reports through its static
                // sharedCallback instead of the filter used by action 0.
                val adapterIn: ChallengesExpandableAdapter = owner as ChallengesExpandableAdapter
                val actionToExecute: ChallengesDataModel? = payload as ChallengesDataModel?

                val callBack2: ChallengesHistoryToggle? = ChallengesExpandableAdapter.sharedCallback

                if (adapterIn.selectionMode) {
                    val actionsToExecuteCompleted: MutableList<ChallengesDataModel> = adapterIn.selectedItems
                    if (select) {
                        actionsToExecuteCompleted.remove(element = actionToExecute)
                    } else if (actionToExecute != null) {
                        actionsToExecuteCompleted.add(actionToExecute)
                    }

                    if (actionsToExecuteCompleted.isEmpty()) {
                        adapterIn.selectionMode = false
                        callBack2?.setLoadingVisible(false)
                    }

                    adapterIn.notifyDataSetChanged()
                } else {
                    println("multi selected mode not enabled")
                }
            }

            2 -> {
                // Actions 2 to 5 all cast owner to HealthHistoryAdapter, but each uses its own
                // mode flag and list: BMI here, then weight, blood pressure and blood sugar.
                val adapterInBmi: HealthHistoryAdapter = owner as HealthHistoryAdapter
                val actionToExecuteBmi: BmiHistoryModel? = payload as BmiHistoryModel?

                val callBackBmi: SelectionCallback? = HealthHistoryAdapter.sharedHelper

                if (adapterInBmi.bmiSelectionMode) {
                    val bmiSelectedItems: MutableList<BmiHistoryModel> = adapterInBmi.selectedBmi
                    if (select) {
                        bmiSelectedItems.remove(element = actionToExecuteBmi)
                    } else if (actionToExecuteBmi != null) {
                        bmiSelectedItems.add(actionToExecuteBmi)
                    }

                    // Only the BMI mode turns off here. The icon on the one shared helper is still
                    // hidden, even if another health type's mode is on.
                    if (bmiSelectedItems.isEmpty()) {
                        adapterInBmi.bmiSelectionMode = false
                        callBackBmi?.setIconVisible(false)
                    }

                    adapterInBmi.notifyDataSetChanged()
                } else {
                    println("multi selected mode not enabled")
                }
            }

            3 -> {
                // The weight branch matches the BMI branch, with weightSelectionMode and
                // selectedWeight.
                val adapterInWeight: HealthHistoryAdapter = owner as HealthHistoryAdapter
                val actionToExecuteWeight: WeightHistoryModel? = payload as WeightHistoryModel?

                val callBackWeight: SelectionCallback? = HealthHistoryAdapter.sharedHelper

                if (adapterInWeight.weightSelectionMode) {
                    val weightSelectedItems: MutableList<WeightHistoryModel> = adapterInWeight.selectedWeight
                    if (select) {
                        weightSelectedItems.remove(element = actionToExecuteWeight)
                    } else if (actionToExecuteWeight != null) {
                        weightSelectedItems.add(actionToExecuteWeight)
                    }

                    if (weightSelectedItems.isEmpty()) {
                        adapterInWeight.weightSelectionMode = false
                        callBackWeight?.setIconVisible(false)
                    }

                    adapterInWeight.notifyDataSetChanged()
                } else {
                    println("multi selected mode not enabled")
                }
            }

            4 -> {
                // The blood pressure branch matches the BMI branch, with bpSelectionMode and
                // selectedBp.
                val adapterInBp: HealthHistoryAdapter = owner as HealthHistoryAdapter

                val actionToExecuteBp: BloodPressureHistoryModel? = payload as BloodPressureHistoryModel?

                val callBackBp: SelectionCallback? = HealthHistoryAdapter.sharedHelper
                if (adapterInBp.bpSelectionMode) {
                    val bpSelectedItems: MutableList<BloodPressureHistoryModel> = adapterInBp.selectedBp
                    if (select) {
                        bpSelectedItems.remove(element = actionToExecuteBp)
                    } else if (actionToExecuteBp != null) {
                        bpSelectedItems.add(actionToExecuteBp)
                    }

                    if (bpSelectedItems.isEmpty()) {
                        adapterInBp.bpSelectionMode = false
                        callBackBp?.setIconVisible(false)
                    }

                    adapterInBp.notifyDataSetChanged()
                } else {
                    println("multi selected mode not enabled")
                }
            }

            5 -> {
                // The blood sugar branch matches the BMI branch, with bloodSugarSelectionMode and
                // selectedBloodSugar.
                val adapterInBs: HealthHistoryAdapter = owner as HealthHistoryAdapter
                val actionToExecuteBs: BloodSugarHistoryModel? = payload as BloodSugarHistoryModel?

                val callBackBs: SelectionCallback? = HealthHistoryAdapter.sharedHelper

                if (adapterInBs.bloodSugarSelectionMode) {
                    val bsSelectedItems: MutableList<BloodSugarHistoryModel> = adapterInBs.selectedBloodSugar
                    if (select) {
                        bsSelectedItems.remove(element = actionToExecuteBs)
                    } else if (actionToExecuteBs != null) {
                        bsSelectedItems.add(actionToExecuteBs)
                    }

                    if (bsSelectedItems.isEmpty()) {
                        adapterInBs.bloodSugarSelectionMode = false
                        callBackBs?.setIconVisible(false)
                    }

                    adapterInBs.notifyDataSetChanged()
                } else {
                    println("multi selected mode not enabled")
                }
            }

        }
    }
}
