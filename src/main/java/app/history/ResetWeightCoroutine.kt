/*
 * Takes the weight list out of selection mode: hides the shared icon, reloads the adapter from
 * weightHashMap, clears selections, and shows the title only when weightChildMap is empty.
 */
package app.history

import androidx.core.view.isVisible
import app.challenges.ui.HealthHistoryAdapter

fun WeightFragment.resetWeight() {
    HealthHistoryAdapter.sharedHelper?.setIconVisible(false)
    WeightFragment.weightAdapter?.setHistoryData(weightHashMap.keys.toList(), weightHashMap)
    WeightFragment.weightAdapter?.selectedWeight?.clear()
    WeightFragment.weightAdapter?.weightSelectionMode = false
    binding.titleTxt.isVisible = WeightFragment.weightAdapter?.weightChildMap?.size == 0
}
