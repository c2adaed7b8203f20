/*
 * Restarts a failed challenge. It reads the stored challenge row and day record by id and makes
 * copies reset to a fresh "Started" state. It then clears the step counter service's values for
 * that id, writes both records back, re-reads the row and hands it to restartSheetListeners. Only
 * that last call switches to Dispatchers.Main, and the storage work runs in the caller's context.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.WindowUtils

suspend fun sendFailedChallenge(fragment: FailedChallengeFragment) {
    // A null challengeId leaves this null, so currentChallenge is null and the function returns at
    // the guard below before any reset.
    val currentChallengeList = fragment.challengeId?.let { id ->
        fragment.sheetsHelper.getAllChallengeDataByUniqueId2(fragment.requireContext(), id)
    }
    val currentChallenge = currentChallengeList?.firstOrNull()

    // Both branches reset steps to "0", set the start to now and clear the completed and
    // acknowledged flags, and only "w1" also zeroes waterProgress. The end date keeps just the
    // digits of challengeDays, so "30 days" gives 30 and calls calculateEndDate(now, 30).
    val completedChallengeData = if (fragment.challengeId == "w1") {
        currentChallenge?.copy(
            challengeStatus = "Started",
            challengeProgressSteps = "0",
            challengeProgressStartDate = System.currentTimeMillis(),
            challengeProgressEndDate = fragment.challengeModel?.challengeDays?.filter { it.isDigit() }?.toInt()?.let { days ->
                fragment.calculateEndDate(System.currentTimeMillis(), days)
            },
            isChallengeCompleted = false,
            waterProgress = 0,
            userAcknowledged = false
        )
    } else {
        currentChallenge?.copy(
            challengeStatus = "Started",
            challengeProgressSteps = "0",
            challengeProgressStartDate = System.currentTimeMillis(),
            challengeProgressEndDate = fragment.challengeModel?.challengeDays?.filter { it.isDigit() }?.toInt()?.let { days ->
                fragment.calculateEndDate(System.currentTimeMillis(), days)
            },
            isChallengeCompleted = false,
            userAcknowledged = false
        )
    }

    val allChallengeFlag = fragment.challengeId?.let { uniqueId ->
        fragment.sheetsHelper.getChallengeDaysWithUniqueId2(fragment.requireContext(), uniqueId)
    }

    // without stored challenge data there is nothing to restart
    if (currentChallenge == null) return

    // isCompletedByUser becomes false only when it already had a value, and stays null otherwise.
    val updateResetChallengeFlag = allChallengeFlag?.let {
        val date = DateUtils.getTodayDate()
        it.copy(
            currentDate = date,
            isCompletedByUser = if (it.isCompletedByUser != null) false else it.isCompletedByUser
        )
    }

    // Each service collection goes to WindowUtils.reset with 0 and this id, and a null service
    // instance or null collection skips that call.
    fragment.challengeId?.let {
        // clear service values
        StepCounterService.instance?.resetUniqueIdChallengeSteps(it)
        Log.i("FAILED_TAG", "challenge status: ${fragment.tracker.getStatus(fragment.challengeId!!)}")
        Log.i(
            "FAILED_TAG",
            "previous step counts: ${StepCounterService.instance?.previousStepCounts} and unique id: $it"
        )

        StepCounterService.instance?.previousStepCounts?.let { stepCount ->
            WindowUtils.reset(0, stepCount, it)
        }

        StepCounterService.instance?.challengeProgress?.let { stepCount ->
            WindowUtils.reset(0, stepCount, it)
        }

        StepCounterService.instance?.challengeStepCounts?.let { stepCount ->
            WindowUtils.reset(0, stepCount, it)
        }

        StepCounterService.instance?.uniqueIdStepCounts?.let { stepCount ->
            WindowUtils.reset(0, stepCount, it)
        }

        StepCounterService.instance?.challengeDaySteps?.let { stepCount ->
            WindowUtils.reset(0, stepCount, it)
        }

        StepCounterService.instance?.challengeStepsBase?.let { stepCount ->
            WindowUtils.reset(0, stepCount, it)
        }

        // The row is written before the day record, and the day record is written only when a row
        // copy exists; both writes happen before the re-read below.
        completedChallengeData?.let { data ->
            Log.i("FAILED_TAG", "challenge data model: $data")
            fragment.sheetsHelper.updateChallengeData(fragment.requireContext(), data)
            updateResetChallengeFlag?.let { flag ->
                fragment.sheetsHelper.updateChallengeDays2(fragment.requireContext(), flag)
            }
        }
    }

    // Read back from storage after the writes, so the listeners get the stored state rather than
    // the local copy.
    val startedChallengeData = fragment.challengeId?.let { id ->
        fragment.sheetsHelper.getChallengeDataByUniqueId2(fragment.requireContext(), id)
    }
    Log.i("FAILED_TAG", "data to send: $startedChallengeData")
    withContext(Dispatchers.Main) {
        fragment.restartSheetListeners(startedChallengeData)
    }
}
