package app.challenges2

import android.util.Log
import android.view.View
import app.binding.CalorieSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.WaterChallengeModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * Switches the water controls and the completed button, then shows the completed-for-today texts
 * and fills the water adapter and progress from challengeData.
 */
class WaterProgressUiCoroutine(
    private val binding: CalorieSample,
    private val challengeDays: ChallengeDaysModel,
    private val challengeData: ChallengesDataModel,
    private val fragment: StartedChallengeFragment
) {
    fun update() {
        // The completed state always hides the water controls and shows the completed button,
        // so repeated calls leave the same state.
        binding.waterControls.visibility = View.GONE
        binding.completedButton.visibility = View.VISIBLE
        binding.completedButton.text = fragment.getString(R.string.completed_for_today)
        binding.statusText.text =
            fragment.getString(R.string.come_back_tomorrow_to_continue_the_challenge)
        val waterGoal = challengeData.waterGoal
        val waterQuantity = challengeData.waterAmount
        if (waterQuantity != null && waterGoal != null) {
            // Progress is only pushed when amount, goal and units are all non-null; waterQuantity
            // (the glass size) is passed as both of the first two amount arguments, as in
            // setupChallengeSteps, so a finished day fills the circle; waterGoal counts glasses.
            challengeData.waterUnits?.let { waterUnits ->
                fragment.updateCircularProgress(
                    waterQuantity,
                    waterQuantity,
                    waterUnits,
                    binding
                )
            }
        }
        fragment.waterAdapter.setWaterAmount(challengeData.waterAmount?.toInt())
        fragment.waterAdapter.setWaterGoal(challengeData.waterGoal?.toInt())
        val progressSteps = challengeData.waterProgress
        Log.i("STARTED_TAG", "progress steps: $progressSteps")
        if (progressSteps != null) {
            val totalCups = progressSteps.toInt()
            Log.i("STARTED_TAG", "steps: $totalCups")
            // Marks the first totalCups items as selected; the inner check always holds inside
            // this range, and a count above the size of waterItems throws
            // IndexOutOfBoundsException.
            for (i in 0 until totalCups){
                if (i<totalCups){
                    val item = fragment.challengeDaysList[i]
                    item.isSelected = true
                }
            }
            val waterAdapter = fragment.waterAdapter
            waterAdapter.submitList(fragment.challengeDaysList)
            // The same list instance may be resubmitted after its items were changed in place, so
            // a full refresh is forced.
            waterAdapter.notifyDataSetChanged()
        }
        // Null when waterAmount or daySteps is null; for example daySteps 3 and amount 250 gives
        // 750.
        val completedDaySteps =
            challengeData.waterAmount?.toInt()?.let { challengeDays.daySteps?.times(it) }
        // percentage of the completed amount, 0 when nothing can be computed
        val progress = if (challengeData.waterAmount != null) {
            val total = challengeData.waterAmount?.toInt()
            // A finished day has daySteps 1 (challengeDayCompletion), so with amount 250 the ratio
            // is 1.0 and progress is 100; an amount
            // whose toInt is 0 gives Infinity or NaN instead of throwing.
            val completionRatio = completedDaySteps?.toFloat()?.div(total!!)
            completionRatio?.times(100) ?: 0
        } else {
            0
        }
        binding.progressIndicator.progress = progress.toInt()
        // Prints "null" when completedDaySteps could not be computed.
        binding.progressText.text = completedDaySteps.toString()
    }
}
