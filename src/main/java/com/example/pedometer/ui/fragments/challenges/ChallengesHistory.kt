/*
 * Hosts a three-tab ViewPager2 (All, Complete, Incomplete) and coordinates the pages through
 * shared static state. The companion keeps the selected tab index and two listeners that child
 * pages set, plus helpers for loading challenges and computing range end dates. onCreateView
 * registers an always-enabled back callback, and onViewCreated sets up the pager, the tab mediator
 * and the hand-tuned tab sizes, then publishes callbacks that wrap this fragment into static
 * fields of the list adapters. onDestroyView undoes the callback, mediator and tab listener in
 * that order. On back, the current tab's adapter leaves selection mode if it is in one; otherwise
 * navigation pops back to challengesFragment.
 */
package com.example.pedometer.ui.fragments.challenges

import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.ChallengesHistoryBinding
import app.repository.ChallengeDataHelper
import app.listeners.ClickHandler
import app.challenges.ui.ChallengesHistoryAdapter
import app.challenges.ui.ChallengeRecords
import app.challenges.ui.ChallengesExpandableAdapter as CompletedChallengesAdapter
import selection.ChallengeSelection as ChallengeRefreshListener
import selection.ChallengeSelection
import app.challenges2.WeekRangePickerAction as CalendarOnClickListener
import app.challenges2.ChallengeHistoryHolder
import app.challenges2.ChallengesHistoryToggle
import app.challenges2.ChallengesHistoryToggleAlt
import app.challenges2.ChallengesLoadingToggle
import app.challenges2.ChallengesHistoryInitializer
import app.prefs.ChallengeStatusStore
import app.challenges2.CompleteChallengesFragment
import app.challenges2.HistoryClickListener
import app.challenges2.ChallengeDaysInserter2
import app.challenges2.OnboardingPagerAdapter
import app.challenges2.ChallengesTabListener as TabSelectionHandler
import app.challenges2.TabTitleConfigurator
import com.example.pedometer.ui.activities.HomeActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2
import kotlinx.coroutines.coroutineScope
import utils.setSafeOnClickListener
import java.util.Calendar

class ChallengesHistory : Fragment() {

    companion object {
        /**
         * Set to 1 by AllChallengesFragment each time that page becomes visible.
         */
        var selectedTabIndex=1
        var challengesListener: ChallengeSelection? = null

        var refreshListener: ChallengeRefreshListener? = null
        suspend fun loadChallenges(
            startIndex: Int,
            pageSize: Int,
            startDate: Long,
            endDate: Long,
            hostFragment: ChallengesHistory,
            adapterType: String
        ) {
            // coroutineScope suspends the caller until the block finishes and rethrows any failure
            // from it; adapterType is passed to the inserter before hostFragment.
            coroutineScope {
                ChallengeDaysInserter2(
                    startIndex,
                    pageSize,
                    startDate,
                    endDate,
                    adapterType,
                    hostFragment
                ).insert()
            }
        }

        /**
         * Keeps the calendar day of startDate but uses the current time of day, then moves timeGap
         * days; e.g. a start at midnight, a current time of 14:30:15.250 and timeGap 7 give
         * 14:30:15.250 seven days later, while 0 gives the same day and a negative gap moves back.
         */
        fun calculateEndDate(hostFragment: ChallengesHistory, startDate: Long, timeGap: Int): Long {
            val dateCalendar = Calendar.getInstance().apply {
                timeInMillis = startDate
            }

            // A new Calendar holds the current moment, which supplies the time-of-day fields
            // copied below.
            val timeCalendar = Calendar.getInstance()

            // Sync time part
            val hour = timeCalendar.get(Calendar.HOUR_OF_DAY)
            val minute = timeCalendar.get(Calendar.MINUTE)
            val second = timeCalendar.get(Calendar.SECOND)
            val millis = timeCalendar.get(Calendar.MILLISECOND)

            dateCalendar.apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, second)
                set(Calendar.MILLISECOND, millis)
            }

            // Add days to date
            dateCalendar.add(Calendar.DATE, timeGap)

            // Re-apply the current time of day after moving the date
            dateCalendar.apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, second)
                set(Calendar.MILLISECOND, millis)
            }

            Log.i("single_challenge_fragment", "calculateEndDate: ${dateCalendar.timeInMillis}")

            return dateCalendar.timeInMillis
        }

    }

    /**
     * Assigned in onCreateView; onDestroyView checks isInitialized before touching it.
     */
    lateinit var backPressedCallBack: OnBackPressedCallback
    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabSelectionHandler? = null
    /**
     * Lazy delegates are evaluated once per fragment instance, so a recreated view reuses the
     * first binding and its root.
     */
    val binding: ChallengesHistoryBinding by lazy { ChallengesHistoryInitializer(this@ChallengesHistory, 0)() as ChallengesHistoryBinding }
    internal val pagerAdapter by lazy { ChallengesHistoryInitializer(this@ChallengesHistory, 1)() as ChallengeStatusStore }
    internal val viewModel: ChallengeDataHelper  by lazy { ChallengesHistoryInitializer(this@ChallengesHistory, 2)() as ChallengeDataHelper }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.i("FAILED_TAGGG"," start challenge ")
        // Registered against the activity, not the view lifecycle, so it stays active until
        // onDestroyView disables and removes it; while registered it takes every back press.
        backPressedCallBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        }
        activity?.let { it.onBackPressedDispatcher.addCallback(it, backPressedCallBack) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::backPressedCallBack.isInitialized) {
            backPressedCallBack.isEnabled = false
            backPressedCallBack.remove()
        }
        tabMediator?.detach()
        tabMediator = null
        tabSelectedListener?.let { binding.tabLayoutChallengesHistory.removeOnTabSelectedListener(it) }
        tabSelectedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        e_2.d = 0L;
        binding.viewPager.adapter =
            OnboardingPagerAdapter(requireActivity(), 0)

        // The label order has to match the pager's page order and the positions 0, 1 and 2 handled
        // in handleBackPress.
        val tabLabels = arrayOf(resources.getString (R.string.all),
            resources.getString (R.string.complete),
            resources.getString (R.string.incomplete));

        // Link TabLayout and ViewPager2
        tabMediator = TabLayoutMediator(binding.tabLayoutChallengesHistory, binding.viewPager, TabTitleConfigurator(0, tabLabels)).also { it.attach() }

        // Read after attach, because the mediator creates one tab per page.
        val tabCount = binding.tabLayoutChallengesHistory.tabCount

        // The first child of TabLayout is the strip holding the tab views
        for (i in 0 until tabCount) {
            // The casts throw ClassCastException if the strip is not a ViewGroup or the tab's
            // params lack margins; setMargins takes pixels, and the horizontal values set here are
            // replaced in the next loop, leaving only the 12 px top and bottom.
            val tabView = (binding.tabLayoutChallengesHistory.getChildAt(0) as ViewGroup).getChildAt(i)

            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 12, 20, 12)
            tabView.requestLayout()
        }

        // Tighten tab padding and margins; the first tab is sized to its label
        val v: View? = binding.tabLayoutChallengesHistory.getChildAt(0)
        if (v is ViewGroup) {
            val vg = v
            val count: Int = vg.childCount
            for (i in 0 until count) {
                val tabContainer: View = vg.getChildAt(i)
                tabContainer.setMinimumWidth(0)
                // Horizontal padding becomes 35 px on each side, and the vertical padding is kept.
                tabContainer.setPadding(
                    35, tabContainer.paddingTop,
                    35, tabContainer.paddingBottom
                )
                if (tabContainer.layoutParams is MarginLayoutParams) {
                    val variableParams: MarginLayoutParams =
                        tabContainer.layoutParams as MarginLayoutParams
                    // With three tabs, the horizontal margins end up 13/10, 10/10 and 10/13 px;
                    // with a single tab this first branch wins and the last-tab values are never
                    // applied.
                    if (i == 0) {

                        variableParams.marginStart = 13
                        variableParams.marginEnd = 10
                        variableParams.leftMargin = 13
                        variableParams.rightMargin = 10

                        val selectedTab = binding.tabLayoutChallengesHistory.getTabAt(i)!!

                            val textToMeasure = "${selectedTab.text}"


                        val  paint = Paint()
                        paint.textSize = resources.getDimension(R.dimen._40sdp).toFloat()

                        // The label is measured at the _40sdp text size; e.g. text measuring 120
                        // px gives a tab width of 120 + 13 + 10 = 143 px.
                        val textWidth = paint.measureText(textToMeasure).toInt()

                            variableParams.width = textWidth + 13 + 10

                        variableParams.height = tabContainer.layoutParams.height
                    } else if (i == count - 1) {
                        variableParams.marginStart = 10
                        variableParams.marginEnd = 13
                        variableParams.leftMargin = 10
                        variableParams.rightMargin = 13

                        // Use WRAP_CONTENT to calculate the required width
                        variableParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        variableParams.marginStart = 10
                        variableParams.marginEnd = 10
                        variableParams.leftMargin = 10
                        variableParams.rightMargin = 10

                        // Use WRAP_CONTENT to calculate the required width
                        variableParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
            // One layout pass on the TabLayout applies all the margin and width changes made
            // above.
            binding.tabLayoutChallengesHistory.requestLayout()
        }

        binding.titleText.isSelected = true
        binding.actionButton.setOnClickListener(ClickHandler(this@ChallengesHistory, 4))
        // The listener is kept in a field so onDestroyView can remove the same instance.
        tabSelectedListener = TabSelectionHandler(this).also { binding.tabLayoutChallengesHistory.addOnTabSelectedListener(it) }
        binding.clearButton.setOnClickListener(HistoryClickListener(0))
        // These static hooks wrap this fragment and are replaced each time a view is created; the
        // Complete and Incomplete pages get different toggle types.
        ChallengesHistoryAdapter.ongoingChallengesFilter = ChallengesLoadingToggle(this@ChallengesHistory)
        ChallengeRecords.sharedState = ChallengesLoadingToggle(this@ChallengesHistory)
        binding.calendarBtnChallengesHistory.setSafeOnClickListener(CalendarOnClickListener(this))
        // Hidden at start; handleBackPress hides it again when leaving selection mode and shows
        // the calendar button.
        binding.clearButton.visibility=View.GONE
        ChallengesHistoryAdapter.completedChallengesFilter =
            ChallengesLoadingToggle(this@ChallengesHistory)
        CompletedChallengesAdapter.sharedCallback = ChallengesHistoryToggle(this@ChallengesHistory)
        ChallengeRecords.sharedConfig = ChallengesHistoryToggleAlt(this@ChallengesHistory)
        when (val parentActivity = activity) {
            is HomeActivity -> parentActivity.setCurrentFragmentName("ChallengesHistoryFragment")
        }

    }

    fun handleBackPress(): Unit {
        // The when has no else branch, so a selected position outside 0 to 2, such as -1, consumes
        // the back press and does nothing.
        when (binding.tabLayoutChallengesHistory.selectedTabPosition) {
            0 -> {
                // In selection mode, back only clears the selection and restores the buttons; it
                // does not navigate.
                if (AllChallengesFragment.allChallengesAdapter?.selectionMode == true) {
                    if (AllChallengesFragment.allChallengesAdapter
                            ?.selectedItems?.size!! > 0
                    ) {
                        AllChallengesFragment.allChallengesAdapter
                            ?.selectedItems?.clear()
                    }
                    AllChallengesFragment.allChallengesAdapter?.selectionMode = false
                    if (binding.clearButton.visibility == View.VISIBLE)binding.clearButton.visibility = View.GONE
                    if (binding.calendarBtnChallengesHistory.visibility == View.GONE)binding.calendarBtnChallengesHistory.visibility=View.VISIBLE

                    AllChallengesFragment.allChallengesAdapter?.notifyDataSetChanged()
                } else {
                    try {
                        // The destination check keeps a late back press from popping once
                        // navigation has moved on; popBackStack with false keeps
                        // challengesFragment and removes everything above it.
                        val currentDestination = findNavController().currentDestination
                        if (currentDestination != null && currentDestination.id == R.id.challengesHistory) {
                            findNavController().popBackStack(R.id.challengesFragment, false)
                        }
                    } catch (e: IllegalArgumentException) {
                        Log.i("challenges_history", "exception: " + e.message)
                    } catch (e: IllegalStateException) {
                        Log.i("challenges_history", "exception: " + e.message)
                    }
                }
            }

            // Same steps as tab 0, using the adapter held by CompleteChallengesFragment.
            1 -> {
                if (CompleteChallengesFragment.adapter?.selectionMode == true
                ) {
                    if (CompleteChallengesFragment.adapter
                            ?.selectedItems?.size!! > 0
                    ) {
                        CompleteChallengesFragment.adapter
                            ?.selectedItems?.clear()
                    }
                    CompleteChallengesFragment.adapter?.selectionMode = false
                    if (binding.clearButton.visibility == View.VISIBLE)binding.clearButton.visibility = View.GONE
                    if (binding.calendarBtnChallengesHistory.visibility == View.GONE)binding.calendarBtnChallengesHistory.visibility=View.VISIBLE

                    CompleteChallengesFragment.adapter?.notifyDataSetChanged()
                } else {
                    try {
                        val currentDestination = findNavController().currentDestination
                        if (currentDestination != null && currentDestination.id == R.id.challengesHistory) {
                            findNavController().popBackStack(R.id.challengesFragment, false)
                        }
                    } catch (e: IllegalArgumentException) {
                        Log.i("challenges_history", "exception: " + e.message)
                    } catch (e: IllegalStateException) {
                        Log.i("challenges_history", "exception: " + e.message)
                    }
                }
            }

            // Same steps again, using ChallengeHistoryHolder's adapter; the calendar button is
            // restored after the list refresh.
            2 -> {
                if (ChallengeHistoryHolder.adapter?.selectionMode == true) {
                    if (ChallengeHistoryHolder.adapter
                            ?.selectedItems?.size!! > 0
                    ) {
                        ChallengeHistoryHolder.adapter
                            ?.selectedItems?.clear()
                    }
                    ChallengeHistoryHolder.adapter?.selectionMode = false
                    if (binding.clearButton.visibility == View.VISIBLE)binding.clearButton.visibility = View.GONE

                    ChallengeHistoryHolder.adapter?.notifyDataSetChanged()

                    if (binding.calendarBtnChallengesHistory.visibility == View.GONE)binding.calendarBtnChallengesHistory.visibility=View.VISIBLE
                } else {
                    try {
                        val currentDestination = findNavController().currentDestination
                        if (currentDestination != null && currentDestination.id == R.id.challengesHistory) {
                            findNavController().popBackStack(R.id.challengesFragment, false)
                        }
                    } catch (e: IllegalArgumentException) {
                        Log.i("challenges_history", "exception: " + e.message)
                    } catch (e: IllegalStateException) {
                        Log.i("challenges_history", "exception: " + e.message)
                    }
                }
            }
        }
    }



}
