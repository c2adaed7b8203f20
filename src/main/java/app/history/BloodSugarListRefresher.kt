package app.history

import android.view.View
import app.challenges.ui.HealthHistoryAdapter

/**
 * Shows the grouped list, leaves selection mode and hides the selection action icon.
 */
fun SugarHistoryFragment.refreshBloodSugarList(list: List<Any>) {
    HealthHistoryAdapter.actionModeCallback?.setIconVisible(false)
    SugarHistoryFragment.adapter?.setHistoryData(
        list,
        sugarHashMap
    )
    SugarHistoryFragment.adapter?.historyType?.clear()
    SugarHistoryFragment.adapter?.bloodSugarSelectionMode = false
    // The empty title shows only when the adapter and its child map both exist and the map is
    // empty.
    if (SugarHistoryFragment.adapter != null && SugarHistoryFragment.adapter!!.bloodSugarChildMap != null && SugarHistoryFragment.adapter!!.bloodSugarChildMap!!.size == 0) {
        binding.titleTxt.visibility = View.VISIBLE
    } else {
        binding.titleTxt.visibility = View.GONE
    }
}
