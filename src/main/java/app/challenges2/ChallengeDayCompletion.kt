/*
 * Marks today's day record of the "w1" challenge as completed and adds one water entry to the
 * started "w1" challenge record, saving both through the fragment's repository. It then draws the
 * water chart and hands the updated records to WaterProgressUiCoroutine on the main dispatcher.
 * The repository writes run in the caller's context, and only the final UI step switches to Main.
 */
package app.challenges2

import kotlin.jvm.internal.DateUtils

import android.util.Log
import app.binding.CalorieSample
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun challengeDayCompletion(
    fragment: StartedChallengeFragment,
    callback: CalorieSample
) {
    var model: ChallengesDataModel?
    val date = DateUtils.getTodayDate()
    val dayModel = fragment.getRepository().getDayModel(
        fragment.requireContext(),
        date,
        uniqueId = "w1"
    ) ?: return
    dayModel.daySteps = 1
    dayModel.isCompletedByUser = true
    fragment.getRepository().updateChallengeDays2(fragment.requireContext(), dayModel)
    // If no started record exists, the call ends here, but today's day record has already been
    // saved as completed.
    model = fragment.getRepository().getChallengeData(fragment.requireContext(), "w1", "Started") ?: return
    Log.i("STARTED_TAG", "data: $model")
    model = model.apply {
        // Adds the water amount to the progress steps and one to the water progress
        val newWaterProgress = (waterProgress ?: 0) + 1
        // The water amount is added to the current progress steps. For example, steps "300" and
        // amount 250 give "550".
        challengeProgressSteps = waterAmount?.let { amount ->
            challengeProgressSteps?.let { steps -> steps.toInt() + amount.toInt() }
        }.toString()
        waterProgress = newWaterProgress
    }
    val updatedModel = model
    fragment.getRepository().updateChallengeData(
        fragment.requireContext(),
        updatedModel
    )

    val startDate = model.challengeProgressStartDate
    val endDate = model.challengeProgressEndDate

    // The chart is drawn only when both progress dates are stored. They are millisecond timestamps
    // kept as strings and parsed with toLong.
    if (startDate != null && endDate != null) {
        fragment.setupWaterChart(startDate.toLong(), endDate.toLong(), callback)
    }
    return withContext(Dispatchers.Main) {
        WaterProgressUiCoroutine(
            callback,
            dayModel,
            model,
            fragment
        ).update()
    }
}
