/*
 * Fills the completed-challenge screen's heading, subheading and day count. The four water ids w1
 * to w4 get fixed texts, and any other id, including a null challenge, gets texts built from its
 * steps, days and name.
 */
package app.challenges2

import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment

/**
 * Updates completed challenge UI fields based on challenge unique id.
 */
internal suspend fun CompletedChallengeFragment.updateCompletedChallengeUi(
    challenge: ChallengesDataModel?
) {
    // A null challenge falls to the else branch, which gives a blank subheading and the texts
    // "null steps x null days Challenge" and "null Days".
    when (challenge?.uniqueId) {
        "w1" -> {
            binding.subHeadingTextView.text = "Start the day with a glass and continue to sip for 14 days."
            binding.headingTextView.text = "The Daily Water Challenge "
            // Only the digits of challengeDays are kept, so "14 days" becomes "14 Days".
            binding.txtDaysLeft.text =
                "${challenge?.challengeDays?.filter { it.isDigit() }} Days"
        }
        "w2" -> {
            binding.subHeadingTextView.text = "Commit to avoiding sugary sodas and opt for water instead."
            binding.headingTextView.text = "The No Soda Challenge"
            binding.txtDaysLeft.text =
                "${challenge?.challengeDays?.filter { it.isDigit() }} Days"
        }
        "w3" -> {
            binding.subHeadingTextView.text = "Drink a glass of water before each meal and ensure hydration."
            binding.headingTextView.text = "The One Glass Before Meals Challenge"
            binding.txtDaysLeft.text =
                "${challenge?.challengeDays?.filter { it.isDigit() }} Days"
        }
        "w4" -> {
            binding.subHeadingTextView.text = "Replace one daily beverage with herbal tea for a week."
            binding.headingTextView.text = "The Herbal Tea Exploration Challenge"
            binding.txtDaysLeft.text =
                "${challenge?.challengeDays?.filter { it.isDigit() }} Days"
        }
        else -> {
            binding.subHeadingTextView.text = challenge?.name
            // For example, steps 5000 and days "7 Days" give "5000 steps x 7 days Challenge".
            binding.headingTextView.text =
                "${challenge?.challengeSteps} steps x ${challenge?.challengeDays?.filter { it.isDigit() }} days Challenge"
            binding.txtDaysLeft.text =
                "${challenge?.challengeDays?.filter { it.isDigit() }} Days"
        }
    }
}
