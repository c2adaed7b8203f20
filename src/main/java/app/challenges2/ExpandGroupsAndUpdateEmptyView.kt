package app.challenges2

import android.util.Log
import android.view.View
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.CollapseNoBackupLog

suspend fun ChallengeHistoryHolder.expandGroupsAndUpdateEmptyView(adapterData: List<String>) {
    val startDate = CollapseNoBackupLog.startDate
    // A start date of 0 means no range is set, so the full adapterData is shown instead.
    if (startDate != 0.toLong()) {
        loadChallengesInRange(startDate, CollapseNoBackupLog.endDate)

    } else {
        records?.update(adapterData, challengeMap)

    }
    Log.d("TAG_EL", "incomplete adapter data set")
    val groupCount = binding.expandableList.count
    // Expands every group so all entries are visible without tapping.
    for (i in 0 until groupCount) {
        binding.expandableList.expandGroup(i)
    }
    Log.d("TAG_EL", "groups expanded")
    // Empty view only when records exists and has no data; a null records hides it.
    val emptyData = records != null && records?.data?.count() == 0
    if (emptyData)
        binding.emptyView.visibility = View.VISIBLE
    else
        binding.emptyView.visibility = View.GONE

}
