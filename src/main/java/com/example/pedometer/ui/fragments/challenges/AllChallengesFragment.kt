/*
 * Shows the full challenge list in an expandable list view backed by one adapter held in the
 * companion object and shared by all instances. The view binding and the helper object come lazily
 * from AllChallengesBindingProvider, picked by index and cast. When the page becomes visible,
 * setMenuVisibility clears challengeMap, starts app.challenges2.init on the IO dispatcher and
 * registers HistoryRefreshCallback instances as ChallengesHistory's static listeners.
 * loadChallengesInRange turns a timestamp range into day strings and runs the date filter on IO.
 */
package com.example.pedometer.ui.fragments.challenges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.AllChallengesBinding
import app.history.HistoryRefreshCallback
import app.repository.ChallengeDataHelper
import app.challenges.ui.ChallengesHistoryAdapter
import app.challenges2.filterChallengesByDate
import app.challenges2.GroupClickListener
import app.challenges2.AllChallengesBindingProvider
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.activities.HomeActivity
import kotlin.jvm.internal.DateUtils.Companion.trackHomePause as launch_log_event
import kotlin.jvm.internal.DateUtils.Companion.trackHomeResume as resume_log_event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import q1.ReportLambda
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class AllChallengesFragment : Fragment() {

    /**
     * Lazy, so the same binding and root view are returned for the life of this fragment instance.
     */
    val binding: AllChallengesBinding by lazy {
        AllChallengesBindingProvider(
            this@AllChallengesFragment, 0
        )() as AllChallengesBinding
    }
    internal val viewModel: ChallengeDataHelper by lazy {
        AllChallengesBindingProvider(
            this@AllChallengesFragment, 1
        )() as ChallengeDataHelper
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * Cleared each time this page becomes visible, before the background init starts.
     */
    val challengeMap = HashMap<Pair<String, String>, MutableList<ChallengesDataModel>>()

    override fun onPause() {
        super.onPause()
        activity?.let { launch_log_event(it, "AllChallengesFragment") }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { resume_log_event(it, "AllChallengesFragment") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.allChallengesListView.setAdapter(allChallengesAdapter)
        binding.allChallengesListView.setOnGroupClickListener(GroupClickListener(0))
        val groupData = allChallengesAdapter?.childrenByGroup
        // A null childrenByGroup counts as non-empty, so the empty view is hidden in that case
        // too.
        val isEmpty = groupData != null && groupData.size == 0
        if (isEmpty) {
            binding.emptyViewLayout.visibility = View.VISIBLE
        }else{
            binding.emptyViewLayout.visibility = View.GONE
        }
        when (val parentActivity = activity) {
            is HomeActivity -> parentActivity.setCurrentFragmentName("AllChallengesFragment")
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // Writes the shared static in ChallengesHistory, so the value holds for whichever
            // ChallengesHistory is active.
            ChallengesHistory.selectedTabIndex=1
            val exceptionHandler = ReportLambda(7)
            challengeMap.clear()

            // launch returns at once, so the listeners below are registered while init may still
            // be running; ReportLambda(7) is added to the coroutine context.
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch { app.challenges2.init(this@AllChallengesFragment) }
            ChallengesHistory.challengesListener=HistoryRefreshCallback(this@AllChallengesFragment);
            ChallengesHistory.refreshListener=HistoryRefreshCallback(this@AllChallengesFragment)

        }
    }

    companion object {

        /**
         * Shared by every instance and read directly by ChallengesHistory.handleBackPress to leave
         * selection mode.
         */
        val allChallengesAdapter = ChallengesHistoryAdapter()


        fun loadChallengesInRange(
            hostFragment: AllChallengesFragment,
            startTimestamp: Long,
            endTimestamp: Long,
        ) {

            // Locale.ENGLISH keeps month abbreviations the same on every device, and the format
            // drops the time of day, so both bounds become whole-day strings; the same formatter
            // is passed on for parsing.
            val dateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            val startDateStr = dateFormat.format(Date(startTimestamp))
            val endDateStr = dateFormat.format(Date(endTimestamp))

            val ioScope = CoroutineScope(Dispatchers.IO)
            ioScope.launch {
                hostFragment.filterChallengesByDate(startDateStr, endDateStr, dateFormat)
            }
        }

    }
}
