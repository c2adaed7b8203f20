/*
 * Creates one day row per challenge day and links each one to the challenge's started record. For
 * each index, it inserts day index + 1 dated dateRange[index]. It reads that row back by challenge
 * id and date to get its id, then finds the "Started" record and inserts a junction joining the
 * two.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.models.ChallengeDaysJunction
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.ui.fragments.challenges.SingleChallengeFragment
import kotlin.jvm.internal.DateUtils

class ChallengeDaysInserter(
    private val totalDays: Int,
    private val startMillis: Long,
    private val endMillis: Long,
    private val fragment: SingleChallengeFragment,
    private val challengeId: String
) {
    suspend fun insert() {
        val dateRange = DateUtils.getDateRangeStrings(startMillis, endMillis)
        // dateRange needs at least totalDays entries; totalDays 3 gives days 1, 2, 3 dated
        // dateRange[0] to dateRange[2].
        for (index in 0 until totalDays) {
            val model = ChallengeDaysModel(index + 1, 0, challengeId, dateRange[index], totalDays)
            fragment.sheetsHelper.let { it.insertChallengeDays2(fragment.requireContext(), model) }
            val challengeDays = fragment.sheetsHelper.let { it.getChallengeDayWithId2(fragment.requireContext(), challengeId, dateRange[index]) }
            val challengeDaysId = challengeDays.challengeDaysId
            Log.i("single_challenge_fragment", "challengeDaysId: $challengeDaysId")
            val challengeData = fragment.sheetsHelper.let { it.getChallengeDataByUniqueIdAndStatus2(fragment.requireContext(), challengeId, "Started") }
            Log.i("single_challenge_fragment", "challengeDataId: $challengeData")
            // If either lookup is null, that day's row stays unlinked.
            if (challengeData != null && challengeDaysId != null) {
                val junction = challengeData.challengeDataId?.let { ChallengeDaysJunction(it.toInt(), challengeDaysId) }
                if (junction != null) {
                    // A failed junction insert is only logged, and the loop goes on.
                    try {
                        fragment.sheetsHelper.let { it.insertChallengeDaysJunction(fragment.requireContext(), junction) }
                    } catch (e: Exception) {
                        Log.i("single_challenge_fragment", "Insertion exception: ${e.message}")
                    }
                }
            }
        }
    }
}
