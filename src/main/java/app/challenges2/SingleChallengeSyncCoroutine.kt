/*
 * Writes a challenge's progress rows to storage through the fragment's sheetsHelper, either
 * updating them in place or rebuilding them. When isSameWeek holds for formattedDate, each row in
 * challengeData is stamped with the stored challenge's timestamp, inserted, passed to runInsertion
 * when it has both progress dates, and then followed by an insertChallengeDays call. Otherwise, or
 * once a NullPointerException is caught, the stored challenge is deleted and every row is
 * reinserted unchanged. Each step calls fragment.requireContext(), so the fragment must stay
 * attached for the whole call.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.ChallengesModel
import com.example.pedometer.ui.fragments.challenges.SingleChallengeFragment
import com.example.pedometer.ui.fragments.challenges.SingleChallengeFragment.Companion.runInsertion
import java.util.Date

/**
 * stepsSum is passed unchanged to every runInsertion call. challengeDataModel and challengeDays
 * only supply the ids used to fetch rows and insert days; they are not rows of challengeData.
 */
suspend fun syncSingleChallenge(
    formattedDate: Date?,
    challengeData: List<ChallengesDataModel>,
    fragment: SingleChallengeFragment,
    challenge: ChallengesModel,
    challengeDataModel: ChallengesDataModel,
    challengeDays: ChallengeDaysModel,
    stepsSum: Int
) {
    // Each index runs its own try/catch; a failure rebuilds every row at once, so the loop ends
    // there.
    if (kotlin.jvm.internal.DateUtils.isSameWeek(formattedDate)) {
        for (index in challengeData.indices) {
            try {
                // stamp each row with the timestamp of the stored challenge before inserting it
                val latestTimeStamp = fragment.sheetsHelper.fetchChallenge(
                    fragment.requireContext()
                ).timeStamp
                // apply changes the list element itself, so the caller's challengeData holds the
                // new timestamp, and newModel is that same stamped object.
                challengeData[index].apply {
                    timeStamp = latestTimeStamp
                }
                val newModel = challengeData[index]
                Log.i(
                    "single_challenge_fragment",
                    "data timestamp: ${fragment.sheetsHelper.fetchChallenge(fragment.requireContext()).timeStamp}"
                )
                Log.i("single_challenge_fragment", "data model: $newModel")
                fragment.sheetsHelper.insertChallengeData(
                    fragment.requireContext(), newModel
                )
                Log.i(
                    "single_challenge_fragment",
                    "data inserted: ${fragment.sheetsHelper.fetchChallenge(fragment.requireContext()).timeStamp}"
                )
                Log.i("single_challenge_fragment", "challenge data id: ${newModel.challengeDataId}")

                val endDate = newModel.challengeProgressEndDate
                // A row missing either progress date is still inserted, but it gets no
                // runInsertion call.
                if (endDate != null) {
                    val startDate = newModel.challengeProgressStartDate
                    if (startDate != null) {
                        runInsertion(stepsSum, startDate, endDate, fragment, newModel.uniqueId.toString())
                    }
                }

                // The lookup uses challengeDataModel's uniqueId rather than newModel's, so every
                // iteration reads the same list.
                val challengeDataList = fragment.sheetsHelper.fetchChallengeData(
                    context = fragment.requireContext(),
                    uniqueId = challengeDataModel.uniqueId.toString()
                )
                Log.i("single_challenge_fragment", "challenge data: $challengeDataList")
                // the id is only kept while the last entry is still running
                val challengeDataId = if (challengeDataList.isEmpty() || challengeDataList.last().challengeStatus != "Started") null else challengeDataList[challengeDataList.lastIndex].challengeDataId
                // This runs once per row, so three rows mean three insertChallengeDays calls. The
                // challengeDataId computed above is only logged.
                val insertedDays = fragment.sheetsHelper.insertChallengeDays(
                    context = fragment.requireContext(),
                    challengeUniqueId = challengeDays.uniqueId.toString()
                )
                Log.i("single_challenge_fragment", "dbInsertion: $challengeDataId and ${insertedDays.challengeDaysId}")
            } catch (e: NullPointerException) {
                // fall back to rebuilding the challenge rows from the given list
                fragment.sheetsHelper.deleteChallenge(fragment.requireContext(), challenge)
                // Rows handled on earlier iterations keep the timestamp stamped on them, because
                // apply changed the objects themselves.
                for (data in challengeData) {
                    fragment.sheetsHelper.insertChallengeData(fragment.requireContext(), data)
                }
                // If challengeModel is null, toString() turns the id into the text "null" before
                // it reaches runInsertion.
                val currentUniqueId = fragment.challengeModel?.uniqueId
                // The fallback calls runInsertion at most once, using challengeDataModel's dates
                // for the whole set rather than each row's dates.
                val startDate = challengeDataModel.challengeProgressStartDate
                if (startDate != null) {
                    val endDate = challengeDataModel.challengeProgressEndDate
                    if (endDate != null) {
                        runInsertion(stepsSum, startDate, endDate, fragment, currentUniqueId.toString())
                    }
                }

                val challengeDataList = fragment.sheetsHelper.fetchChallengeData(
                    context = fragment.requireContext(),
                    uniqueId = challengeDataModel.uniqueId.toString()
                )
                val challengeDataId = if (challengeDataList.isEmpty() || challengeDataList.last().challengeStatus != "Started") null else challengeDataList[challengeDataList.lastIndex].challengeDataId
                Log.i("single_challenge_fragment", "challenge data id: $challengeDataId")
                val insertedDays = fragment.sheetsHelper.insertChallengeDays(
                    context = fragment.requireContext(),
                    challengeUniqueId = challengeDays.uniqueId.toString()
                )
                Log.i("single_challenge_fragment", "dbInsertion: $challengeDataId and ${insertedDays.challengeDaysId}")
                break
            }
        }
    } else {
        // This branch stamps no timestamps and inserts no challenge days. It only rebuilds the
        // rows and calls runInsertion.
        fragment.sheetsHelper.deleteChallenge(fragment.requireContext(), challenge)

        for (data in challengeData) {
            fragment.sheetsHelper.insertChallengeData(fragment.requireContext(), data)
            Log.i(
                "single_challenge_fragment",
                "data inserted else: ${fragment.sheetsHelper.fetchChallenge(fragment.requireContext()).timeStamp}"
            )
            Log.i("single_challenge_fragment", "challenge data id: ${data.challengeDataId}")
            // Each row supplies its own dates and uniqueId here, unlike the catch path, which uses
            // challengeDataModel and challengeModel.
            val startDate = data.challengeProgressStartDate
            if (startDate != null) {
                val endDate = data.challengeProgressEndDate
                if (endDate != null) {
                    runInsertion(stepsSum, startDate, endDate, fragment, data.uniqueId.toString())
                }
            }
        }
    }
}
