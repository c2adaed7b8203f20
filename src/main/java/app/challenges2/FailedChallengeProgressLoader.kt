/*
 * Fills the failed-challenge screen's progress. Before switching to the main thread, it looks up
 * the challenge's "Left" records by id and takes the first record's step count. On the main thread
 * it shows the fragment model's own count if that is set, else that fallback, and passes the same
 * number on.
 */
package app.challenges2

import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun loadFailedChallengeProgress(f: FailedChallengeFragment) {
    // Stays 0 when the model has no id or no "Left" record exists. A first record without progress
    // makes it null, and the text then reads "null".
    var progressStepCount: Int? = 0

    val uniqueId = f.challengeModel?.uniqueId

    val challengeDays = uniqueId?.let {
        f.sheetsHelper.fetchChallengesForStatus(f.requireContext(), it, "Left")
    }

    if (!challengeDays.isNullOrEmpty()) {
        val model: ChallengesDataModel = challengeDays.first()

        progressStepCount = model.challengeProgressSteps?.toInt()
    }

    withContext(Dispatchers.Main) {

        if (f.challengeModel?.challengeProgressSteps != null)
            f.binding.textProgressSteps.text =
                f.challengeModel?.challengeProgressSteps.toString()
        else
            f.binding.textProgressSteps.text = progressStepCount.toString()
        // The same count against the challenge's goal: the bar, "done / goal" and the percentage.
        ChallengeProgressUpdater(Ref.ObjectRef<Int?>().apply {
            element = f.challengeModel?.challengeProgressSteps?.toInt() ?: progressStepCount
        }, uniqueId, f).update()

    }
}
