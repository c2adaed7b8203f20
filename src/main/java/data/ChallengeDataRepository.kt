/*
 * Builds ready-to-start challenges from the catalogue in challenges.ChallengeDataRepository, and
 * reads started ones from Room on the IO dispatcher. getChallengeData returns a copy with progress
 * reset and all times set to now; the day functions derive one row per day from that copy.
 */
package data

import android.content.Context
import app.ads.AppContextHolder
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.room.challenges.ChallengesDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The challenges list's source: the ongoing ("Started") challenges stored in ChallengesDB; and the
 * challenge that home's start sheet starts (ChallengeSyncJob), by the sheet's kind (0 "b1", 1 "b3",
 * 2 "b6"), as started now, with its days.
 */
class ChallengeDataRepository(private val context: Context) {

    companion object {
        /** Time of the last click a DebouncedClickListener let through, shared by all of them. */
        @JvmStatic
        var lastClickTime: Long = 0L

        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

        /** The sheet's challenge, started now and ending as many days later as it lasts (as the catalogue's start sets it). */
        fun getChallengeData(challengeId: Int): ChallengesDataModel? {
            // Without an app context there is no challenge, so getChallengeDays gives null and
            // getChallengeDaysById gives an empty list.
            val context = AppContextHolder.instance ?: return null
            // Any id other than 0 or 1 picks the third catalogue challenge.
            val challenge = when (challengeId) {
                0 -> challenges.ChallengeDataRepository.getChallengeOne(challengeId, context)
                1 -> challenges.ChallengeDataRepository.getChallengeTwo(challengeId, context)
                else -> challenges.ChallengeDataRepository.getChallengeThree(challengeId, context)
            }
            val now = System.currentTimeMillis()
            // End is now plus the digits of challengeDays counted as days; for example, "7 days"
            // gives 7 × 86,400,000 ms after now.
            return challenge.copy(
                challengeProgressSteps = "0",
                challengeProgressStartDate = now,
                challengeProgressEndDate = now + totalDays(challenge) * DAY_MILLIS,
                isChallengeCompleted = false,
                timeStamp = now,
                uniqueTimeStamp = now
            )
        }

        /** One day row a day of the sheet's challenge, from today on (as the catalogue's ChallengeDaysInserter makes them). */
        fun getChallengeDays(challengeId: Int): List<ChallengeDaysModel>? {
            val challenge = getChallengeData(challengeId) ?: return null
            val totalDays = totalDays(challenge)
            // dates is indexed by day, so it must hold at least totalDays entries or dates[it]
            // throws.
            val dates = kotlin.jvm.internal.DateUtils.getDateRangeStrings(challenge.challengeProgressStartDate!!, challenge.challengeProgressEndDate!!)
            // Day numbers start at 1 with progress 0, so 3 days give rows 1, 2 and 3, each
            // carrying the challenge's uniqueId.
            return (0 until totalDays).map { ChallengeDaysModel(it + 1, 0, challenge.uniqueId, dates[it], totalDays) }
        }

        /** The started challenge's days as getChallengeDays makes them; none when it has no challenge. */
        fun getChallengeDaysById(challengeId: Int): List<ChallengeDaysModel> = getChallengeDays(challengeId).orEmpty()

        /**
         * Keeps only the digits, so "5 days" gives 5. A value with no digits makes toInt throw,
         * and a null challengeDays throws at !!.
         */
        private fun totalDays(challenge: ChallengesDataModel) = challenge.challengeDays!!.filter { it.isDigit() }.toInt()
    }

    suspend fun getLocalChallengesFromRoomDb(): List<ChallengesDataModel> = withContext(Dispatchers.IO) {
        ChallengesDB.getInstance(context).challengeDataDao().getChallengeDataByStatus("Started")
    }
}
