/*
 * Fills the history adapter, loading the range e_2.d to e_2.e when e_2.d is non-zero, or else
 * setting adapterData with the incomplete-challenge map; it then expands every group and shows the
 * title text only when no groups exist.
 */
package app.challenges2

import android.util.Log
import android.view.View
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2

suspend fun ChallengeHistoryHolder.expandGroupsAndUpdateEmptyView(adapterData: List<Pair<String, String>>) {
    val startDate = e_2.d
    if (startDate != 0.toLong()) {
        loadChallengesBetween(startDate, e_2.e)

    } else {
        ChallengeHistoryHolder.adapter.setData(adapterData.toMutableList(), inCompleteChallengeHashMap)

    }
    Log.d("TAG_EL", "incomplete adapter data set")
    // The count is read after the data step, so the loop expands the groups just set.
    val groupCount = ChallengeHistoryHolder.adapter.groupCount
    for (i in 0 until groupCount) {
        binding.listView.expandGroup(i)
    }
    Log.d("TAG_EL", "groups expanded")
    // Empty view only when the list has no groups.
    val emptyData = ChallengeHistoryHolder.adapter.groupCount == 0
    if (emptyData)
        binding.titleText.visibility = View.VISIBLE
    else
        binding.titleText.visibility = View.GONE

}
