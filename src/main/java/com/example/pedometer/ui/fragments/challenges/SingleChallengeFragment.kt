/*
 * Runs the detail screen for one challenge: onCreate sets up the status store, onCreateView binds
 * the layout, and onViewCreated launches initSingleChallenge in the fragment's lifecycleScope.
 * Several members are lazy, so their dialogs and helpers are built on first use, and the restart
 * dialog's Yes goes back through SingleChallengeLazyFactory. When a challenge is saved,
 * dbInsertion reads the day count from challengeModel, computes start, end and update times, and
 * hands everything to syncSingleChallenge on an IO coroutine. The companion also holds a
 * suspending wrapper that inserts challenge days and a local broadcast that carries the
 * challenge's uniqueId.
 */
package com.example.pedometer.ui.fragments.challenges

import android.app.ForegroundServiceStartNotAllowedException
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.ChallengesModel
import com.example.pedometer.services.StepCounterService
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.repository.ChallengeDataHelper
import app.binding.ChallengeDetailsSheetBinding
import app.binding.FragmentSingleChallengeBinding
import java.io.IOException
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastHelper
import app.prefs.ChallengeStatusStore
import app.challenges2.ChallengeDaysInserter
import app.challenges2.SingleChallengeFragmentArgs
import app.challenges2.SingleChallengeLazyFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.challenges2.initSingleChallenge
import app.challenges2.syncSingleChallenge

class SingleChallengeFragment : Fragment() {


    internal val sheetsHelper by lazy {
        return@lazy ChallengeDataHelper(requireContext())

    }
    /**
     * The arguments are read on first access; navArgs throws if the fragment was started without
     * an arguments bundle.
     */
    internal val args: SingleChallengeFragmentArgs by navArgs()
    /**
     * A Lazy whose initializer is the factory itself, so nothing is built until .value is read.
     */
    internal val dataSource = lazy(SingleChallengeLazyFactory(this, 4))

    internal val detailsBinding by lazy {
        return@lazy ChallengeDetailsSheetBinding.inflate(layoutInflater)
    }

    internal var challengeModel: ChallengesDataModel? = null

    /**
     * The factory's result is cast when .value is first read; a result that is not a
     * BottomSheetDialog throws ClassCastException there.
     */
    internal val itemsHelper = lazy { SingleChallengeLazyFactory(this, 1)() as BottomSheetDialog }
    /**
     * Taken when the fragment object is constructed, before any view exists. dbInsertion turns it
     * into the Date passed to syncSingleChallenge.
     */
    internal val createdAtMillis = System.currentTimeMillis()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The context is attached by onCreate, so requireContext is usable here. Anything that
        // touches analytics must run after this point.
        analytics = ChallengeStatusStore(requireContext())
    }

    /**
     * Assigned in onCreateView. headerBinding, dbInsertion's helpers and anything else that reads
     * it before that point throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentSingleChallengeBinding
    internal lateinit var analytics: ChallengeStatusStore
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The layout is inflated against the container without attaching it, then bind looks up
        // the child views on that root.
        val view = inflater.inflate(R.layout.fragment_single_challenge, container, false)

        binding = FragmentSingleChallengeBinding.bind(view)
        return binding.root
    }


    override fun onPause() {
        super.onPause()
        activity?.let {
            DateUtils.trackHomePause(it, "SingleChallengeFragment")
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            DateUtils.trackHomeResume(it, "SingleChallengeFragment")
        }
    }


    internal fun startStepCounterService() {
        activity?.let { activity ->
            if (Build.VERSION.SDK_INT > 31) {
                try {
                    activity.startForegroundService(
                        Intent(
                            activity, StepCounterService::class.java
                        )
                    )
                } catch (e: ForegroundServiceStartNotAllowedException) {
                    Log.i("TAG_SERVICE_STATUS", "startStepCounterService: $e")
                }
            } else {
                try {
                    activity.startService(
                        Intent(
                            activity, StepCounterService::class.java
                        )
                    )
                } catch (e: Exception) {
                    Log.i(
                        "TAG_SERVICE_STATUS", "startStepCounterService: $e"
                    )
                }
            }

        }
    }

    // Moves the start date forward by the given days, keeping the current time of day.
    fun calculateEndDate(days: Int, startMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startMillis
        val now = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, now.get(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, now.get(Calendar.SECOND))
        calendar.set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND))
        // Same arithmetic as FailedChallengeFragment.calculateEndDate but with days first: days 30
        // gives thirty calendar days after the start date, at the current clock time.
        calendar.add(Calendar.DAY_OF_MONTH, days)
        calendar.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, now.get(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, now.get(Calendar.SECOND))
        calendar.set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND))
        Log.i("single_challenge_fragment", "calculateEndDate: ${calendar.timeInMillis}")
        return calendar.timeInMillis
    }


    /** Leaves this screen for the one below it (exit, close, header back and system back). */
    internal fun dismissFragment() {
        // When there is nothing to pop this returns false and the screen stays open; no exception
        // is thrown.
        findNavController().popBackStack()
    }

    /** The top row of this screen; its back button is the close button. */
    internal class HeaderBinding(val backBtn: View)

    /**
     * A new wrapper is made on every call, and binding must already be assigned.
     */
    internal fun headerBinding() = HeaderBinding(binding.closeBtn)

    /** Asks before starting the challenge over; Yes runs the start action again. */
    internal fun quitForRestartDialogueBox() {
        /**
         * No passes a null listener, so it only closes the dialog.
         */
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.challenges_restart)
            .setPositiveButton(R.string.yes) { _, _ -> SingleChallengeLazyFactory(this, 3)() }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.seeMoreSCTxt.isSelected = true
        // lifecycleScope is tied to the fragment, not to the view, so this job is cancelled only
        // when the fragment is destroyed.
        lifecycleScope.launch { initSingleChallenge() }
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
       suspend fun runInsertion(
            challengeCode: Int,
            createdAt: Long,
            endDate: Long,
            fragment: SingleChallengeFragment,
            uniqueIDMine: String
        ) {

            // coroutineScope returns only after insert and any coroutines it starts in this scope
            // have finished, and any exception they throw reaches the caller.
            coroutineScope {
                ChallengeDaysInserter(
                    challengeCode,
                    createdAt,
                    endDate,
                    fragment,
                    uniqueIDMine
                ).insert()
            }
        }


        fun sendChallengeBroadcast(fragment: SingleChallengeFragment) {
            // Only receivers registered with LocalBroadcastManager in this process get it. A null
            // challengeModel or uniqueId sends the extra as null, and requireContext throws if the
            // fragment is detached.
            Intent("com.funsol.pedometer.challenges").apply {
                putExtra("uniqueIdChallenge", fragment.challengeModel?.uniqueId)
                LocalBroadcastHelper.getInstance(fragment.requireContext())
                    .sendBroadcast(this)
            }
        }

        /**
         * Declared as an extension inside the companion, so it can be called as a member from
         * within SingleChallengeFragment code.
         */
        @Throws(IOException::class)
        fun SingleChallengeFragment.dbInsertion(
            model: ChallengesDataModel
        ) {
            Log.i(
                "single_challenge_fragment",
                "dbInsertion: ${challengeModel?.uniqueId}"
            )
            val challengeList = listOf(model)
            val startDate = System.currentTimeMillis()
            var endDate = System.currentTimeMillis()
            // The day count is taken from the fragment's challengeModel, not from the model
            // parameter, by keeping only its digits: "30 Days" gives 30. A null model or
            // challengeDays fails at !!, and a value with no digits makes toInt throw
            // NumberFormatException.
            endDate = calculateEndDate(
                challengeModel?.challengeDays?.filter {
                    it.isDigit()
                }!!.toInt(), endDate
            )
            val updatedAt = System.currentTimeMillis()
            val challengesModelDetails = ChallengesModel(
                startDate, endDate, updatedAt
            )
            // This repeats the same digit filter, so totalDays matches the count used for the end
            // date.
            val totalDays = challengeModel?.challengeDays?.filter {
                it.isDigit()
            }!!.toInt()
            val daysModel = ChallengeDaysModel(
                1,
                0,
                challengeModel?.uniqueId,
                DateUtils.getTodayDate(),
                totalDays
            )


            val current = Date(
                createdAtMillis
            )
            println("date: $current")
            // The save runs in a standalone IO scope, so dbInsertion returns before
            // syncSingleChallenge finishes and its caller never sees a sync failure.
            CoroutineScope(Dispatchers.IO).launch {
                syncSingleChallenge(
                    current,
                    challengeList,
                    this@dbInsertion,
                    challengesModelDetails,
                    model,
                    daysModel,
                    totalDays
                )
            }
        }

    }
}
