/*
 * Fills the started-challenge details labels with the challenge's start and end dates, formatted
 * as English "MMM dd yyyy" text. update() reads the model's progress timestamps as epoch
 * milliseconds and writes both labels on the fragment's details binding.
 */
package app.challenges2

import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import java.text.SimpleDateFormat
import java.util.Date

class ChallengeDateLabels(
    private val fragment: StartedChallengeFragment,
    private val model: ChallengesDataModel,
) {

    fun update() {

        // Set start date label
        val dateFormat = "MMM dd yyyy"
        // A null start timestamp skips the lambda and sets the label text to null.
        fragment.detailsBinding.value.startedOnText.text = model.challengeProgressStartDate?.toLong()?.let { timestamp ->
            val date = Date(timestamp)
            SimpleDateFormat(dateFormat, java.util.Locale.ENGLISH).format(date)
        }

        // Set end date label (subtract 1 day)
        fragment.detailsBinding.value.endedOnText.text = model.challengeProgressEndDate?.toLong()?.let { timestamp ->
            val adjustedTimestamp = timestamp - (24 * 60 * 60 * 1000)
            // One day is 86,400,000 ms, so an end timestamp on day N is labelled as day N-1.
            val date = Date(adjustedTimestamp)
            SimpleDateFormat(dateFormat, java.util.Locale.ENGLISH).format(date)
        }

    }
}
