/*
 * Fills the completed-challenges list once its data is ready: it either hands the list straight to
 * the shared adapter or calls loadDateRange with e_2.d and e_2.e. It then expands every group and
 * shows the header text only when the adapter exists and holds no child groups.
 */
package app.challenges2

import android.util.Log
import android.view.View
import com.example.pedometer.models.ChallengesDataModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2

suspend fun AdapterDataCompleter(self: CompleteChallengesFragment, list: List<Pair<String, String>>) {
    if (e_2.d == 0L) {
        CompleteChallengesFragment.adapter?.setData(list, self.completeChallengeHashMap)
    } else {
        CompleteChallengesFragment.loadDateRange(self, e_2.d, e_2.e)
    }
    Log.d("TAG_EL", "complete adapter data set")
    val groupCount = self.binding.expandableListView.getCount()
    for (i in 0..<groupCount) {
        self.binding.expandableListView.expandGroup(i)
    }
    Log.d("TAG_EL", "groups expanded")
    val listChallengeDateDataModel = CompleteChallengesFragment.adapter?.childrenByGroup

    // A null adapter also hides the header.
    if (CompleteChallengesFragment.adapter != null && listChallengeDateDataModel?.size == 0) {
        self.binding.headerTxt.visibility = View.VISIBLE
    } else {
        self.binding.headerTxt.visibility = View.GONE
    }
}
