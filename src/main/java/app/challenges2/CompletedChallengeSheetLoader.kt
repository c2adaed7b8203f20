/*
 * Does the database read on the caller's dispatcher and switches to the main dispatcher only to
 * set the three text views. It must be called from a coroutine while the fragment is attached,
 * because requireContext and getString both need that.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The completed screen's info sheet (CompletedChallengeProvider's setup): reads the challenge of
 * uniqueId when the screen has none yet, then fills the sheet's title, details and days on the
 * main thread, as the failed screen fills the same sheet.
 */
internal suspend fun CompletedChallengeFragment.loadUniqueIdIfNeeded() {
    if (challengeData == null) {
        // Only the last of the "Completed" rows for uniqueId is kept. An empty list leaves
        // challengeData null, and a null uniqueId skips the read.
        uniqueId?.let { challengeData = viewModel.getChallengesByUniqueId(requireContext(), it, "Completed").lastOrNull() }
    }
    val challenge = challengeData
    // Keeps only digit characters, so "7 Days" becomes "7". With no challenge, days is null and
    // the texts show "null".
    val days = challenge?.challengeDays?.filter { it.isDigit() }
    withContext(Dispatchers.Main) {
        layoutBinding.detailsText.text = q_2.getChallengeTitle(requireContext(), challenge?.name.toString())
        // With challengeSteps 5000 and days "7", the line starts "5000 steps x 7 " and ends with
        // the days_challenge string.
        layoutBinding.nameText.text = "${challenge?.challengeSteps} steps x $days ${getString(R.string.days_challenge)}"
        layoutBinding.durationText.text = "$days ${getString(R.string.days)}"
    }
}
