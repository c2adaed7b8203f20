/*
 * Shows one list of challenges as the single group of a fragment's expandable list: it toggles the
 * empty view, rebuilds the fragment's shared map and passes it to the adapter if one exists.
 */
package app.challenges2

import com.example.pedometer.models.ChallengesDataModel

import android.view.View
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment

class AllChallengesLoader(
    private val challengeList: List<ChallengesDataModel>,
    private val fragment: AllChallengesFragment,
    private val dataKey: String,
    private val statusKey: String
) {
    fun load() {
        val adapterInstance = AllChallengesFragment.allChallengesAdapter

        if (challengeList.isEmpty()) {
            fragment.binding.emptyViewLayout.visibility = View.VISIBLE
        } else {
            fragment.binding.emptyViewLayout.visibility = View.GONE
        }

        // Clearing leaves one entry, so group 0 expanded at the end is this list, even when it is
        // empty.
        fragment.challengeMap.clear()

        fragment.challengeMap[Pair(dataKey, statusKey)] =
            challengeList.toMutableList()

        adapterInstance?.let {
            val keys =
                fragment.challengeMap.keys.toList()
            it.setData(keys, fragment.challengeMap)
        }

        fragment.binding.allChallengesListView.expandGroup(0)
    }
}
