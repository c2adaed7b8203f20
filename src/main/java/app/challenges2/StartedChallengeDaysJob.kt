/*
 * Drives a started challenge's progress bar from its day limit and the day record the repository
 * returns for today.
 */
package app.challenges2

import android.view.View
import app.binding.StepSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment

internal class StartedChallengeDaysJob(private val maxDays: Int?, private val binding:
StepSample, private val fragment: StartedChallengeFragment, private val
challengeId: String) {
 suspend fun run(){
 // Only a limit of exactly 0 hides the layout, so a null limit leaves it visible and then returns
 // below.
 if (maxDays == 0) {
 binding.progressLayout.visibility = View.GONE
 } else binding.progressLayout.visibility = View.VISIBLE
 if (maxDays == null) {
 return
 }
 binding.challengeProgress.max = (maxDays)
 // Step 0 sets progress to 1, and each later step fetches today's record again and sets its day,
 // so with a limit of 3 the bar ends at that record's day value.
 for (i in 0 until maxDays) {
 if (i == 0) {
 binding.challengeProgress.progress = (1)
 } else {
 val model: ChallengeDaysModel? =
 (fragment.getRepository().fetchDay(
 fragment.requireContext(),
 kotlin.jvm.internal.DateUtils.getTodayDate(),
 challengeId
 ))
 model?.let { day ->
 binding.challengeProgress.progress = (day.day)
 }
 }
 }
 }
}
