/*
 * Logs a started step challenge's targets and draws its steps chart between the stored start and
 * end dates. It then shows the time left and posts a timer task in mode 0.
 */
package app.challenges2

import android.util.Log
import app.binding.StepSample
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment

/**
 * Manages logging, chart updates and progress tracking.
 */
internal suspend fun StartedChallengeFragment.logChallengeSteps(
    challenge: ChallengesDataModel?,
    selectedSteps: String?,
    binding: StepSample
) {
    Log.i("STARTED_TAG", "challenge steps: ${challenge?.challengeSteps}")
    Log.i("STARTED_TAG", "challenge steps int: $selectedSteps")
    // The selected value is in thousands, so "2.5" gives 2500 steps; a non-numeric string throws.
    val initSteps = selectedSteps?.toDouble()?.times(1000)?.toInt()
    Log.i("STARTED_TAG", "init: $initSteps and ${challenge?.challengeSteps}  ${challenge?.challengeProgressStartDate} and ${challenge?.challengeProgressEndDate}")

    // Both dates must parse as Long, and the chart is skipped when either one is missing.
    if (challenge != null && challenge.challengeProgressStartDate != null && challenge.challengeProgressEndDate != null) {
        setupStepsChart(
            challenge.challengeProgressStartDate!!.toLong(),
            challenge.challengeProgressEndDate!!.toLong(),
            binding,
            initSteps
        )
    }

    if (challenge?.challengeProgressStartDate != null && challenge.challengeProgressEndDate != null) {
        val currentTime = System.currentTimeMillis()
        val endDate = challenge.challengeProgressEndDate?.toLong() ?: 0L
        updateTimeLeftSteps(currentTime, endDate, binding)
        // The task is posted once here and first runs after updateIntervalMs.
        handler.postDelayed(ChallengeTimerTask(this, endDate, binding, 0), updateIntervalMs.toLong())
    }
}
