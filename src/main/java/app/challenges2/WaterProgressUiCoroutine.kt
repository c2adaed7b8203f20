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
        // The two views always end in opposite states, so each call swaps which one is visible
        // rather than setting a fixed state.
        if (binding.waterControls.visibility == View.VISIBLE) {
            binding.waterControls.visibility = View.GONE
            binding.completedButton.visibility = View.VISIBLE
        } else {
            binding.waterControls.visibility = View.VISIBLE
            binding.completedButton.visibility = View.GONE
        }
        binding.completedButton.text = fragment.getString(R.string.completed_for_today)
        binding.statusText.text =
            fragment.getString(R.string.come_back_tomorrow_to_continue_the_challenge)
        val waterGoal = challengeData.waterGoal
        val waterQuantity = challengeData.waterAmount
        if (waterQuantity != null && waterGoal != null) {
            // Progress is only pushed when amount, goal and units are all non-null; waterQuantity
            // is passed as both of the first two amount arguments.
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
            // With amount 250 and 750 completed, the ratio is 3.0 and progress is 300; an amount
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
