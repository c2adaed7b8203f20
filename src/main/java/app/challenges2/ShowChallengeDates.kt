/*
 * Formats the stored start and end timestamps with the English pattern "MMM dd yyyy" and writes
 * them into the fragment's details binding. A missing timestamp sets that label's text to null.
 */
package app.challenges2

import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun showChallengeDates(fragment: StartedChallengeFragment, model: ChallengesDataModel) {
    val formattedStartDate = model.challengeProgressStartDate?.let { startDate ->
        SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(Date(startDate.toLong()))
    }
    fragment.detailsBinding.value.startedOnText.text = formattedStartDate
    val formattedEndDate = model.challengeProgressEndDate?.let { endDate ->
        val calendar = endDate.toLong() - 24 * 60 * 60 * 1000
        SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(
            Date(calendar)
        )
    }
    fragment.detailsBinding.value.endedOnText.text = formattedEndDate

}
