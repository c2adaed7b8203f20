/*
 * Writes a challenge's start and end dates into the started-challenge details as English "MMM dd
 * yyyy" text, and sets either text to null when its timestamp is null.
 */
package app.challenges2

import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChallengeDateRangeUpdater(
    private val fragment: StartedChallengeFragment,
    private val model: ChallengesDataModel
) {
    fun run() {
        fragment.detailsBinding.value.startedOnText.text = model.challengeProgressStartDate?.let {
            val dateCal = Date(it.toLong())
            SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(dateCal)
        }
        fragment.detailsBinding.value.endedOnText.text = model.challengeProgressEndDate?.let {
            // Subtracts one day (86,400,000 ms), so an end stamp at midnight of the 10th is shown
            // as the 9th.
            val endDate = it - 86400000
            val dateCal = Date(endDate.toLong())
            SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(dateCal)
        }
    }
}
