/*
 * Leaves BMI selection mode: hides the shared helper's icon, reloads the adapter from
 * pendingRemovals and clears the selected items, then shows titleTxt only when the adapter's child
 * map is empty.
 */
package app.history

import android.view.View
import app.challenges.ui.HealthHistoryAdapter

suspend fun resetListCoroutine(fragment: BmiHistoryFragment) {
    val adapter = BmiHistoryFragment.historyAdapter
    HealthHistoryAdapter.sharedHelper?.setIconVisible(false)
    adapter?.setHistoryData(fragment.pendingRemovals.keys.toList(), fragment.pendingRemovals)
    adapter?.selectedBmi?.clear()
    adapter?.bmiSelectionMode = false
    // With a null adapter this compares null to 0 and gives false, so titleTxt is hidden.
    val isEmpty = adapter?.bmiChildMap?.size == 0
    if (isEmpty)
        fragment.binding.titleTxt.visibility= View.VISIBLE
    else
        fragment.binding.titleTxt.visibility= View.GONE
}
