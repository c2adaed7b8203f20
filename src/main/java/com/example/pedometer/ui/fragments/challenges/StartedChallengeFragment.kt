/*
 * Shows one started challenge and keeps it current. onViewCreated takes the challenge record from
 * the navigation arguments, or loads it by uniqueId. It then inflates exactly one of three
 * layouts: the w1 view with its drink button and glasses list, the yes/no view for w2 to w4, or
 * the steps view for every other id. Each bind method reads dates and day counts from the stored
 * Started record on background coroutines, then switches to the main thread to draw the time left,
 * the day-progress bar and a one-bar-per-day chart. Day rows and button actions go to helpers in
 * app.challenges2, which read and write this fragment's shared state: challengeData, the chart
 * marker, the water adapter, progressView and the lazily built helpers, sheet and dialog. A shared
 * Handler drives the one-minute refreshes, and onDestroyView clears it along with the back
 * callback, whose handler pops to a destination chosen from the stored status and the previous
 * destination.
 */
package com.example.pedometer.ui.fragments.challenges

import com.moloco.sdk.internal.publisher.nativead.q_2
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.challenges2.StartedChallengeFragmentArgs
import app.challenges2.StartedChallengeContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.challenges2.updateCurrentDate
import app.challenges.ui.WaterChallengesAdapter
import app.challenges2.ChallengeChartLoader
import app.challenges2.StartedChallengeBarEntriesCoroutine
import app.challenges2.StartedChallengeWaterLoader
import app.challenges2.StartedChallengeClickListener
import app.challenges2.StartedChallengeInitLoader
import app.challenges2.StartedChallengeLoadCoroutine2
import app.challenges2.challengeDayLoader
import app.challenges2.initStartedChallenge
import app.challenges2.refreshStartedChallenge
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.WaterChallengeModel
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.ui.activities.HomeActivity
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.binding.CalorieSample
import app.binding.ChallengeDetailsSheetBinding
import app.binding.DistanceSample
import app.binding.StepSample
import extensions.setOnClickAction
import helpers.BarChartHelper
import app.repository.ChallengeDataHelper
import app.repository.ChartMarkerView
import app.repository.BarChartManager
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.ChallengeStatusStore
import app.challenges2.StartedChallengeProvider
import app.challenges2.startedChallengeChartLoader
import app.challenges2.startedChallengeProgressCoroutine
import app.challenges2.startedChallengeResetCoroutine
import com.google.android.material.progressindicator.CircularProgressIndicator
import viewbinding.FragmentStartedChallengeBinding

class StartedChallengeFragment : Fragment() {


    /**
     * Set in onCreateView. Every bind method inflates its layout from a ViewStub inside this root,
     * so nothing may read it before onCreateView has run.
     */
    internal lateinit var binding: FragmentStartedChallengeBinding
    /**
     * Replaced by each chart setup (setupStepsChart, setupWaterChart, loadChallengeChart), so it
     * holds the marker of the chart built last; it is null until one of them runs.
     */
    internal var chartMarker: ChartMarkerView? = null

    /**
     * lateinit because it is built in onViewCreated; onDestroyView checks isInitialized before
     * disabling and removing it.
     */
    private lateinit var backPressedCallBack: OnBackPressedCallback
    /**
     * The challenge on screen. It is filled from the navigation args or by a Started lookup by
     * uniqueId, and is later replaced by the steps view's live-data observer and by the refresh at
     * the end of bindWaterView. Readers use safe calls because it stays null while the lookup is
     * pending.
     */
    internal var challengeData: ChallengesDataModel? =null
    /**
     * singleData may be null; onViewCreated then falls back to the raw uniqueId and
     * PREVIOUS_NAV_DESTINATION arguments.
     */
    private val args by navArgs<StartedChallengeFragmentArgs>()
    /**
     * Built anew from resources on every read; it is null while the fragment has no context.
     */
    internal val yellowStar: Drawable? get() = context?.let { ContextCompat.getDrawable(it, R.drawable.yellow_star) }
    /**
     * Only the value "home_fragment" changes behavior: it makes handleBackPress pop to the home
     * menu instead of the challenges list.
     */
    internal var previousDestination : String? = null
    internal var challengeDaysModel: ChallengeDaysModel? =null
    internal var challengeDaysList: MutableList<WaterChallengeModel> = ArrayList()

    /**
     * Separate from repository below, which builds a second ChallengeDataHelper. This one serves
     * day-state updates and today's day row; the other serves the Started record lookups.
     */
    internal val lazyFirst = lazy { ChallengeDataHelper() }
    /**
     * Lazy because requireContext throws until the fragment is attached, so the first
     * getChartHelper call must come after attachment.
     */
    internal val chartHelper = lazy { BarChartHelper(requireContext(), resources) }
    private fun getFirst() = lazyFirst.value
    internal fun getChartHelper() = chartHelper.value

    /** The steps challenge's week chart: its bars, day labels and stars. */
    internal val barManager by lazy { BarChartManager(requireContext(), resources) }

    /** The icon of a day whose steps reached the challenge's target. */
    internal val barColor: Drawable? get() = yellowStar

    /** The daily water challenge's glasses (w1), filled by StartedChallengeWaterLoader. */
    internal val waterAdapter = WaterChallengesAdapter()

    /**
     * One details sheet view is reused for every opening: bindChallengeTexts fills it and
     * showBottomSheet puts it into the dialog.
     */
    internal val detailsBinding = lazy { ChallengeDetailsSheetBinding.inflate(layoutInflater) }
    private fun getDetailsBinding() = detailsBinding.value

    /**
     * Created on the first showBottomSheet and kept for the fragment's life, so the close
     * listeners set by the bind methods act on this same dialog.
     */
    internal val bottomSheet = lazy { BottomSheetDialog(requireContext()) }


    private fun getBottomSheet() = bottomSheet.value

    /**
     * Holds a status string per challenge id, which handleBackPress reads to choose where back
     * goes.
     */
    private val statusChecker = lazy { ChallengeStatusStore(requireContext()) }
    internal val repository = lazy { ChallengeDataHelper() }

    internal fun getStatusChecker() = statusChecker.value
    internal fun getRepository() = repository.value


    companion object {
        /**
         * A Handler on the main looper, built once on first use and shared by every instance.
         */
        val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

        /**
         * The static form in which StartedChallengeContinuation re-enters [getChallengeTotalDays]: a
         * resumed frame (sign bit) ends here with the days its read answered, a failure thrown.
         */
        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun resumeChallenge(fragment: StartedChallengeFragment, uniqueId: String?, continuation: Continuation<Any?>): Any? {
            // A set sign bit in label marks a continuation coming back with a result. Clearing the
            // bit before returning means a later call with the same object starts a fresh read
            // instead of reusing the old result.
            if (continuation is StartedChallengeContinuation && continuation.label and Int.MIN_VALUE != 0) {
                continuation.label = continuation.label and Int.MAX_VALUE
                // throwOnFailure rethrows the exception the read failed with; otherwise the stored
                // result, the day count or null, is returned.
                return continuation.result.also { it.throwOnFailure() }
            }
            // Starts getChallengeTotalDays on the caller's continuation. The call returns the
            // count directly when it finishes without suspending; otherwise it returns the
            // suspension marker and resumes the continuation later.
            return suspend { fragment.getChallengeTotalDays(uniqueId) }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

    /**
     * Milliseconds between refreshes: 60000 ms is one minute, used by updateAlarm and
     * startOtherTimeLeftLoop.
     */
    @JvmField
    val updateIntervalMs = 60000

    /**
     * The no-argument Handler attaches to the looper of the thread that constructs the fragment.
     * onDestroyView drops everything posted to it, which ends both refresh loops.
     */
    @JvmField
    val handler = Handler()


    internal fun bindChallengeTexts() {
        // The four water ids get fixed resource texts, and any other id is treated as a steps
        // challenge. In every branch the duration is first set from the days text, then
        // overwritten with the count read from the stored Started record.
        when (challengeData?.uniqueId) {
            "w1" -> {
                getDetailsBinding().detailsText.text = getString(R.string.start_the_day_with_a_glass_and_continue_to_sip_for_7_days)
                getDetailsBinding().nameText.text = getString(R.string.daily_water_challenge)
                getDetailsBinding().durationText.text = buildDaysText(" ", getString(R.string.days))
                // The background read replaces the provisional duration once getChallengeTotalDays
                // returns; the text is set on Main because views may only change there.
                CoroutineScope(Dispatchers.Default).launch {
                    val totalDays = getChallengeTotalDays(challengeData?.uniqueId)
                    withContext(Dispatchers.Main) {
                        getDetailsBinding().durationText.text = "$totalDays ${getString(R.string.days)}"
                    }
                }
            }
            "w2" -> {
                getDetailsBinding().detailsText.text = getString(R.string.commit_to_avoiding_sugary_sodas_and_opt_for_water_instead)
                getDetailsBinding().nameText.text = getString(R.string.no_soda_challenge)
                getDetailsBinding().durationText.text = buildDaysText(" ", getString(R.string.days))
                CoroutineScope(Dispatchers.Default).launch {
                    val totalDays = getChallengeTotalDays(challengeData?.uniqueId)
                    withContext(Dispatchers.Main) {
                        getDetailsBinding().durationText.text = "$totalDays ${getString(R.string.days)}"
                    }
                }
            }
            "w3" -> {
                getDetailsBinding().detailsText.text = getString(R.string.drink_a_glass_of_water_before_each_meal_and_ensure_hydration)
                getDetailsBinding().nameText.text = getString(R.string.the_one_glass_before_meals_challenge)
                getDetailsBinding().durationText.text = buildDaysText(" ", getString(R.string.days))
                CoroutineScope(Dispatchers.Default).launch {
                    val totalDays = getChallengeTotalDays(challengeData?.uniqueId)
                    withContext(Dispatchers.Main) {
                        getDetailsBinding().durationText.text = "$totalDays ${getString(R.string.days)}"
                    }
                }
            }
            "w4" -> {
                getDetailsBinding().detailsText.text = getString(R.string.replace_one_daily_beverage_with_herbal_tea_for_a_week)
                getDetailsBinding().nameText.text = getString(R.string.herbal_tea_challenge)
                getDetailsBinding().durationText.text = buildDaysText(" ", getString(R.string.days))
                CoroutineScope(Dispatchers.Default).launch {
                    val totalDays = getChallengeTotalDays(challengeData?.uniqueId)
                    withContext(Dispatchers.Main) {
                        getDetailsBinding().durationText.text = "$totalDays ${getString(R.string.days)}"
                    }
                }
            }
            else -> {
                // activity is null once the fragment is detached, and the details text then keeps
                // whatever it showed before.
                activity?.let { activity ->
                    getDetailsBinding().detailsText.text = q_2.getChallengeTitle(activity, challengeData?.name.toString())
                }
                // For challengeDays "7 Days" the middle part is 7. It sits between the steps text
                // with its label and the days-challenge label.
                getDetailsBinding().nameText.text =
                    "${challengeData?.challengeSteps} ${getString(R.string.steps)} x ${
                        challengeData?.challengeDays?.filter { it.isDigit() }
                    } ${getString(R.string.days_challenge)}"
                getDetailsBinding().durationText.text = buildDaysText(" ", getString(R.string.days))
                CoroutineScope(Dispatchers.Default).launch {
                    val totalDays = getChallengeTotalDays(challengeData?.uniqueId)
                    withContext(Dispatchers.Main) {
                        getDetailsBinding().durationText.text = "$totalDays ${getString(R.string.days)}"
                    }
                }
            }
        }
    }

    /**
     * Keeps only the digits of challengeDays: "7 Days" with separator " " and suffix "days" gives
     * "7 days".
     */
    private fun buildDaysText(separator: String, suffix: String): String {
        return "${challengeData?.challengeDays?.filter { it.isDigit() }}$separator$suffix"
    }

    // Number of challenge days of a started challenge, taken from the digits of its days text
    internal suspend fun getChallengeTotalDays(uniqueId: String?): Int? {
        // A null id returns null without a database read.
        val model = if (uniqueId == null) {
            null
        } else {
            // Asks for the record under the "Started" status, the same status every lookup in this
            // class uses.
            getRepository().getChallengesDataByUniqueId(requireContext(), uniqueId, "Started")
        }
        // All digits in the days text are joined before parsing, so "14 Days" gives 14. A days
        // text with no digit makes toInt throw NumberFormatException.
        return model?.challengeDays?.filter { it.isDigit() }?.toInt()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentStartedChallengeBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is registered with the activity as its lifecycle owner, so it would outlive
        // this view; removing it here keeps back presses from reaching a destroyed view.
        if(::backPressedCallBack.isInitialized){
            backPressedCallBack.isEnabled = false
            backPressedCallBack.remove()
        }
        // A null token clears every pending post, which stops startOtherTimeLeftLoop and any
        // pending updateAlarm refresh.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            // Passes the activity and this fragment's name on each pause; onResume makes the
            // matching resume call.
            DateUtils.trackHomePause(it, "StartedChallengeFragment")
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            DateUtils.trackHomeResume(it,"StartedChallengeFragment")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("FAILED_TAGGG", " start challenge ")

        // Set up the onBackPressed callback
        backPressedCallBack =
            object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }

        // The owner is the activity, not viewLifecycleOwner, which is why onDestroyView removes
        // the callback by hand.
        activity?.let { it.onBackPressedDispatcher.addCallback(it, backPressedCallBack) }
        // There are two ways in: a full record in singleData, or only a uniqueId in the arguments,
        // which needs a database read before any layout can be chosen.
        if (args.singleData == null ) {
            Log.i("single_challenge_fragment", "args.single data is null")
            val uniqueId= arguments?.getString("uniqueId")
            previousDestination = arguments?.getString("PREVIOUS_NAV_DESTINATION")
            Log.i("single_challenge_fragment", "uniqueId when null data: $uniqueId")

            // Without a uniqueId nothing is bound and the screen stays empty.
            uniqueId?.let { uniqueId ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    challengeData = getRepository().getChallengesDataByUniqueId(requireContext(), uniqueId, "Started")
                    withContext(Dispatchers.Main) {
                        // Each bind method inflates its own ViewStub, and a ViewStub can be
                        // inflated only once, so each view creation must call exactly one bind
                        // method.
                        when (uniqueId) {
                            "w1" -> bindWaterView()
                            "w2", "w3", "w4" -> bindOtherWaterView()
                            else -> bindStepsView()
                        }
                        // Logged on every view creation, including returns to this screen, not
                        // only when a challenge is started.
                        logChallengeStarted(uniqueId)
                    }
                }
            }
        } else {
            Log.i("single_challenge_fragment", "args.singleData is not null")
            // The passed record is used as given; bindOtherWaterView and bindWaterView still
            // re-read the Started record for their chart dates.
            challengeData = args.singleData
            previousDestination =arguments?.getString("PREVIOUS_NAV_DESTINATION")
            Log.d("PREV_DEST_TAG", "onViewCreated: prev destination is $previousDestination")
            Log.i("single_challenge_fragment", "cardData: $challengeData")

            when(challengeData?.uniqueId){
                "w1"->{
                    Log.i("TAG", "Show Water Challenges")
                    bindWaterView()
                }
                "w2", "w3", "w4" ->{
                    Log.i("TAG", "Show Other Water Challenges")
                    bindOtherWaterView()

                }
                else ->{
                    Log.i("TAG", "Show Steps Challenges")
                    bindStepsView()

                }
            }

            // toString turns a null id into "null", which matches no branch of
            // logChallengeStarted, so nothing is logged.
            logChallengeStarted(challengeData?.uniqueId.toString())

        }

        activity?.let {
            // Only HomeActivity tracks the current fragment; any other host is left alone.
            if (it is HomeActivity)
                it.setCurrentFragment("StartedChallengeFragment")
        }
    }

    internal fun handleBackPress() {
        Log.i("FAILED_TAGGG", " here in overrided function ")
        // This code will be called when the back press callback fires
        val status = getStatusChecker().getStatus(challengeData?.uniqueId.toString())
        Log.d("PREV_DEST_TAG", "fragmentBackFunctionality before started: previous destination: $previousDestination and status $status and current destination: home_fragment")
        try {
            Log.d("PREV_DEST_TAG", "fragmentBackFunctionality started: previous destination: $previousDestination and current destination: home_fragment")

            // These three statuses go back to a list screen; any other status goes back to the
            // single-challenge screen.
            if (status == "Started" || status == "Stopped" ||  status == "Left") {
                val currentDestination = findNavController().currentDestination
                // This check keeps a late callback from popping a second time after navigation has
                // already left this fragment.
                if (currentDestination != null && currentDestination.id == R.id.startedChallengeFragment) {
                    // Handle fragment transition logic
                    if(previousDestination == "home_fragment"){
                        // inclusive false keeps home_menu itself on the stack and pops everything
                        // above it.
                        findNavController().popBackStack(R.id.home_menu , false)
                        return
                    }
                    findNavController().popBackStack(R.id.challengesFragment, false)
                }
                return
            }
            // For any other status, it pops back to singleChallengeFragment only while this
            // fragment is the current destination.
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.startedChallengeFragment)
                findNavController().popBackStack(R.id.singleChallengeFragment, false)
        } catch (e: IllegalArgumentException) {
            // findNavController throws IllegalStateException when the fragment has no
            // NavController. Both exceptions are printed, and the back press is consumed without
            // navigating.
            println("IllegalArgumentException: $e")
        } catch (e: IllegalStateException) {
            println("IllegalStateException: $e")
        }
    }

    internal fun logChallengeLeft(challengeId: String){
        activity?.let {
            if (it is HomeActivity)
                // Ids outside this table log nothing; b3 and p2 share one event name, as do b1 and
                // p5.
                when(challengeId){
                    "b1"->it.logEvent("5K_steps_challenge_leave_clicked")
                    "b2"->it.logEvent("3K_steps_challenge_leave_clicked")
                    "b3"->it.logEvent("10K_steps_challenge_leave_clicked")
                    "b4"->it.logEvent("8K_steps_challenge_leave_clicked")
                    "b5"->it.logEvent("2.5K_steps_challenge_leave_clicked")
                    "b6"->it.logEvent("15K_steps_challenge_leave_clicked")

                    "p1"->it.logEvent("6K_steps_challenge_leave_clicked")
                    "p2"->it.logEvent("10K_steps_challenge_leave_clicked")
                    "p3"->it.logEvent("20K_steps_challenge_leave_clicked")
                    "p4"->it.logEvent("16K_steps_challenge_leave_clicked")
                    "p5"->it.logEvent("5K_steps_challenge_leave_clicked")
                    "p6"->it.logEvent("30K_steps_challenge_leave_clicked")

                    "w1"->it.logEvent("GH_challenge_leave_clicked")
                    "w2"->it.logEvent("NS_challenge_leave_clicked")
                    "w3"->it.logEvent("BM_challenge_leave_clicked")
                    "w4"->it.logEvent("HT_challenge_leave_clicked")
                }
        }
    }

    fun logChallengeStarted(challengeId: String){
        activity?.let {
            if (it is HomeActivity)
                // Uses the same id table as logChallengeLeft, with the started event names.
                when(challengeId){
                    "b1"->it.logEvent("5K_steps_challenge_started")
                    "b2"->it.logEvent("3K_steps_challenge_started")
                    "b3"->it.logEvent("10K_steps_challenge_started")
                    "b4"->it.logEvent("8K_steps_challenge_started")
                    "b5"->it.logEvent("2.5K_steps_challenge_started")
                    "b6"->it.logEvent("15K_steps_challenge_started")

                    "p1"->it.logEvent("6K_steps_challenge_started")
                    "p2"->it.logEvent("10K_steps_challenge_started")
                    "p3"->it.logEvent("20K_steps_challenge_started")
                    "p4"->it.logEvent("16K_steps_challenge_started")
                    "p5"->it.logEvent("5K_steps_challenge_started")
                    "p6"->it.logEvent("30K_steps_challenge_started")

                    "w1"->it.logEvent("GH_challenge_started")
                    "w2"->it.logEvent("NS_challenge_started")
                    "w3"->it.logEvent("BM_challenge_started")
                    "w4"->it.logEvent("HT_challenge_started")
                }
        }    }

    internal fun showBottomSheet() {
        // The same sheet view is set as content on every call, after bindChallengeTexts has
        // refreshed its texts.
        getBottomSheet().setContentView(getDetailsBinding().root)
        getBottomSheet().show()
    }


    internal fun bindOtherWaterView() {
        // Inflating the stub replaces it in the layout, so this method must run at most once per
        // view.
        val otherWaterBinding = DistanceSample.bind(binding.otherWaterChallengeViewStub.inflate())

        activity?.let {
            // If challengeData is null by now, or activity is gone, no branch runs; only the chart
            // lookup and the listeners below are set.
            when(challengeData?.uniqueId){
                "w2"->{
                    otherWaterBinding.startedChallengeTitle.text = q_2.getChallengeTitle(it, challengeData?.name.toString())
                    otherWaterBinding.currentDateTxtStartedC.text = DateUtils.getTodayDate()
                    CoroutineScope(Dispatchers.Default).launch {
                        val totalDays = getChallengeTotalDays(challengeData?.uniqueId)
                        withContext(Dispatchers.Main) {
                            // The bar's maximum becomes the number of challenge days, so each
                            // marked day moves it one step; with no record the maximum stays as
                            // the layout sets it.
                            totalDays?.let { days -> otherWaterBinding.linearProgressDays.max = days }
                        }
                    }
                    // The end date comes from challengeData as it stands now; switching to Main
                    // makes the loop and its Handler posts start on the main thread.
                    var endDate = challengeData?.challengeProgressEndDate
                    CoroutineScope(Dispatchers.Default).launch {
                        withContext(Dispatchers.Main) {
                            endDate?.let { date -> startOtherTimeLeftLoop(date, otherWaterBinding) }
                        }
                    }
                    // Today's question, or its answer once given.
                    CoroutineScope(Dispatchers.IO).launch { challengeDayLoader(this@StartedChallengeFragment, otherWaterBinding) }
                }
                "w3"->{
                    otherWaterBinding.startedChallengeTitle.text = q_2.getChallengeTitle(it, challengeData?.name.toString())
                    otherWaterBinding.currentDateTxtStartedC.text = DateUtils.getTodayDate()
                    // Only w3 and w4 swap the two answer labels; w2 keeps the labels from the
                    // layout.
                    otherWaterBinding.yesTxt.text = getString(R.string.no)
                    otherWaterBinding.noTxt.text = getString(R.string.yes)
                    CoroutineScope(Dispatchers.Default).launch {
                        val totalDays = getChallengeTotalDays(challengeData?.uniqueId)
                        withContext(Dispatchers.Main) {
                            totalDays?.let { days -> otherWaterBinding.linearProgressDays.max = days }
                        }
                    }
                    var endDate = challengeData?.challengeProgressEndDate
                    CoroutineScope(Dispatchers.Default).launch {
                        withContext(Dispatchers.Main) {
                            endDate?.let { date -> startOtherTimeLeftLoop(date, otherWaterBinding) }
                        }
                    }
                    // Each id loads its day with its own helper on IO: challengeDayLoader for w2,
                    // StartedChallengeInitLoader for w3 and StartedChallengeLoadCoroutine2 for w4.
                    CoroutineScope(Dispatchers.IO).launch { StartedChallengeInitLoader(this@StartedChallengeFragment, otherWaterBinding) }
                }
                "w4"->{
                    otherWaterBinding.startedChallengeTitle.text = q_2.getChallengeTitle(it, challengeData?.name.toString())
                    otherWaterBinding.currentDateTxtStartedC.text = DateUtils.getTodayDate()
                    otherWaterBinding.yesTxt.text = getString(R.string.no)
                    otherWaterBinding.noTxt.text = getString(R.string.yes)
                    CoroutineScope(Dispatchers.Default).launch {
                        val totalDays = getChallengeTotalDays(challengeData?.uniqueId)
                        withContext(Dispatchers.Main) {
                            totalDays?.let { days -> otherWaterBinding.linearProgressDays.max = days }
                        }
                    }
                    var endDate = challengeData?.challengeProgressEndDate
                    CoroutineScope(Dispatchers.Default).launch {
                        withContext(Dispatchers.Main) {
                            endDate?.let { date -> startOtherTimeLeftLoop(date, otherWaterBinding) }
                        }
                    }
                    CoroutineScope(Dispatchers.IO).launch { StartedChallengeLoadCoroutine2(this@StartedChallengeFragment, otherWaterBinding).run() }
                }
            }

        }
        // A TextView scrolls as a marquee only while it is selected; this turns scrolling on for
        // the title when its layout uses marquee ellipsizing.
        otherWaterBinding.startedChallengeTitle.isSelected = true

        val uniqueId = challengeData?.uniqueId
        CoroutineScope(Dispatchers.Default).launch {
            // The dates come from a fresh Started lookup rather than from challengeData, and the
            // chart is built only when both dates are stored.
            val challenge = uniqueId?.let { getRepository().getChallengesDataByUniqueId(requireContext(), it, "Started") }
            val startDate = challenge?.challengeProgressStartDate
            val endDate = challenge?.challengeProgressEndDate
            if (startDate != null && endDate != null) {
                withContext(Dispatchers.Main) {
                    loadChallengeChart(startDate, endDate, otherWaterBinding)
                }
            }
        }

        otherWaterBinding.infoStartedChallenge.setOnClickListener {
            bindChallengeTexts()
            showBottomSheet()
        }

        otherWaterBinding.backArrowSingleChallenge.setOnClickListener {
            handleBackPress()
        }

        // Every bind method sets this again on the shared sheet binding; only one of them runs per
        // view, so there is one listener.
        getDetailsBinding().closeButton.setOnClickListener {
            getBottomSheet().dismiss()
        }

        // The leave flow is handed to StartedChallengeProvider with 6 here, 7 in the steps view
        // and 8 in the water view.
        otherWaterBinding.leaveBtnStartedChallenge.setOnClickAction {
            StartedChallengeProvider(this, 6)()
        }

        otherWaterBinding.seeMoreStartedChallenge.setOnClickListener {
            bindChallengeTexts()
            showBottomSheet()
        }

        // With the label swap above, the yes button is the failing answer for w2, w3 and w4 alike
        // (soda had, no water or tea): it records today with zero steps; the no button marks it done.
        otherWaterBinding.yesBtn.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch { startedChallengeResetCoroutine() }
        }

        otherWaterBinding.noBtn.setOnClickListener {
            // Runs on the main thread from the click and passes the activity; the id is "null"
            // when no record is loaded.
            getFirst().updateChallengeDaysState(challengeData?.uniqueId.toString(), requireActivity())
        }

        otherWaterBinding.nextDayArrow.setOnClickListener {
            // Aims at the x one past the rightmost visible day; false keeps the chart's
            // value-selected listener from firing.
            val barChart = otherWaterBinding.barChartChallenge
            barChart.highlightValue(
                barChart.highestVisibleX+1f,
                -1,
                false
            )
        }

        otherWaterBinding.previousDayArrow.setOnClickListener {
            // Mirrors the next-day arrow, aimed one before the leftmost visible day.
            val barChart = otherWaterBinding.barChartChallenge
            barChart.highlightValue(
                barChart.lowestVisibleX-1f,
                -1,
                false
            )
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun bindStepsView() {
        // The steps layout is inflated from its own stub, and as with the other views only once
        // per view.
        val stepsBinding = StepSample.bind(binding.stepsChallengeViewStub.inflate())
        // For steps "5k" and days "7 Days" the title reads "5k 7 Days" followed by the challenge
        // string.
        stepsBinding.startedChallengeTitle.text =
            "${challengeData?.challengeSteps} ${challengeData?.challengeDays} ${getString(R.string.challenge)}"


        // Shows today's date until updateStepsProgress writes its time text into the same view.
        stepsBinding.currentDateTxtStartedC.text = DateUtils.getTodayDate()

        stepsBinding.startedChallengeTitle.isSelected = true
        stepsBinding.targetSteps.isSelected = true


        activity?.let { activity ->
            Log.i("STARTED_TAG", "getLiveData: ${challengeData?.uniqueId}")
            challengeData?.uniqueId?.let { uniqueId ->
                val liveData = ChallengesDB.getDatabase(activity).challengeDataDao()
                    .getChallengesLiveData(uniqueId, "Started")
                // Observed with viewLifecycleOwner, so emissions stop when the view is destroyed.
                liveData.observe(viewLifecycleOwner) { challenges ->
                    // The query emits the list of rows that match: the started row of this id.
                    (challenges as List<*>).lastOrNull()?.let { challengeData = it as ChallengesDataModel }
                    // Each save of the challenge shows today's row of its days: the steps counted toward it today.
                    CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }).launch {
                        // The date key is the same getTodayDate string the screen shows as today,
                        // so the row and the header always name one day.
                        val today = getFirst().getChallengeDay(activity, DateUtils.getTodayDate(), uniqueId)
                        withContext(Dispatchers.Main) { updateCurrentDate(today, stepsBinding) }
                    }
                }
            }
        }
        CoroutineScope(Dispatchers.Default).launch {
            // Read once: the steps time left is painted here and not refreshed by a loop, unlike
            // in the yes/no view.
            val endDate = challengeData?.challengeProgressEndDate
            withContext(Dispatchers.Main) {
                // Passes the current time as startDate, so the shown time is what remains until
                // endDate.
                endDate?.let { updateTimeLeftSteps(System.currentTimeMillis(), it, stepsBinding) }
            }
        }

        Log.i(
            "STARTED_TAG",
            "init: ${challengeData?.uniqueId} and ${challengeData?.challengeDays} and ${challengeData?.challengeProgressStartDate} and ${challengeData?.challengeProgressEndDate}"
        )
        val uniqueId = challengeData?.uniqueId
        CoroutineScope(Dispatchers.Default).launch {
            // A day's target in steps: the challenge's steps text is in thousands ("5k Steps" is
            // 5000), as updateStepsProgress reads it; the days count (getChallengeTotalDays) starred
            // any day of five steps or more.
            val totalChallengeSteps = challengeData?.challengeSteps?.replace("[^\\d.]".toRegex(), "")
                ?.toDoubleOrNull()?.let { (it * 1000).toInt() }
            val startDate = challengeData?.challengeProgressStartDate
            val endDate = challengeData?.challengeProgressEndDate
            // Without both dates no chart is built.
            if (startDate != null && endDate != null) {
                withContext(Dispatchers.Main) {
                    setupStepsChart(startDate, endDate, stepsBinding, totalChallengeSteps)
                }
            }
        }

        stepsBinding.infoStartedChallenge.setOnClickListener {
            bindChallengeTexts()
            showBottomSheet()
        }

        stepsBinding.backArrowSingleChallenge.setOnClickListener {
            handleBackPress()
        }

        getDetailsBinding().closeButton.setOnClickListener {
            getBottomSheet().dismiss()
        }

        stepsBinding.leaveBtnStartedChallenge.setOnClickAction {
            StartedChallengeProvider(this, 7)()
        }

        stepsBinding.seeMoreStartedChallenge.setOnClickListener {
            bindChallengeTexts()
            showBottomSheet()
        }

        stepsBinding.nextDayArrow.setOnClickListener {
            val barChart = stepsBinding.barChartChallenge
            barChart.highlightValue(
                barChart.highestVisibleX+1f,
                -1,
                false
            )
        }

        stepsBinding.previousDayArrow.setOnClickListener {
            val barChart = stepsBinding.barChartChallenge
            barChart.highlightValue(
                barChart.lowestVisibleX-1f,
                -1,
                false
            )
        }

    }

    internal fun bindWaterView() {
        val waterBinding = CalorieSample.bind(binding.startedChallengeViewStub.inflate())
        // Assigned before any loader below is launched, because startedChallengeProgressCoroutine
        // reads this lateinit field.
        progressView = waterBinding.circularProgressIndicatorChallenges

        activity?.let {
            waterBinding.startedChallengeTitle.text = q_2.getChallengeTitle(it, challengeData?.name.toString())
        }
        waterBinding.currentDateTxtStartedC.text = DateUtils.getTodayDate()

        CoroutineScope(Dispatchers.Default).launch {
            val endDate = challengeData?.challengeProgressEndDate
            withContext(Dispatchers.Main) {
                // Painted once, with the time left from now.
                endDate?.let { updateTimeLeftWater(System.currentTimeMillis(), it, waterBinding) }
            }
        }

        val uniqueId = challengeData?.uniqueId
        CoroutineScope(Dispatchers.Default).launch {
            // Same fresh lookup as in bindOtherWaterView; the chart waits for both stored dates.
            val challenge = uniqueId?.let { getRepository().getChallengesDataByUniqueId(requireContext(), it, "Started") }
            val startDate = challenge?.challengeProgressStartDate
            val endDate = challenge?.challengeProgressEndDate
            if (startDate != null && endDate != null) {
                withContext(Dispatchers.Main) {
                    setupWaterChart(startDate, endDate, waterBinding)
                }
            }
        }

        CoroutineScope(Dispatchers.Default).launch {
            val totalDays = getChallengeTotalDays(uniqueId)
            withContext(Dispatchers.Main) {
                // The maximum is the number of challenge days, so the bar counts days marked.
                totalDays?.let { waterBinding.linearProgressDays.max = it }
            }
        }

        waterBinding.infoStartedChallenge.setOnClickListener {
            bindChallengeTexts()
            showBottomSheet()
        }

        waterBinding.backArrowSingleChallenge.setOnClickListener {
            handleBackPress()
        }

        getDetailsBinding().closeButton.setOnClickListener {
            getBottomSheet().dismiss()
        }

        waterBinding.leaveBtnStartedChallenge.setOnClickAction {
            StartedChallengeProvider(this, 8)()
        }

        waterBinding.seeMoreStartedChallenge.setOnClickListener {
            bindChallengeTexts()
            showBottomSheet()
        }

        waterBinding.blueWaterCard.setOnClickListener {
            // Tapping the card records the day's state for w1 through the same call the yes/no
            // view's no button uses.
            getFirst().updateChallengeDaysState(challengeData?.uniqueId.toString(), requireActivity())
        }

        waterBinding.nextDayArrow.setOnClickListener {
            val barChart = waterBinding.barChartChallenge
            barChart.highlightValue(
                barChart.highestVisibleX+1f,
                -1,
                false
            )
        }

        waterBinding.previousDayArrow.setOnClickListener {
            val barChart = waterBinding.barChartChallenge
            barChart.highlightValue(
                barChart.lowestVisibleX-1f,
                -1,
                false
            )
        }

        // The adapter is attached before StartedChallengeWaterLoader fills it, so its rows appear
        // as soon as they arrive.
        waterBinding.challengesRvWater.adapter = waterAdapter
        // Today's glass: its progress, the drink or done button and the time left.
        waterBinding.drinkWaterButton.setOnClickListener(StartedChallengeClickListener(this, waterBinding, 0))
        // This coroutine and the two below run concurrently, with no order among them.
        CoroutineScope(Dispatchers.IO).launch { initStartedChallenge(this@StartedChallengeFragment, waterBinding) }
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }).launch {
            StartedChallengeWaterLoader(this@StartedChallengeFragment).load()
        }
        CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }).launch {
            // Replaces challengeData with a fresh Started lookup; coroutines that read it earlier
            // saw the previous value.
            challengeData = getRepository().getChallengesDataByUniqueId(requireContext(), challengeData?.uniqueId.toString(), "Started")
        }
    }

    internal fun setupStepsChart(
        startProgressDate: Long,
        endProgressDate: Long,
        stepsBinding: StepSample,
        totalChallengeSteps: Int?
    ) {
        // daysName holds the day labels, daysEntry goes to the loader with them, and daysRange is
        // the number of days counted between the two dates.
        val daysName = DateUtils.getDateRangeStrings(startProgressDate, endProgressDate)
        Log.i("STARTED_TAG", "range days list: $daysName")
        val daysEntry = DateUtils.getDateRange(startProgressDate, endProgressDate)
        val daysRange = DateUtils.countDaysBetween(startProgressDate, endProgressDate)

        Log.i("STARTED_TAG", "day range: ${daysRange}")
        // Starts empty and is filled by the loader, not here.
        val barEntries = ArrayList<BarEntry>()
        // A new marker on every call, built with the same day labels the bars use.
        chartMarker = ChartMarkerView(
            requireContext(),
            R.layout.chart_marker_layout,
            daysName
        )


        Log.i(
            "STARTED_TAG",
            "total challenge steps: $totalChallengeSteps and rangeDaysList: $daysName and getShortDaysList: $daysEntry and daysRange: $daysRange"
        )
        CoroutineScope(Dispatchers.Default).launch {
            // One bar a day from the challenge's day rows (a zero bar for a day with none), handed
            // to the chart on the main thread after the last day.
            StartedChallengeBarEntriesCoroutine(daysRange, this@StartedChallengeFragment, totalChallengeSteps,
                barEntries, daysName, stepsBinding, daysEntry).run()
        }
    }

    internal fun setupWaterChart(
        startProgressDate: Long,
        endProgressDate: Long,
        waterBinding: CalorieSample
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        val daysName = DateUtils.getDateRangeStrings(startProgressDate, endProgressDate)
        Log.i("STARTED_TAG", "range days list: $daysName")
        val daysEntry = DateUtils.getDateRange(startProgressDate, endProgressDate)
        val daysRange = DateUtils.countDaysBetween(startProgressDate, endProgressDate)

        Log.i("STARTED_TAG", "day range: ${daysRange}")
        val barEntries = ArrayList<BarEntry>()
        chartMarker = ChartMarkerView(
            requireContext(),
            R.layout.water_chart_marker_layout,
            daysName
        )

        // The units fall back to "ml" when the record has none; setCurrentButton hands them to the
        // marker.
        val waterUnits = challengeData?.waterUnits ?: "ml"

        chartMarker?.setCurrentButton(waterUnits)

        // The exception handler prints failures instead of letting them reach the thread's
        // uncaught-exception handler.
        CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
            // One bar a day: a day done counts the glass's amount, a day without a row a zero bar.
            ChallengeChartLoader(daysRange, this@StartedChallengeFragment, daysName, barEntries, waterBinding,
                emptyList(), this).load()
        }
    }

    internal fun loadChallengeChart(startDate: Long, endDate: Long, otherWaterBinding: DistanceSample) {
        // The same three date-range values as the other chart setups, built from the dates read in
        // bindOtherWaterView.
        val rangeDaysList = DateUtils.getDateRangeStrings(startDate, endDate)
        Log.i("STARTED_TAG", "range days list: $rangeDaysList")
        val getShortDaysList = DateUtils.getDateRange(startDate, endDate)
        val daysRange = DateUtils.countDaysBetween(startDate, endDate)

        Log.i("STARTED_TAG", "day range: ${daysRange}")
        val barEntries = ArrayList<BarEntry>()
        chartMarker = ChartMarkerView(
            requireContext(),
            R.layout.chart_marker_layout,
            rangeDaysList
        )
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        // The same handler is also passed to the loader as an argument.
        CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
            // A bar a day from the challenge's day rows (1 for a day answered yes), then the chart.
            startedChallengeChartLoader(daysRange, rangeDaysList, this@StartedChallengeFragment, barEntries,
                otherWaterBinding, getShortDaysList, exceptionHandler)
        }
    }

    /** Refreshes the started record's end date, elapsed time and steps again after one update interval; onDestroyView ends it. */
    internal fun updateAlarm() {
        // Posts a single run. The runnable only launches refreshStartedChallenge on IO and does
        // not repost itself, so another refresh needs another updateAlarm call.
        handler.postDelayed({
            CoroutineScope(Dispatchers.IO).launch { refreshStartedChallenge(this@StartedChallengeFragment) }
        }, updateIntervalMs.toLong())
    }

    // Refreshes the time left of the other water challenges once per update interval
    internal fun startOtherTimeLeftLoop(endDate: Long, otherWaterBinding: DistanceSample) {
        // Each call paints once and posts exactly one next call, so one call keeps one loop going
        // until onDestroyView clears the handler; calling it twice would run two loops.
        updateTimeLeftOther(System.currentTimeMillis(), endDate, otherWaterBinding)
        handler.postDelayed({ startOtherTimeLeftLoop(endDate, otherWaterBinding) }, updateIntervalMs.toLong())
    }

    internal fun updateStepsProgress(
        totalStepsTravelled: Int,
        challengeTotalSteps: String,
        timeLeftCaloriesString: String,
        alreadyUpdated: Boolean,
        to: StepSample
    ) {
        // The day bar moves one step from its current value: alreadyUpdated adds one, otherwise
        // one is taken away.
        if (alreadyUpdated) {
            to.linearProgressDays.setProgress(to.linearProgressDays.progress + 1)
        } else {
            to.linearProgressDays.setProgress(to.linearProgressDays.progress - 1)
        }
        // Strips everything but digits and dots: "5k Steps" gives "5" and "1.5k" gives "1.5". The
        // result must parse, so a text without digits throws NumberFormatException.
        val numericPart = challengeTotalSteps.replace("[^\\d.]".toRegex(), "")
        Log.i("STARTED_TAG", "updateProgressUI numeric part: $numericPart")
        to.circularSteps.text = "${totalStepsTravelled}"
        // The shown target is that number in thousands: "5" becomes 5000 steps.
        to.targetSteps.text = "${((numericPart.toDouble() * 1000).toInt())} ${getString(R.string.steps)}"

        // An integer percent, truncated: 2999 steps of a 5000 target gives 299900 / 5000 = 59.
        val progress = (totalStepsTravelled * 100) / (numericPart.toDouble() * 1000).toInt()
        to.circularProgressIndicatorChallenges.setProgress(progress)
        // The date text view is reused for the time string.
        to.currentDateTxtStartedC.text = "${timeLeftCaloriesString}"
    }

    internal fun updateWaterProgress(
        totalStepsTravelled: Int,
        challengeTotalSteps: String,
        timeLeftCaloriesString: String,
        waterUnitsString: String,
        alreadyUpdated: Boolean,
        to: CalorieSample
    ) {
        // Update the UI progress
        if (alreadyUpdated) {
            // Moves the day bar one step, the same way updateStepsProgress does.
            to.linearProgressDays.setProgress(to.linearProgressDays.progress + 1)
        } else {
            to.linearProgressDays.setProgress(to.linearProgressDays.progress - 1)
        }

        to.circularSteps.text = "${totalStepsTravelled}"
        // Unlike the steps form, the target text is shown as given, followed by the units.
        to.targetSteps.text = "${challengeTotalSteps} $waterUnitsString"
        val progress =
            (totalStepsTravelled * 100) / (challengeTotalSteps.toInt())
        to.circularProgressIndicatorChallenges.setProgress(progress)
        to.currentDateTxtStartedC.text = "${timeLeftCaloriesString}"
    }

    /** The water challenge's circular progress, which startedChallengeProgressCoroutine sets. */
    internal lateinit var progressView: CircularProgressIndicator

    /** Sets the water challenge's progress to [progress]; a null one leaves it as it is. */
    internal suspend fun updateWaterProgress(progress: Float?) = startedChallengeProgressCoroutine(progress, this)

    internal fun updateCircularProgress(
        totalStepsTravelled: Int,
        challengeTotalSteps: Int,
        waterUnitsString: String,
        to: CalorieSample
    ) {
        // Update the UI progress
        to.circularSteps.text = "$totalStepsTravelled"
        // An integer target with the percent truncated: 750 of 2000 gives 37.
        val progress =
            (totalStepsTravelled * 100) / (challengeTotalSteps)
        to.circularProgressIndicatorChallenges.setProgress(progress)
        // The target and units are shown as given, e.g. "2000 ml".
        to.targetSteps.text = "$challengeTotalSteps $waterUnitsString"
        Log.i(
            "PROGRESS_WATER",
            "stepsTravelled: $totalStepsTravelled and progress ${to.circularProgressIndicatorChallenges.progress}"
        )


    }


    fun updateTimeLeftSteps(
        startDate: Long,
        endDate: Long,
        to: StepSample
    ) {

        // Calculate time difference

        val timeDifference = endDate - startDate
        Log.i(
            "STARTED_TAG",
            "calculateTimeDifference: $timeDifference and $startDate and $endDate"
        )

        // Extract days, hours and minutes
        val days = TimeUnit.MILLISECONDS.toDays(timeDifference)
        // Splits the difference into whole days, then hours and minutes of what is left, dropping
        // seconds: 2 days 5 hours 30 minutes 40 seconds gives 2, 5 and 30.
        val remainingAfterDays = timeDifference - TimeUnit.DAYS.toMillis(days)

        val hours = TimeUnit.MILLISECONDS.toHours(remainingAfterDays)
        val remainingAfterHours = remainingAfterDays - TimeUnit.HOURS.toMillis(hours)

        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingAfterHours)
        Log.i(
            "STARTED_TAG",
            "calculateTimeDifference: $days $hours $minutes"
        )
        // Format the time string
        if (minutes == 0L) {
            // With zero minutes left over, the hour is shown one lower and the minutes as 60: 1
            // day 3 hours 0 minutes reads 1, 2, 60.
            to.daysLeftTxt.setText(days.toString())
            to.hoursLeftTxt.setText((hours - 1).toString())
            to.minutesLeftTxt.setText(60.toString())

        } else {
            to.daysLeftTxt.setText(days.toString())
            to.hoursLeftTxt.setText(hours.toString())
            to.minutesLeftTxt.setText(minutes.toString())
        }
    }

    fun updateTimeLeftOther(
        startDate: Long,
        endDate: Long,
        to: DistanceSample
    ) {


        // The same breakdown as updateTimeLeftSteps, written to the yes/no view's fields;
        // startOtherTimeLeftLoop calls it once a minute with the current time.
        val timeDifference = endDate - startDate
        Log.i(
            "STARTED_TAG",
            "calculateTimeDifference: $timeDifference and $startDate and $endDate"
        )

        // Extract days, hours and minutes
        val days = TimeUnit.MILLISECONDS.toDays(timeDifference)
        val remainingAfterDays = timeDifference - TimeUnit.DAYS.toMillis(days)

        val hours = TimeUnit.MILLISECONDS.toHours(remainingAfterDays)
        val remainingAfterHours = remainingAfterDays - TimeUnit.HOURS.toMillis(hours)

        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingAfterHours)
        Log.i(
            "STARTED_TAG",
            "calculateTimeDifference: $days $hours $minutes"
        )
        if (minutes == 0L) {
            // The same zero-minute case: exactly 1 day 4 hours reads 1, 3, 60.
            to.daysLeftTxt.setText(days.toString())
            to.hoursLeftTxt.setText((hours - 1).toString())
            to.minutesLeftTxt.setText(60.toString())

        } else {
            to.daysLeftTxt.setText(days.toString())
            to.hoursLeftTxt.setText(hours.toString())
            to.minutesLeftTxt.setText(minutes.toString())
        }


    }

    fun updateTimeLeftWater(
        startDate: Long,
        endDate: Long,
        to: CalorieSample
    ) {

        // Calculate time difference

        val timeDifference = endDate - startDate
        // The same breakdown for the w1 view; bindWaterView calls it once with the current time.
        Log.i(
            "STARTED_TAG",
            "calculateTimeDifference: $timeDifference and $startDate and $endDate"
        )

        // Extract days, hours and minutes
        val days = TimeUnit.MILLISECONDS.toDays(timeDifference)
        val remainingAfterDays = timeDifference - TimeUnit.DAYS.toMillis(days)

        val hours = TimeUnit.MILLISECONDS.toHours(remainingAfterDays)
        val remainingAfterHours = remainingAfterDays - TimeUnit.HOURS.toMillis(hours)

        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingAfterHours)
        Log.i(
            "STARTED_TAG",
            "calculateTimeDifference: $days $hours $minutes"
        )
        // Format the time string

        if (minutes == 0L) {
            // The zero-minute case again: 6 days 12 hours exactly reads 6, 11, 60.
            to.daysLeftTxt.setText(days.toString())
            to.hoursLeftTxt.setText((hours - 1).toString())
            to.minutesLeftTxt.setText(60.toString())

        } else {
            to.daysLeftTxt.setText(days.toString())
            to.hoursLeftTxt.setText(hours.toString())
            to.minutesLeftTxt.setText(minutes.toString())
        }
    }


}
