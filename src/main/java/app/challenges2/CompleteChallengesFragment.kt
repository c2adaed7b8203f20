/*
 * Shows completed challenges in an expandable list, with each group's challenges kept in
 * completeChallengeHashMap under a pair of strings. Each time the menu becomes visible, the map is
 * cleared, a loader runs on an IO coroutine to refill it, and history callbacks are registered.
 * loadDateRange formats a millisecond range and runs a filter on IO the same way.
 * updateAdapterData pushes the group keys and the map into the adapter shared through the
 * companion object.
 */
package app.challenges2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ExpandableListBinding2
import com.example.pedometer.models.ChallengesDataModel
import app.challenges.ui.ChallengesExpandableAdapter
import q1.ReportLambda
import app.history.HistoryRefreshCallback
import app.repository.ChallengeDataHelper
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.DateUtils.Companion.trackHomePause as onScreenPaused
import kotlin.jvm.internal.DateUtils.Companion.trackHomeResume as onScreenResumed

class CompleteChallengesFragment : Fragment() {
    /**
     * Both lazies are built by LazyBindingInitializer with a selector index, 0 for the binding and
     * 1 for the data helper, and the result is cast. A wrong index therefore fails with a
     * ClassCastException on first access.
     */
    internal val binding by lazy { LazyBindingInitializer(this, 0)() as ExpandableListBinding2 }
    internal val challengeDataHelper by lazy { LazyBindingInitializer(this, 1)() as ChallengeDataHelper }
    /**
     * Written by background loaders and read by the adapter. It is cleared before every reload so
     * that groups from an earlier load do not linger.
     */
    internal val completeChallengeHashMap = HashMap<Pair<String, String>, MutableList<ChallengesDataModel>>()

    companion object {
        // It lives in the companion object, so one adapter instance is shared by every instance of
        // this fragment and outlives each of them.
        val adapter = ChallengesExpandableAdapter()

        // Both bounds are formatted as English MMM dd yyyy text, and the filter receives that text
        // together with the same formatter. The launched coroutine is not tied to the fragment's
        // lifecycle.
        fun loadDateRange(view: CompleteChallengesFragment, startMillis: Long, endMillis: Long) {
            val dateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            val formattedStartDate = dateFormat.format(Date(startMillis))
            val formattedEndDate = dateFormat.format(Date(endMillis))
            CoroutineScope(Dispatchers.IO).launch {
                CompletedChallengeFilter(view, formattedStartDate, formattedEndDate, dateFormat).filter()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.rootView
    }
    override fun onPause() {
        super.onPause()
        activity?.let { onScreenPaused(it,"CompleteChallengesFragment") }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { onScreenResumed(it,"CompleteChallengesFragment") }

    }

    /**
     * This runs on every visibility change, but only a true value clears the map, starts the
     * reload, sets selectedTabIndex to 2 and registers callbacks of type 1 for both listeners.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            val handler = ReportLambda(9)
            // The map is cleared on the calling thread before the IO job starts, so the loader
            // begins from an empty map.
            completeChallengeHashMap.clear()
            CoroutineScope(Dispatchers.IO + handler).launch {
                CompletedChallengesLoader(this@CompleteChallengesFragment).run()
            }

            ChallengesHistory.apply {
                selectedTabIndex = 2
                challengesListener = HistoryRefreshCallback(this@CompleteChallengesFragment, 1)
                refreshListener = HistoryRefreshCallback(this@CompleteChallengesFragment, 1)
            }
        }
    }

    /** Shows the completed challenges grouped by week, the groups in the given order and expanded. */
    internal fun updateAdapterData(keys: List<Pair<String, String>>) {
        adapter.setData(keys, completeChallengeHashMap)
        // The header text is shown only when there are no groups.
        binding.headerTxt.visibility = if (keys.isEmpty()) View.VISIBLE else View.GONE
        for (i in 0 until adapter.groupCount) {
            binding.expandableListView.expandGroup(i)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.expandableListView.setAdapter(adapter)
        binding.expandableListView.setOnGroupClickListener(GroupClickListener(1))
        (activity as? HomeActivity)?.setCurrentScreen("CompleteChallengesFragment")

    }

}
