/*
 * Turns a row click into either a selection toggle on a list adapter or an action on an activity,
 * chosen by action. The first constructor stores an adapter and a row model; the second stores an
 * activity and an object reference. Toggles read the adapter's selectionMode and selectedItems,
 * and use a static callback of the adapter class to hide its indicator once the selection is
 * empty. Everything is fixed at construction, so a listener acts on the row's selected state as it
 * was when the row was bound.
 */
package app.challenges.ui

import android.view.View
import android.widget.BaseExpandableListAdapter

import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.models.WeightHistoryModel
import com.dortalor.android.sdk.activity.IkmASideC

import kotlin.jvm.internal.Ref

import app.challenges2.ChallengesHistoryToggle
import app.challenges2.ChallengesLoadingToggle
import app.dispatch.ProgressIndicator

import app.history.SelectionCallback

// Toggles an item's selection in a multi-select list adapter; action 8 handles the side screen's button
/**
 * Branches 6, 7 and the activity branch of the merged ItemClickListener (the step list, the
 * challenge records and the ad activity): nothing builds them.
 */
internal class ItemClickKinds : View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 7 toggle selection in a list adapter, and any
     * other value, which the second constructor always sets to 8, runs the activity branch.
     */
    val action: Int
    /**
     * Its runtime type must match the class the chosen branch casts to, otherwise onClick throws
     * ClassCastException.
     */
    val owner: Any
    /**
     * True means the item is already selected, so a click removes it. False means a click adds it.
     */
    val select: Boolean
    /**
     * May be null for actions 0 to 7, where a null payload is never added. Action 8 casts it
     * without a null check.
     */
    val payload: Any?

    constructor(adapter: BaseExpandableListAdapter, select: Boolean, payload: Any?, action: Int) {
        this.action = action
        this.owner = adapter
        this.select = select
        this.payload = payload
    }

    /**
     * Always sets action 8, so clicks go to the else branch of onClick.
     */
    constructor(b: Boolean, activity: IkmASideC, endpoint: Ref.ObjectRef<*>) {
        this.action = 8
        this.select = b
        this.owner = activity
        // The reference holder itself is stored, not its element, so the element is read when the
        // click happens and not at construction.
        this.payload = endpoint
    }

    override fun onClick(view: View) {
        when (action) {
            // Branches 0 to 7 follow one pattern. They act only while the adapter's selection mode
            // is on. They remove or add the payload, turn selection mode off and hide the
            // callback's view once the list is empty, then redraw every row.
            // Branches 2 to 5 share HealthHistoryAdapter but each uses its own mode flag and list.
            // Clearing one kind leaves the others' selection untouched.
            6 -> {
                // owner is cast before selectionMode is checked, so a wrong owner throws even
                // while selection mode is off.
                val adapterInNotes: HistoryAdapter = owner as HistoryAdapter
                val actionToExecuteNotes: StepCountModel? = payload as StepCountModel?

                val callBackNotes: ProgressIndicator? = HistoryAdapter.sharedHelper

                // Outside selection mode the click only prints a line to standard output.
                if (adapterInNotes.selectionMode) {
                    val notesSelectedItems: MutableList<StepCountModel> = adapterInNotes.selectedItems
                    // Worked case: a row bound as selected has select true, so the click removes
                    // it. If it was the only selected item, the list empties, the mode turns off
                    // and the indicator hides. With select false and a null payload nothing is
                    // added, but a list that was already empty still ends selection mode.
                    if (select) {
                        // Removing a null element is harmless; it returns false when null is not
                        // in the list.
                        notesSelectedItems.remove(element = actionToExecuteNotes)
                    } else if (actionToExecuteNotes != null) {
                        notesSelectedItems.add(actionToExecuteNotes)
                    }

                    if (notesSelectedItems.isEmpty()) {
                        adapterInNotes.selectionMode = false
                        callBackNotes?.setLoadingVisible(false)
                    }

                    adapterInNotes.notifyDataSetChanged()
                } else {
                    println("multi selected mode not enabled")
                }
            }

            7 -> {
                // As in branch 6, the cast comes before the mode check, so a mismatched owner
                // throws on any click.
                val adapterInChallenger: ChallengeRecords = owner as ChallengeRecords
                val actionToExecuteChallenge: ChallengesDataModel? = payload as ChallengesDataModel?

                val callBackChallenge: ChallengesLoadingToggle? = ChallengeRecords.sharedState

                if (adapterInChallenger.selectionMode) {
                    val challengeSelectedItems: MutableList<ChallengesDataModel> = adapterInChallenger.selectedItems
                    if (select) {
                        challengeSelectedItems.remove(element = actionToExecuteChallenge)
                    } else if (actionToExecuteChallenge != null) {
                        challengeSelectedItems.add(actionToExecuteChallenge)
                    }

                    if (challengeSelectedItems.isEmpty()) {
                        adapterInChallenger.selectionMode = false
                        callBackChallenge?.setLoadingVisible(false)
                    }

                    adapterInChallenger.notifyDataSetChanged()
                } else {
                    println("multi selected mode not enabled")
                }
            }

            else -> {
                // Both casts run before select is checked, so even the finish path needs payload
                // to be a Ref.ObjectRef.
                val activity: IkmASideC = owner as IkmASideC
                val endpoint: Ref.ObjectRef<*> = payload as Ref.ObjectRef<*>
                // True finishes the activity and nothing else. False passes endpoint.element, which must
                // be a Class or null, or the cast throws.
                if (select) {
                    activity.finish()
                    return
                } else {
                    activity.g(endpoint.element as Class<*>?)
                    return
                }
            }
        }
    }
}
