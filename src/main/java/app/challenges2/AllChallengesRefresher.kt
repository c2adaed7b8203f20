/*
 * Finishes deleting the selected challenges. Each record selected in the shared adapter is deleted
 * from storage on a background coroutine. The fragment's grouped map is pruned in memory and
 * handed back to that adapter. Selection mode is then cleared and the empty view is toggled to
 * match what remains. The dialog is dismissed last.
 */
package app.challenges2

import app.challenges.ui.ChallengesHistoryAdapter
import android.app.AlertDialog
import android.util.Log
import android.view.View
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pedometer.lambdas.ChallengeLambda

class AllChallengesRefresher(
    private val fragment: AllChallengesFragment,
    private val dialog: AlertDialog
) {
    fun refresh() {
        val selectedItems = ArrayList<ChallengesDataModel>()
        // The deletes are launched without being awaited, so the map below is updated whether or
        // not they finish.
        AllChallengesFragment.allChallengesAdapter?.selectedItems?.forEach { record ->
            CoroutineScope(Dispatchers.IO).launch { fragment.deleteAllChallenge(record) }
            selectedItems.add(record)
        }
        val map = fragment.challengeMap
        val iter = map.entries.iterator()
        // Entries are removed through the iterator so the walk stays valid. A group emptied by its
        // removal rule is dropped here.
        while (iter.hasNext()) {
            val entry = iter.next()
            val key = entry.key
            val value = entry.value
            val lambdaRemoval = ChallengeLambda(value, 10, key, fragment)
            value.removeIf { lambdaRemoval.shouldRemoveRecord(it) }
            if (value.isEmpty()) iter.remove()
            if (map[key]?.isEmpty() == true) map.remove(key)
        }
        // Remove selected records from remaining lists
        map.forEach { (_, list) -> list.removeAll(selectedItems) }
        map.values.removeIf(ChallengeLambdas.GROUP_FILTER)
        Log.i("TAG_EL", "allChallengesHashMap: $map")
        with(AllChallengesFragment.allChallengesAdapter) {
            this?.setData(map.keys.toList(), map)
            this?.selectedItems?.clear()
            this?.selectionMode = false
        }
        ChallengesHistoryAdapter.completedChallengesFilter?.setLoadingVisible(false)
        // With a null adapter this is false, so the empty view is hidden.
        val empty = AllChallengesFragment.allChallengesAdapter?.childrenByGroup?.isEmpty() == true
        fragment.binding.emptyViewLayout.visibility = if (empty) View.VISIBLE else View.GONE
        dialog.dismiss()
    }
}
