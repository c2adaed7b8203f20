/*
 * Loads the given keys and sugarHashMap into the shared sugarAdapter, clears its selection and
 * leaves selection mode before toggling the empty-list title.
 */
package app.history

import android.view.View
import app.challenges.ui.HealthHistoryAdapter

fun SugarHistoryFragment.refreshBloodSugarList(list: List<Pair<*, *>>) {
    HealthHistoryAdapter.sharedHelper?.setIconVisible(false)
    SugarHistoryFragment.sugarAdapter?.setHistoryData(
        list,
        sugarHashMap
    )
    SugarHistoryFragment.sugarAdapter?.selectedBloodSugar?.clear()
    SugarHistoryFragment.sugarAdapter?.bloodSugarSelectionMode = false
    // The title shows only when the adapter and bloodSugarChildMap both exist and the map is
    // empty; a null adapter or a null map hides it.
    if (SugarHistoryFragment.sugarAdapter != null && SugarHistoryFragment.sugarAdapter!!.bloodSugarChildMap != null && SugarHistoryFragment.sugarAdapter!!.bloodSugarChildMap!!.size == 0) {
        binding.titleTxt.visibility = View.VISIBLE
    } else {
        binding.titleTxt.visibility = View.GONE
    }
}
