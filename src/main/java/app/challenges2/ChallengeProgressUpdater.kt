/*
 * Fills a failed-challenge screen with the user's progress, taking the count from a shared Ref
 * holder and the goal from the fragment's challengeModel. update picks one layout by challenge id:
 * "w1" shows water against the water goal, "w2" to "w4" show days against the number in the
 * challenge days text, and any other id shows steps against a goal given in thousands. Each branch
 * writes the same three views of the fragment's binding, so that binding must exist before update
 * is called.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.Ref

class ChallengeProgressUpdater(
    private val steps: Ref.ObjectRef<Int?>,
    private val uniqueId: String?,
    private val fragment: com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
) {
    fun update() {
        val type = steps.element.toString()
        Log.i(
            "FAILED_TAG",
            "challenge progress steps: $type and uniqueId is: ${uniqueId}",
        )
        Log.i(
            "FAILED_TAG",
            "challenge progress steps: ${steps.element} and uniqueId is: ${uniqueId}",
        )
        // A null uniqueId also falls through to the steps layout.
        when (uniqueId) {
            "w1" -> updateWater()
            "w2", "w3", "w4" -> updateDays()
            else -> updateSteps()
        }
    }

    /**
     * Keeps only digit characters, so "30 Days" gives "30" but "1.5" gives "15"; a null receiver
     * gives null.
     */
    private fun CharSequence?.onlyDigits(): String? {
        return this?.filter { it.isDigit() }?.toString()
    }

    private fun updateWater() = with(fragment.binding) {
        // The cast needs a non-null count in the Ref.
        progressBar.progress = steps.element as Int
        val waterGoal = fragment.challengeModel?.waterGoal ?: 0
        progressBar.max = waterGoal
        progressBar.setIndicatorColor(fragment.resources.getColor(R.color.water_color))
        detailText.text =
            "${steps.element} / ${fragment.challengeModel?.waterGoal} ${fragment.challengeModel?.waterUnits}"
        // The goal must be non-null here or the `!!` throws. For example, 750 against a goal of
        // 2000 gives 37.5, shown as 37% because toInt truncates.
        val percent = steps.element?.let {
            (it.toFloat() / fragment.challengeModel?.waterGoal?.toFloat()!!) * 100
        }
        percentText.text = "${fragment.getString(R.string.you_only_completed)} ${percent?.toInt()}%"
    }

    private fun updateDays() = with(fragment.binding) {
            Log.i("FAILED_TAG", "challenge progress steps in w2-w4: ${steps.element}")
            val days =
                fragment.challengeModel?.challengeDays?.onlyDigits()
            Log.i("FAILED_TAG", "days in w2-w4: ${days}")
            progressBar.progress = steps.element as Int
            // Without a days value the bar max falls back to 0.
            progressBar.max = days?.toInt() ?: 0
            detailText.text = "${steps.element} / ${days} Days"
            // For example, 3 against "7 Days" gives 42.86, shown as 42%.
            val percent = steps.element?.let { (it.toFloat() / days?.toFloat()!!) * 100 }
            percentText.text =
                "${fragment.getString(R.string.you_only_completed)} ${percent?.toInt()}%"
        }

    private fun updateSteps()=with(fragment.binding) {
            progressBar.progress = steps.element as Int
            val goal =fragment.challengeModel?.challengeSteps?.replace(Regex("[^\\d.]"), "")
            // The goal value is given in thousands of steps
            progressBar.max = goal?.let { (it.toDouble() * 1000).toInt() } ?: 0

            // Keeps digits and dots, like the goal above, so "2.5k" shows 2500 steps and the
            // bar max is also 2500.
            val challengeSteps = fragment.challengeModel?.challengeSteps?.replace(Regex("[^\\d.]"), "")
            detailText.text =  "${steps.element} / ${challengeSteps?.let { (it.toDouble() * 1000).toInt() }} Steps"
            val percent = challengeSteps?.let {
                // For example, a goal of "5" becomes 5000, and 1200 steps give 24%.
                val goalSteps = (it.toDouble() * 1000).toInt()
                steps.element?.let { current -> current.toFloat() / goalSteps }?.times(100)
            }
            percentText.text =
                "${fragment.getString(R.string.you_only_completed)} ${percent?.toInt()}%"
        }

}
