/*
 * Runs the screen shown for a failed challenge: it inflates ChallengeSheetBinding, hands view
 * setup to failedChallengeViewCoroutine on the main thread, and turns the system back press into a
 * status change plus navigation. Back handling marks the challenge "Left" through
 * ChallengeStatusStore, using challengeId first and challengeModel's uniqueId second, then pops to
 * the home menu or the challenges list depending on previousDestination. When the view is
 * destroyed, and saveOnDestroy is still true, a background coroutine calls stopChallengeCoroutine
 * for challengeId, and the back callback is removed. The state fields are internal, so other code
 * in the module that receives this fragment can read and set them.
 */
package com.example.pedometer.ui.fragments.challenges

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.pedometer.models.ChallengesDataModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.repository.ChallengeDataHelper
import app.repository.ChartMarkerView
import app.repository.HealthResources
import app.challenge.sync.stopChallengeCoroutine
import app.binding.ChallengeSheetBinding
import app.binding.ShortChallengeSheetBinding
import app.binding.ButtonPairBinding
import java.util.Calendar
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import q1.ReportLambda
import app.prefs.ChallengeStatusStore
import app.challenges2.failedChallengeViewCoroutine

class FailedChallengeFragment : Fragment() {

    /**
     * Lazy, so requireContext runs on first use rather than at construction, when no context is
     * attached yet and it would throw.
     */
    internal val repository by lazy {
        return@lazy HealthResources(requireContext(), requireContext().resources)
    }
    /**
     * Checked before challengeModel's uniqueId on back press, and the only id onDestroyView uses
     * to stop the challenge.
     */
    internal var challengeId: String? = null
    internal var markerView: ChartMarkerView? = null
    internal var challengeModel: ChallengesDataModel? = null
    private lateinit var backPressedCallBack: OnBackPressedCallback
    /**
     * Built on the activity with the SheetDialog style; it is created only when first read.
     */
    internal val itemsHelper by lazy { return@lazy BottomSheetDialog(requireActivity(), R.style.SheetDialog) }

    internal val bottomSheet by lazy { return@lazy BottomSheetDialog(requireActivity()) }
    internal val dataViewModel by lazy {
        return@lazy ShortChallengeSheetBinding.inflate(layoutInflater)
    }
    internal val buttonPairBinding by lazy { ButtonPairBinding.inflate(layoutInflater) }
    private val shortSheetBinding by lazy {
        return@lazy ShortChallengeSheetBinding.inflate(layoutInflater)
    }

    internal val sheetsHelper by lazy {
        return@lazy ChallengeDataHelper(requireContext())

    }
    internal val tracker by lazy { ChallengeStatusStore(requireContext()) }
    private val navigationHelper by lazy {
        return@lazy findNavController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    internal val dispatcher = ReportLambda(12)
    internal val binding by lazy { ChallengeSheetBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        Log.i("FAILED_TAGGG", " start challenge ")
        // Enabled from the start, so back presses come here instead of the default pop. It is
        // registered against the activity's lifecycle, which lasts longer than this view, so
        // onDestroyView must disable and remove it.
        backPressedCallBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressFunctionality()
            }
        }
        activity?.let {
            it.onBackPressedDispatcher.addCallback(it, backPressedCallBack)
        }
        return binding.root
    }


    internal fun backPressFunctionality() {
        // The status is written before any navigation. With neither challengeId nor a model
        // uniqueId, nothing is recorded and navigation still runs.
        challengeId?.let { tracker.updateChallengeStatus(it, "Left") } ?: run {
            this.challengeModel?.uniqueId?.let {
                tracker.updateChallengeStatus(it, "Left")
            }
        }
        try {
            Log.d(
                "PREV_DEST_TAG",
                "backPressFunctionality: failed fragment previous destination: $previousDestination and nav destination: home_fragment"
            )
            // Only the exact value "home_fragment" returns to the home menu. The default empty
            // previousDestination goes to the challenges list; false keeps that target destination
            // on the stack.
            if (previousDestination == "home_fragment") {
                findNavController().popBackStack(R.id.home_menu, false)
            } else {
                findNavController().popBackStack(R.id.challengesFragment, false)
            }

            findNavController().popBackStack(R.id.challengesFragment, false)
        } catch (e: IllegalStateException) {
            Log.i("FAILED_TAG", "restartSheetListeners: $e")
        } catch (e: IllegalArgumentException) {
            Log.i("FAILED_TAG", "restartSheetListeners: $e")
        }
    }

    // Moves the start date forward by the given days, keeping the current time of day.
    internal fun calculateEndDate(startMillis: Long, days: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startMillis
        val now = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, now.get(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, now.get(Calendar.SECOND))
        calendar.set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND))
        // The start's time of day was already replaced by now's, so a start at 08:00 with now at
        // 14:25:10.500 and days 3 gives three calendar days later at 14:25:10.500. Adding to
        // DAY_OF_MONTH carries into the next month or year.
        calendar.add(Calendar.DAY_OF_MONTH, days)
        calendar.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, now.get(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, now.get(Calendar.SECOND))
        calendar.set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND))
        Log.i("single_challenge_fragment", "calculateEndDate: ${calendar.timeInMillis}")
        return calendar.timeInMillis
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selection is what lets a marquee-ellipsized TextView scroll.
        binding.nameText.isSelected = true

        // The fragment itself is passed, so the coroutine can reach the bindings, helpers and
        // internal state above.
        CoroutineScope(Dispatchers.Main).launch { failedChallengeViewCoroutine(this@FailedChallengeFragment) }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Compared only against "home_fragment" in backPressFunctionality.
     */
    internal var previousDestination: String = ""
    /**
     * Setting this to false stops onDestroyView from launching stopChallengeCoroutine.
     */
    internal var saveOnDestroy: Boolean = true
    override fun onDestroyView() {
        super.onDestroyView()
        if (saveOnDestroy) {
            challengeId?.let {
                activity?.let { ctx ->
                    val sheetsHelper = ChallengeDataHelper(ctx)
                    val statusTracker = ChallengeStatusStore(ctx)
                    CoroutineScope(Dispatchers.IO + ReportLambda(2)).launch {
                        stopChallengeCoroutine(
                            it,
                            sheetsHelper,
                            ctx,
                            statusTracker
                        )
                    }
                }
            }
        }
        Log.i("FAILED_TAG", "onPause: end ")
        // The callback is assigned only in onCreateView; without this check, a view destroyed
        // before that assignment would make the lateinit access throw.
        if (::backPressedCallBack.isInitialized) {
            backPressedCallBack.isEnabled = false
            backPressedCallBack.remove()
        }

    }

    override fun onPause() {
        super.onPause()
        Log.i("STATE_CHECK", "onPause: start ")

        activity?.let {
            // Reports the pause and the resume under the same screen name,
            // "FailedChallengesFragment".
            DateUtils.trackHomePause(it, "FailedChallengesFragment")
        }

    }


    override fun onResume() {
        super.onResume()

        activity?.let {
            DateUtils.trackHomeResume(it, "FailedChallengesFragment")
        }
    }
}
