/*
 * Refreshes the all-challenges list by reloading a range or by handing the given groups to the
 * shared adapter. It then expands the groups and shows the empty view only when no children
 * remain.
 */
package app.challenges2

import android.util.Log
import android.view.View
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2

fun expandAllChallengeGroups(
    allChallengesFragment: AllChallengesFragment,
    expandedGroups: List<Pair<String, String>>
) {
    val selectedStart = e_2.d
    // Any nonzero e_2.d reloads from it to e_2.e and leaves expandedGroups unused.
    if (selectedStart != 0L) {
        AllChallengesFragment.loadChallengesInRange(allChallengesFragment, selectedStart, e_2.e)
    } else {
        val adapter = AllChallengesFragment.allChallengesAdapter
        adapter?.setData(expandedGroups, allChallengesFragment.challengeMap)
    }
    // Runs after the data step so newly set groups open.
    for (i in 0 until allChallengesFragment.binding.allChallengesListView.count) {
        allChallengesFragment.binding.allChallengesListView.expandGroup(i)
    }

    // Show the empty view only when the adapter's childrenByGroup is empty
    allChallengesFragment.binding.emptyViewLayout.visibility = if (AllChallengesFragment.allChallengesAdapter?.childrenByGroup?.isEmpty() == true) View.VISIBLE else View.GONE
    Log.d("TAG_EL", "groups expanded")
}
