/*
 * Shows a started challenge's end date and elapsed time. When the fragment's model has no end
 * date, a stored "Started" record for its id supplies one through the caller's challengeEndDate
 * holder. Both values are then written to the views on the main thread.
 */
package app.challenges2

import app.binding.DistanceSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadStartedChallengeEndDate(
    f: StartedChallengeFragment,
    vm: DistanceSample,
    challengeEndDate: Ref.ObjectRef<Long?>
) {
    val uniqueId = f.challengeData?.uniqueId
    if (f.challengeData?.challengeProgressEndDate == null && uniqueId != null) {
        val ch =
            f.getRepository().fetchChallenge(f.requireContext(), uniqueId, "Started")
        if (ch != null) {
            // Written into the shared holder, so the caller sees the fetched date after this
            // returns. With neither date set, the label reads "null".
            challengeEndDate.element = ch.challengeProgressEndDate
        }
    }
    withContext(Dispatchers.Main) {
        f.binding.textChallengeEndDate.text =
            (f.challengeData?.challengeProgressEndDate ?: challengeEndDate.element).toString()

        // Both elapsed labels always show the same text, and that text is "0:00" when the model
        // stores no elapsed value.
        val b = if (f.challengeData?.textTimeElapsed == null) {
            "0:00"
        } else {
            vm.getElapsedTime(
                f.challengeData?.textTimeElapsed,
                System.currentTimeMillis() - f.challengeData!!.challengeTime
            )
        }
        f.binding.textTimeElapsed.text = b
        f.binding.textTimeElapsedChallenge.text = b
    }

}
