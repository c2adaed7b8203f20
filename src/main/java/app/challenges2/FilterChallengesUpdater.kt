/*
 * Shows a filtered challenge list as a single expandable group keyed by its start and end dates.
 * The empty-state title is shown only when the list is empty.
 */
package app.challenges2

import android.util.Log
import android.view.View
import com.example.pedometer.models.ChallengesDataModel

internal fun filterChallengesUpdater(
        days: List<ChallengesDataModel>,
        listFragment: ChallengeHistoryHolder,
        startDate: String,
        endDate: String
) {
    if (days.isEmpty()){
        listFragment.binding.titleText.visibility = View.VISIBLE
    }else{
        listFragment.binding.titleText.visibility = View.GONE
    }
    // After clearing, the shared map holds only this date range, so the adapter's companion
    // instance receives exactly one group key.
    listFragment.inCompleteChallengeHashMap.clear()
    listFragment.inCompleteChallengeHashMap[Pair(startDate, endDate)] = days.toMutableList()
    Log.i("BMI_TAG", "filtered list: $days")
    ChallengeHistoryHolder.adapter.setData(
        listFragment.inCompleteChallengeHashMap.keys.toMutableList(),
        listFragment.inCompleteChallengeHashMap
    )
    // Group 0 is opened so the filtered days show without a tap.
    listFragment.binding.listView.expandGroup(0)
}
