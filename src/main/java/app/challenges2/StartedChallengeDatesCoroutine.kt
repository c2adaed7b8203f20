/*
 * Fills the start and end date labels of the fragment's details view from the model's progress
 * timestamps, using the English MMM dd yyyy pattern, and a missing timestamp clears its label.
 */
package app.challenges2

import android.widget.TextView
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StartedChallengeDatesCoroutine(
    private val fragment: StartedChallengeFragment,
    private val model: ChallengesDataModel
) {
    fun run() {
        val startDateView: TextView = fragment.detailsBinding.value.startedOnText
        val startDate = model.challengeProgressStartDate
        startDateView.text = if (startDate != null) {
            SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(Date(startDate.toLong()))
        } else {
            null
        }
        val endDateView: TextView = fragment.detailsBinding.value.endedOnText
        val endDate = model.challengeProgressEndDate
        endDateView.text = if (endDate != null) {
            // Shown as the day before the stored end timestamp
            SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(Date(endDate - 86400000))
        } else {
            null
        }
    }
}
