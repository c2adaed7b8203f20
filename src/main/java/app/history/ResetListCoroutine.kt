package app.history

import android.view.View
import app.challenges.ui.HealthHistoryAdapter

suspend fun resetListCoroutine(fragment: BmiHistoryFragment) {
    val adapter = BmiHistoryFragment.historyAdapter
    HealthHistoryAdapter.actionModeCallback?.setIconVisible(false)
    adapter?.setHistoryData(fragment.bmiHashMap.keys.toList(), fragment.bmiHashMap)
    adapter?.selectedState?.clear()
    adapter?.isSelectionMode = false
    // A null adapter makes this compare null with 0, which is false, so the title is hidden.
    val isEmpty = adapter?.historyMap?.size == 0
    if (isEmpty)
        fragment.binding.titleTxt.visibility= View.VISIBLE
    else
        fragment.binding.titleTxt.visibility= View.GONE
}
