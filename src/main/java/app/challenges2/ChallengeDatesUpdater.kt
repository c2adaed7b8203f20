/*
 * Fills the details view's start and end labels from the model's epoch-millisecond timestamps, as
 * abbreviated English month, day and year.
 */
package app.challenges2

import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChallengeDatesUpdater(
    private val fragment: StartedChallengeFragment,
    private val model: ChallengesDataModel
) {
    fun update() {
        // Update start date
        fragment.detailsBinding.value.startedOnText.text =
            model.challengeProgressStartDate?.let {
                // A null start timestamp leaves the label text null, and the same holds for the
                // end label below.
                SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(Date(it.toLong()))
            }

        // Update end date, shown as the last day of the challenge
        fragment.detailsBinding.value.endedOnText.text =
            model.challengeProgressEndDate?.let {
                // Subtracting 24*60*60*1000 = 86,400,000 ms moves the shown date back exactly one
                // day before formatting.
                SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(
                    Date(it - 24 * 60 * 60 * 1000)
                )
            }
    }
}
