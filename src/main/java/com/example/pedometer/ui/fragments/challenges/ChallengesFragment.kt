/*
 * Shows the challenges screen: fixed beginner, pro and water challenge cards with collapsible
 * extra rows, plus an ongoing list read from the local database. onCreateView inflates the binding
 * and registers a back handler on the activity, and onDestroyView removes that handler.
 * onViewCreated then fills the cards and sets the collapsed state that the toggle methods read
 * back. It also reads the ongoing challenges by blocking on a suspend repository call, and wires
 * every click. Card clicks pass this fragment to click-action objects, which reach the adapter,
 * the rows, the navigation controller and the status store through the internal accessors.
 */
package com.example.pedometer.ui.fragments.challenges

import app.repository.ChallengeDataHelper
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.prefs.ChallengeStatusStore
import app.challenges.ui.ChallengesFragmentCallback
import app.challenges.ui.ChallengesHolderAdapter
import app.challenges2.ActionChallengesFragmentToStartedChallengeFragment
import app.challenges2.ChallengeClickAction
import app.challenges2.ChallengesClickHandler
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import data.ChallengeDataRepository
import app.binding.FragmentChallengesBinding
import kotlin.jvm.internal.AppDateUtils
import kotlinx.coroutines.runBlocking
import utils.setSafeOnClickListener

/**
 * Implements ChallengesFragmentCallback so the fragment itself can be set as the ongoing adapter's
 * listener in onViewCreated.
 */
class ChallengesFragment : Fragment(),ChallengesFragmentCallback{
    /**
     * Assigned in each onCreateView; everything from onViewCreated on reads it, so it must not be
     * touched before a view exists.
     */
    internal lateinit var binding: FragmentChallengesBinding
    /**
     * Built on first use, which needs the fragment attached because requireContext throws
     * otherwise; the same instance then serves every view this fragment creates.
     */
    private val adapter by lazy { ChallengesHolderAdapter(requireContext()) }
    /**
     * lateinit because it is only created in onCreateView; onDestroyView checks isInitialized
     * before touching it.
     */
    private lateinit var backPressedCallBack: OnBackPressedCallback
    /**
     * Lazy like the adapter, so the repository is created with the fragment's context on the first
     * ongoing-challenge read.
     */
    private val dataRepo by lazy {
        ChallengeDataRepository(requireContext())
    }
    /**
     * Handed to the click actions through getTracker; created lazily from the fragment's context.
     */
    internal val statusStore by lazy { ChallengeStatusStore(requireContext()) }
    /** The challenge rows' store: an acknowledged challenge is saved through it before its card opens. */
    internal val challengeDataHelper by lazy { ChallengeDataHelper() }

    /**
     * Suspends on the repository's Room read; its only caller is fetchChallenges, through
     * runBlocking.
     */
    private suspend fun loadChallenges(): List<ChallengesDataModel> {
        return dataRepo.getLocalChallengesFromRoomDb()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding= FragmentChallengesBinding.inflate(inflater, container, false)
        // Enabled from creation by the true argument, so system back goes straight to
        // handleChallengesBackScreen while this view exists, without the interstitial that the
        // on-screen back button shows.
        backPressedCallBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleChallengesBackScreen()
            }
        }
        activity?.let {
            // The activity is the lifecycle owner here, so the callback would outlive this view;
            // that is why onDestroyView disables and removes it, and each new view registers a
            // fresh one. With no activity, nothing is registered.
            it.onBackPressedDispatcher.addCallback(
                it,
                backPressedCallBack,
            )
        }
        return binding.root
    }

    // Goes back to the home screen only while this fragment is the current destination
    internal fun handleChallengesBackScreen() {
        // findNavController throws IllegalStateException when the fragment has no controller; both
        // caught exception types only print an empty line, so a failed back does nothing visible.
        try {
            val destination = findNavController().currentDestination
            // The destination check stops a late back press, arriving after navigation has already
            // left this screen, from popping the stack of another destination. popBackStack with
            // inclusive false pops down to home_menu and keeps it on top.
            if (destination != null && destination.id == R.id.challengesFragment) {
                findNavController().popBackStack(R.id.home_menu, false)
            }
        } catch (e: IllegalArgumentException) {
            println()
        } catch (e: IllegalStateException) {
            println()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disables and detaches the activity-owned callback so a destroyed view's handler is no
        // longer called; the isInitialized check avoids an UninitializedPropertyAccessException if
        // it was never assigned.
        if (::backPressedCallBack.isInitialized) {
            backPressedCallBack.isEnabled = false
            backPressedCallBack.remove()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with trackHomeResume in onResume under the same screen tag; both are skipped when
        // the fragment has no activity.
        activity?.let { AppDateUtils.trackHomePause(it, "ChallengesFragment") }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { AppDateUtils.trackHomeResume(it, "ChallengesFragment") }
    }

    /**
     * runBlocking blocks the calling thread, here the main thread, until the Room read returns.
     * Each call does a fresh read: onViewCreated calls it twice, and ongoingChallenges calls it
     * again on each use.
     */
    internal fun fetchChallenges(): List<ChallengesDataModel> {
        return runBlocking{loadChallenges()}.also {
            println("challengesList: $it")
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each card gets its own random count, drawn again every time the view is created;
        // beginner cards use 1000 to 3000, pro cards 100 to 500, both ends included. Example: a
        // draw of 1742 gives the taken_by string, 1742, then the people string, joined by spaces.
        binding.bCard1DTxt.text="${getString(R.string.taken_by)} ${takenByRandomLarge()} ${getString(R.string.people)}"
        binding.bCard2DTxt.text="${getString(R.string.taken_by)} ${takenByRandomLarge()} ${getString(R.string.people)}"
        binding.bCard3DTxt.text="${getString(R.string.taken_by)} ${takenByRandomLarge()} ${getString(R.string.people)}"
        binding.bCard4DTxt.text="${getString(R.string.taken_by)} ${takenByRandomLarge()} ${getString(R.string.people)}"
        binding.bCard5DTxt.text="${getString(R.string.taken_by)} ${takenByRandomLarge()} ${getString(R.string.people)}"
        binding.bCard6DTxt.text="${getString(R.string.taken_by)} ${takenByRandomLarge()} ${getString(R.string.people)}"

        binding.pCard1DTxt.text="${getString(R.string.taken_by)} ${takenByRandomSmall()} ${getString(R.string.people)}"
        binding.pCard2DTxt.text="${getString(R.string.taken_by)} ${takenByRandomSmall()} ${getString(R.string.people)}"
        binding.pCard3DTxt.text="${getString(R.string.taken_by)} ${takenByRandomSmall()} ${getString(R.string.people)}"
        binding.pCard4DTxt.text="${getString(R.string.taken_by)} ${takenByRandomSmall()} ${getString(R.string.people)}"
        binding.pCard5DTxt.text="${getString(R.string.taken_by)} ${takenByRandomSmall()} ${getString(R.string.people)}"
        binding.pCard6DTxt.text="${getString(R.string.taken_by)} ${takenByRandomSmall()} ${getString(R.string.people)}"

        // Starts every section collapsed. The toggles read beginnerCard4, proCard4 and waterCard3
        // to decide which way to flip, so these hidden cards, the more label and the down arrow
        // must stay in step.
        binding.beginnerCard4.visibility= View.GONE
        binding.beginnerCard5.visibility= View.GONE
        binding.beginnerCard6.visibility= View.GONE
        binding.lessTxtBeginners.text=getString(R.string.more)
        binding.arrowUpBc.setImageResource(R.drawable.arrow_down_spinner)

        binding.proCard4.visibility= View.GONE
        binding.proCard5.visibility= View.GONE
        binding.proCard6.visibility= View.GONE
        binding.lessTxtPro.text=getString(R.string.more)
        binding.arrowUpPc.setImageResource(R.drawable.arrow_down_spinner)

        binding.waterCard3.visibility= View.GONE
        binding.waterCard4.visibility= View.GONE
        binding.lessTxtWater.text=getString(R.string.more)
        binding.arrowUpWater.setImageResource(R.drawable.arrow_down_spinner)

        // Empty state versus list: with no ongoing rows the placeholder image and texts show and
        // the list and its more controls hide; otherwise the reverse. The more controls are set
        // again further down once the row count is known.
        if (fetchChallenges().isEmpty())
        {
            binding.ongoingImg.visibility= View.VISIBLE
            binding.ongoingBoldTxt.visibility= View.VISIBLE
            binding.ongoingLightTxt.visibility= View.VISIBLE
            binding.ongoingChallengesRv.visibility= View.GONE
            binding.moreTxtOngoing.visibility= View.GONE
            binding.moreImgOngoing.visibility=View.GONE
        }
        else
        {
            binding.ongoingImg.visibility= View.GONE
            binding.ongoingBoldTxt.visibility= View.GONE
            binding.ongoingLightTxt.visibility= View.GONE
            binding.ongoingChallengesRv.visibility= View.VISIBLE
            binding.moreTxtOngoing.visibility= View.VISIBLE
            binding.moreImgOngoing.visibility=View.VISIBLE
        }

        // Every handler first reports its event name through HomeActivity, skipped when the host
        // is another activity. Handlers that navigate do so only while this fragment is the
        // current destination, so a tap landing after the screen has moved on does nothing instead
        // of asking for an action the new destination lacks.
        binding.challengesHistory.setSafeOnClickListener {
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_history", "ChallengesFragment")
            // runCatching catches any Throwable; only the two navigation exceptions print an empty
            // line, and any other failure is dropped with no output.
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    findNavController().navigate(R.id.action_challengesFragment_to_chall_history)
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.challengesBack.setSafeOnClickListener {
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_back", "ChallengesFragment")
            // The back button goes through the interstitial; handleChallengesBackScreen runs only
            // when showInterAd calls its callback.
            showInterAd {
                handleChallengesBackScreen()
            }
        }
        // The more arrow and the more text open the same ongoing list screen and send the same
        // event name.
        binding.moreImgOngoing.setSafeOnClickListener {
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_more_ongoing", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    findNavController().navigate(R.id.action_challengesFragment_to_ongoingChallengesFragment)
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.moreTxtOngoing.setSafeOnClickListener {
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_more_ongoing", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    findNavController().navigate(R.id.action_challengesFragment_to_ongoingChallengesFragment)
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }

        // The label and the arrow of each section call the same toggle, so either one flips it;
        // only the event names differ.
        binding.lessTxtWater.setSafeOnClickListener {
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_more_water", "ChallengesFragment")
            toggleWaterSection()
        }
        binding.arrowUpWater.setSafeOnClickListener {
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_exp_water", "ChallengesFragment")
            toggleWaterSection()
        }
        
        binding.arrowUpBc.setSafeOnClickListener {
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_exp_beginners", "ChallengesFragment")
            toggleBeginnerSection()
        }
        binding.lessTxtBeginners.setSafeOnClickListener {
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_more_beginners", "ChallengesFragment")
            toggleBeginnerSection()
        }
        binding.arrowUpPc.setSafeOnClickListener {
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_exp_pro", "ChallengesFragment")
            toggleProSection()
        }
        binding.lessTxtPro.setSafeOnClickListener {
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_more_pro", "ChallengesFragment")
            toggleProSection()
        }

        binding.waterCard1.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_water_1", "ChallengesFragment")
            // Each card runs its click action, which opens the details, started or completed screen
            // by the challenge's stored status, with the card's own data.
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengeClickAction(this, 28))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        // The other water cards use ChallengesClickHandler rather than ChallengeClickAction;
        // runAction invokes both kinds the same way.
        binding.waterCard2.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_water_2", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengesClickHandler(this, 2))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.waterCard3.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_water_3", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengesClickHandler(this, 6))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.waterCard4.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_water_4", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengesClickHandler(this, 10))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        // Beginner cards pass 1 to 6 in card order and pro cards 19 to 24, each to
        // ChallengeClickAction.
        binding.beginnerCard1.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_beginners_1", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengeClickAction(this, 1))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.beginnerCard2.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_beginners_2", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengeClickAction(this, 2))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.beginnerCard3.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_beginners_3", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengeClickAction(this, 3))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.beginnerCard4.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_beginners_4", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengeClickAction(this, 4))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.beginnerCard5.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_beginners_5", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengeClickAction(this, 5))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.beginnerCard6.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_beginners_6", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengeClickAction(this, 6))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.proCard1.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_pro_1", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengeClickAction(this, 19))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.proCard2.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_pro_2", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengeClickAction(this, 20))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.proCard3.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_pro_3", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengeClickAction(this, 21))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.proCard4.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_pro_4", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengeClickAction(this, 22))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.proCard5.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_pro_5", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengeClickAction(this, 23))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }
        binding.proCard6.setSafeOnClickListener{
            (activity as? HomeActivity)?.sendBtnClickEvent("chall_details_pro_6", "ChallengesFragment")
            runCatching {
                val destinationId = findNavController().currentDestination?.id
                if (destinationId == R.id.challengesFragment) {
                    runAction(this, ChallengeClickAction(this, 24))
                }
            }.onFailure { error ->
                if (error is IllegalArgumentException || error is IllegalStateException) {
                    println()
                }
            }
        }

        // Reports the screen view only when hosted by HomeActivity.
        activity?.let {
            if (it is HomeActivity){
                it.trackScreen("ChallengesFragment")
            }
        }

        activity?.let {
            // Loads the bottom banner into adsView, tied to this fragment and its activity under a
            // fixed screen key.
            IkemeAdsManager.loadBannerWithScreenKey(this,it,binding.adsView,"challegen_bottom")
        }
               
        // Row taps come back to onChallengesDataModelClickListener through this listener.
        binding.ongoingChallengesRv.adapter = adapter
        adapter.listener = this

        // A second database read. The count is taken from the adapter after the full list is set,
        // and it decides how many rows stay and what the more label says.
        val challengesList=fetchChallenges()
        adapter.updateChallenges(challengesList)
        val totalOngoingChallengesSize = adapter.items.size
        Log.i("challenges", "onCreateView: totalOngoingChallengesSize: $totalOngoingChallengesSize")

        if (totalOngoingChallengesSize==0)
        {
            binding.moreTxtOngoing.visibility = View.GONE
            binding.moreImgOngoing.visibility=View.GONE
        }
        else if (totalOngoingChallengesSize>2)
        {
            // This loop only logs the indices from 3 up to the total; it changes nothing.
            for (i in 3..totalOngoingChallengesSize){
                Log.i("challenges", "onCreateView: i: $i ")
            }
            // subList(0, 2) keeps rows 0 and 1. Example: 5 ongoing challenges show 2 rows, and the
            // label reads 3 followed by the more string.
            adapter.updateChallenges(challengesList.subList(0, 2))
            binding.moreTxtOngoing.visibility = View.VISIBLE
            binding.moreImgOngoing.visibility=View.VISIBLE
            val totalOngoingChallengesSize2 = totalOngoingChallengesSize-2
            Log.i("challenges", "onCreateView: totalOngoingChallengesSize: $totalOngoingChallengesSize2")
            val moreText = "$totalOngoingChallengesSize2"+" "+ getString(R.string.more)
            binding.moreTxtOngoing.text = moreText

        }
        else
        {
            // One or two rows: the whole list stays, and the more controls hide because nothing is
            // left over.
            adapter.updateChallenges(challengesList)
            binding.moreTxtOngoing.visibility = View.GONE
            binding.moreImgOngoing.visibility=View.GONE
        }

    }
    /**
     * Uses waterCard3's visibility as the section state: hidden means collapsed, so cards 3 and 4
     * show and the label and arrow switch to less and up; otherwise both hide and revert. This
     * holds only because onViewCreated starts the section collapsed.
     */
    internal fun toggleWaterSection() {
        if (binding.waterCard3.visibility == View.GONE) {
            binding.waterCard3.visibility = View.VISIBLE
            binding.waterCard4.visibility = View.VISIBLE
            binding.lessTxtWater.text = getString(R.string.less)
            binding.arrowUpWater.setImageResource(R.drawable.arrow_up)
        } else {
            binding.waterCard3.visibility = View.GONE
            binding.waterCard4.visibility = View.GONE
            binding.lessTxtWater.text = getString(R.string.more)
            binding.arrowUpWater.setImageResource(R.drawable.arrow_down_spinner)
        }
    }
    /**
     * Only a HomeActivity host shows the ad; with any other host, or no activity, onAdClosed is
     * never called. The empty lambda is passed ahead of the one that runs onAdClosed, and the
     * placement names are fixed strings.
     */
    internal fun showInterAd(onAdClosed: () -> Unit) {
        activity?.let { act ->
            if (act is HomeActivity) {
                IkemeAdsManager.showIkemInterAd(
                    act,
                    "History Fragment",
                    {},
                    { onAdClosed() },
                    "history_back"
                )
            }
        }
     }

    /**
     * Same pattern as toggleWaterSection, keyed on proCard4, flipping pro cards 4 to 6 together.
     */
    internal fun toggleProSection(){
        if (binding.proCard4.visibility== View.GONE)
        {
            binding.proCard4.visibility= View.VISIBLE
            binding.proCard5.visibility= View.VISIBLE
            binding.proCard6.visibility= View.VISIBLE
            binding.lessTxtPro.text=getString(R.string.less)
            binding.arrowUpPc.setImageResource(R.drawable.arrow_up)
        }
        else
        {
            binding.proCard4.visibility= View.GONE
            binding.proCard5.visibility= View.GONE
            binding.proCard6.visibility= View.GONE
            binding.lessTxtPro.text=getString(R.string.more)
            binding.arrowUpPc.setImageResource(R.drawable.arrow_down_spinner)

        }
    }
    /**
     * Same pattern again, keyed on beginnerCard4, flipping beginner cards 4 to 6 together.
     */
    internal fun toggleBeginnerSection(){
        if (binding.beginnerCard4.visibility== View.GONE)
        {
            binding.beginnerCard4.visibility= View.VISIBLE
            binding.beginnerCard5.visibility= View.VISIBLE
            binding.beginnerCard6.visibility= View.VISIBLE
            binding.lessTxtBeginners.text=getString(R.string.less)
            binding.arrowUpBc.setImageResource(R.drawable.arrow_up)
        }
        else
        {
            binding.beginnerCard4.visibility= View.GONE
            binding.beginnerCard5.visibility= View.GONE
            binding.beginnerCard6.visibility= View.GONE
            binding.lessTxtBeginners.text=getString(R.string.more)
            binding.arrowUpBc.setImageResource(R.drawable.arrow_down_spinner)

        }
    }

    // The ongoing list's adapter and rows, the navigation controller and the status store, as the
    // click actions reach them.
    internal fun ongoingAdapter() = adapter
    /**
     * Reads the database again on each call through the blocking fetchChallenges.
     */
    internal fun ongoingChallenges() = fetchChallenges()
    /**
     * Throws IllegalStateException when there is no navigation controller, as in the click
     * handlers.
     */
    internal fun navController() = findNavController()
    internal fun getTracker() = statusStore

    companion object {
        /** Runs one of this screen's click actions (ChallengeClickAction, ChallengesClickHandler). */
        fun runAction(fragment: ChallengesFragment, action: () -> Any) {
            // The action is called once on the calling thread, and its return value is discarded.
            action()
        }

        /** The back button's action (11): the interstitial, then back to the home screen. */
        fun showChallengeOptions(fragment: ChallengesFragment) {
            // Same path as the challengesBack button, without the click event.
            fragment.showInterAd { fragment.handleChallengesBackScreen() }
        }
    }

    // An ongoing card opens its started screen with the card's model.
    override fun onChallengesDataModelClickListener(challengesDataModel: ChallengesDataModel) {
        // The direction object carries the tapped model as the started screen's argument; unlike
        // the card handlers, this call has no destination check and no catch.
        findNavController().navigate(ActionChallengesFragmentToStartedChallengeFragment(challengesDataModel))
    }

    private fun takenByRandomLarge():Int{
        // IntRange.random draws uniformly with Kotlin's default Random, both ends included, so
        // 3000 itself can come up.
        val range = (1000..3000)
        val randomNum: Int = range.random()
        return randomNum
    }

    private fun takenByRandomSmall():Int{
        // Same draw over 100 to 500, used for the pro cards' counts.
        val range = (100..500)
        val randomNum: Int = range.random()
        return randomNum
    }

}
