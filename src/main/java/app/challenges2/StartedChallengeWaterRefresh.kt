/*
 * Replaces the water adapter's items with challengeDaysList and redraws the whole list.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment

internal suspend fun StartedChallengeFragment.refreshWaterIntakeListAdapter() {
    waterAdapter.apply {
       challengeDaysList.let {
           // Cleared before adding, so repeated refreshes don't duplicate entries.
           items.clear()
           items.addAll(it)
           notifyDataSetChanged()
       }

    }
}
