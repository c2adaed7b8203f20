/*
 * A fragment that shows challenge history in an expandable list. Each time it becomes visible,
 * setMenuVisibility clears inCompleteChallengeHashMap, runs loadGroupedChallengeHistory on an IO
 * coroutine, and registers callbacks for this fragment on ChallengesHistory's static fields.
 * loadChallengesBetween turns two millisecond bounds into date strings and runs
 * ChallengeDateFilter with them on IO. The list adapter lives in the companion object, so every
 * instance shares one adapter.
 */
package app.challenges2

import app.challenges.ui.ChallengeRecords
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.history.HistoryRefreshCallback as HistoryTabCallback
import app.repository.ChallengeDataHelper
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import app.binding.ExpandableListBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.DateUtils

class ChallengeHistoryHolder : Fragment() {

    /**
     * Inflated on first access and kept for the fragment instance, so every onCreateView call
     * returns the same root view.
     */
    val binding by lazy { ExpandableListBinding.inflate(layoutInflater) }

    /**
     * This holds a Lazy rather than delegating to it, so callers must read .value. requireContext
     * runs only on that first read, so the first read must happen while the fragment is attached.
     */
    val challengeDataHelper = lazy { ChallengeDataHelper(requireContext()) }

    /**
     * Groups challenge lists under a pair of strings. setMenuVisibility empties it before each
     * reload.
     */
    val inCompleteChallengeHashMap = HashMap<Pair<String, String>, MutableList<ChallengesDataModel>>()

    fun loadChallengesBetween(
        startDateLong: Long,
        endDateLong: Long
    ) {
        // Locale.ENGLISH keeps the month abbreviation the same on every device. The device's
        // default time zone decides which calendar day each bound falls on.
        val format = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        val startDate = format.format(Date(startDateLong))
        val endDate = format.format(Date(endDateLong))
        // Only the formatted strings and the formatter are passed on, and the filtering runs off
        // the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            ChallengeDateFilter(startDate, endDate, format)
        }
    }

    override fun onCreate(
        r1: Bundle?
    ) {
        super.onCreate(r1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onPause() {
        super.onPause()

        val activity = activity
        if (activity != null) {
            // The same screen name is used in onResume and onViewCreated, so pause and resume
            // events pair up.
            DateUtils.trackHomePause(activity, "IncompleteChallengesFragment")
        }
    }


    override fun onResume() {
        super.onResume()

        val activity = activity
        if (activity != null) {
            DateUtils.trackHomeResume(activity, "IncompleteChallengesFragment")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This is the shared companion adapter, so data loaded by any instance shows in every list
        // bound to it.
        binding.listView.setAdapter(adapter)

        binding.listView.setOnGroupClickListener(GroupClickListener(2))

        val activity = activity
        if (
            activity is HomeActivity
        ) {
            activity.setCurrentScreen(
                "IncompleteChallengesFragment"
            )
        }
    }

    override fun setMenuVisibility(
        menuVisible: Boolean
    ) {
        super.setMenuVisibility(menuVisible)
        // Hiding the fragment only reaches super. Loading and listener registration happen only
        // when it becomes visible.
        if (!menuVisible) return

        // Any exception thrown by the load is printed here instead of crashing as uncaught.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        // The map is cleared before the load starts, so groups from the previous visit are not
        // mixed with new ones.
        inCompleteChallengeHashMap.clear()

        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            loadGroupedChallengeHistory(this@ChallengeHistoryHolder)
        }

        // These are static fields, so each time the fragment is shown it replaces whatever
        // listeners were registered before.
        ChallengesHistory.selectedTabIndex = 3
        ChallengesHistory.challengesListener = HistoryTabCallback(this, 2)
        ChallengesHistory.refreshListener = HistoryTabCallback(this, 2)
    }

    companion object {
        val adapter = ChallengeRecords()
    }
}
