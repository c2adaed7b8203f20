/*
 * Looks up the completed challenge with the given uniqueId, using the same first-per-uniqueId
 * filtering as the share path. It then fills the medals adapter's name, details, duration and
 * start/end date text views on the main dispatcher. An unknown id leaves the views unchanged.
 */
package app.profile.settings

import app.repository.ChallengeDataHelper
import com.example.pedometer.models.CompletedChallengeModel
import com.example.pedometer.ui.fragments.profile.AllMedalsFragment
import kotlin.jvm.internal.AppDateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AllMedalsShowDetail(fragment: AllMedalsFragment, id: String) {

    val c = fragment.lazyBackHandler.value as ChallengeDataHelper
    val challenges = c.getAllCompletedChallenges2(fragment.requireContext())

    // Keep only the first challenge for each uniqueId
    val seen = HashSet<String?>()
    val allCh = ArrayList<CompletedChallengeModel>()
    challenges.forEach { item ->
        if (seen.add(item.uniqueId)) {
            allCh.add(item)
        }
    }
    val selectedChallenge = allCh.find { it.uniqueId == id }
    selectedChallenge?.let {
        withContext(Dispatchers.Main) {
            with(AllMedalsFragment.NO_ARG) {
                val ch = selectedChallenge

                // Raw steps and days values are joined with one space, so a null field appears as
                // "null".
                val text = "${ch.challengeSteps} ${ch.challengeDays}"
                fragment.medalsAdapter.detailsText.text = text


                fragment.medalsAdapter.nameText.text = ch.name
                // Only digits are kept, so "30 Days" becomes "30" and the label reads "30 days". A
                // null challengeDays gives "null days".
                val ctext = ch.challengeDays?.filter { it.isDigit() }
                fragment.medalsAdapter.durationText.text = "$ctext days"

                // The stored string is parsed with toLong, which throws on non-numeric text. A
                // null date sets the view's text to null, which a TextView shows as empty.
                fragment.medalsAdapter.startedOnText.text = ch.challengeProgressStartDate?.let {
                    AppDateUtils.formatMillisAsDate(
                        it.toLong()
                    )
                }

                fragment.medalsAdapter.endedOnText.text = ch.challengeProgressEndDate?.let {
                    AppDateUtils.formatMillisAsDate(
                        it.toLong()
                    )
                }

            }

        }
    }
}
