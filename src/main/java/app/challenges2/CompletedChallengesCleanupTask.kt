/*
 * Deletes the completed challenges the user selected, then rebuilds the grouped list. Each
 * selected item starts its own background deletion job and is removed from every group of the
 * fragment's map. Groups left empty are dropped before the adapter receives the new keys and map.
 * The header text is shown only when the adapter ends up with no children, and the dialog is
 * dismissed last.
 */
package app.challenges2

import app.challenges.ui.ChallengesExpandableAdapter
import android.app.AlertDialog
import android.util.Log
import android.view.View
import com.example.pedometer.models.ChallengesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompletedChallengesCleanupTask(
    private val fragment: CompleteChallengesFragment,
    private val dialog: AlertDialog
) {
    fun run() {
        val ar = ArrayList<ChallengesDataModel>()
        val adapter = CompleteChallengesFragment.adapter
        adapter?.selectedItems?.forEach {
            // Deletions are launched on IO and not awaited, so the list below is updated before
            // they finish.
            CoroutineScope(Dispatchers.IO).launch {
                DeleteChallengeByTimestampJob(it, fragment).run()
            }
            ar.add(it)
        }

        val iterator = (fragment.completeChallengeHashMap).iterator()
        // newMap refers to the same map object as completeChallengeHashMap, so removals through
        // the iterator also change newMap.
        var newMap = fragment.completeChallengeHashMap
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val mutableListOfItems = entry.value
            var key = entry.key

            mutableListOfItems.removeIf { adapter?.selectedItems?.contains(it) == true }
            if (mutableListOfItems.isEmpty()) {
                iterator.remove()
            }

            if (newMap[key]?.size == 0) {
                newMap.remove(key)
            }
        }
        newMap.values.forEach {
            // A second pass by equality with the collected items, after which any group emptied
            // here is dropped too.
            it.removeAll(ar)
        }
        newMap.values.removeIf { it.isEmpty() }


        Log.i("TAG_EL", "completeChallengeHashMap: $newMap")
        adapter?.setData(newMap.keys.toMutableList(), newMap)
        adapter?.selectedItems?.clear()
        adapter?.selectionMode = false
        ChallengesExpandableAdapter.sharedCallback?.setLoadingVisible(false)
        // If the adapter is null or childrenByGroup is null, the header is hidden.
        if (adapter != null && adapter.childrenByGroup?.size == 0) {
            fragment.binding.headerTxt.visibility = View.VISIBLE
        } else {
            fragment.binding.headerTxt.visibility = View.GONE
        }
        dialog.dismiss()
    }
}
