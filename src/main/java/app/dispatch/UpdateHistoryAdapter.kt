/*
 * Replaces the fragment's adapter with a new HistoryAdapter built from historyHashMap and the
 * ordered week keys, attaches it to the expandable list, and opens every group.
 */
package app.dispatch

import android.view.View
import app.challenges.ui.HistoryAdapter
import com.example.pedometer.ui.fragments.home.HistoryFragment

fun updateHistoryAdapter(historyFragment: HistoryFragment, stepsList: List<Pair<String?, String?>>) {
    historyFragment.adapter = HistoryAdapter()
    historyFragment.adapter?.setHistory(historyFragment.historyHashMap, stepsList)

    historyFragment.binding.likeExpandableListView.setAdapter(historyFragment.adapter)
    for (i in 0 until historyFragment.adapter!!.groupCount) {
        historyFragment.binding.likeExpandableListView.expandGroup(i)
    }
    // A null or empty innerHistory shows the empty-list text.
    if (historyFragment.adapter?.innerHistory?.isEmpty() == false) {
        historyFragment.binding.emptyListTextView.visibility = View.GONE
    } else {
        historyFragment.binding.emptyListTextView.visibility = View.VISIBLE
    }
}
