/*
 * Removes the challenges selected in the history adapter from storage and from the cached map of
 * incomplete challenges, then refreshes the list. Each delete runs in its own IO coroutine that is
 * not awaited, so the UI update can finish before the rows are gone. After pruning the cache it
 * rebinds the adapter, ends selection mode, hides the loading indicator and dismisses the dialog.
 */
package app.challenges2

import android.app.AlertDialog
import android.util.Log
import android.view.View
import app.challenges.ui.ChallengeRecords
import com.example.pedometer.models.ChallengesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun ChallengeHistoryHolder.cleanIncompleteChallenges(
    dialog: AlertDialog
) {
    val selectedItems =
        ChallengeHistoryHolder.adapter.selectedItems
    val filteredChallenges: MutableList<ChallengesDataModel> =
        mutableListOf()

    selectedItems?.forEach { model ->
        CoroutineScope(Dispatchers.IO).launch {
            deleteChallengeByTimeStamp(model)
        }
        filteredChallenges.add(model)
    }

    val updatedCache = inCompleteChallengeHashMap

    val iterator = updatedCache.entries.iterator()
    while (iterator.hasNext()) {
        val (key, modelList) = iterator.next()
        // Cached entries are matched on their unique timestamp, the key the delete uses. A null
        // selection removes nothing.
        modelList.removeIf { challenge ->
            selectedItems?.any { selected ->
                selected.uniqueTimeStamp == challenge.uniqueTimeStamp
            } ?: false
        }
        // Groups left with no challenges are dropped through the iterator so the loop can keep
        // going without a concurrent modification error.
        if (modelList.isEmpty()) {
            iterator.remove()
        }
        if (updatedCache[key]?.size == 0) {
            updatedCache.remove(key)
        }
    }

    // A second pass by object equality, on top of the timestamp match above.
    updatedCache.values.forEach { challengeList ->
        challengeList.removeAll(filteredChallenges)
    }
    updatedCache.values.removeIf { it.size==0 }
    Log.i("TAG_EL", "inCompleteChallengeHashMap: ${updatedCache}")
    ChallengeHistoryHolder.adapter.setData(updatedCache.keys.toMutableList(), updatedCache)
    ChallengeHistoryHolder.adapter.selectedItems?.clear()
    ChallengeHistoryHolder.adapter.selectionMode = false
    ChallengeRecords.sharedConfig.setLoadingVisible(false)
    // The title text is shown only when the adapter ends up with no rows.
    if (ChallengeHistoryHolder.adapter.innerList.size == 0)  {
        binding.titleText.visibility = View.VISIBLE
    } else {
        binding.titleText.visibility = View.GONE
    }
    dialog.dismiss()
}
