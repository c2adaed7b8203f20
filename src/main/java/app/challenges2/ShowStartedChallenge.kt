/*
 * Stores the given model on the fragment and picks a layout by its uniqueId: "w1" uses the water
 * view, "w2" to "w4" use the other water view, and everything else, including a null model, uses
 * the steps view. Each branch logs the start with the uniqueId as text.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment

class ShowStartedChallenge(
    private val fragment: StartedChallengeFragment,
    private val model: ChallengesDataModel?
) {

    suspend fun run() {
        // This must be assigned first, because each branch reads fragment.challengeData back for
        // logging.
        fragment.challengeData = model

        // A null model gives a null subject, which falls through to the steps branch.
        when (model?.uniqueId) {
            "w1" -> {
                Log.i("TAG", "Show Water Challenges")
                fragment.bindWaterView()

                fragment.logChallengeStarted(fragment.challengeData?.uniqueId.toString())

            }

            "w2", "w3", "w4" -> {
                Log.i("TAG", "Show Other Water Challenges")
                fragment.bindOtherWaterView()

                fragment.logChallengeStarted(fragment.challengeData?.uniqueId.toString())

            }

            else -> {
                Log.i("TAG", "Show Steps Challenges when null data")
                fragment.bindStepsView()

                // With a null model, toString on the null uniqueId logs the text "null".
                fragment.logChallengeStarted(fragment.challengeData?.uniqueId.toString())
            }
        }
    }
}
