package challenges

import com.example.pedometer.models.ChallengesDataModel

/**
 * The beginner challenges that the home start sheet offers (kind 0 "b1", 1 "b3", 2 "b6"), as the
 * challenges screen builds them for its started cards (ChallengeClickAction). The caller passes
 * the user's current steps as position; the catalogue entry does not depend on it.
 */
object ChallengeDataRepository {
    fun getChallengeOne(position: Int) = startedBeginnerChallenge("Five_Thousand_Steps_5days_Challenge_B", "b1")

    fun getChallengeTwo(position: Int) = startedBeginnerChallenge("Ten_Thousand_Steps_7days_Challenge_B", "b3")

    fun getChallengeThree(position: Int) = startedBeginnerChallenge("Fifteen_Thousand_Steps_10days_Challenge_B", "b6")

    private fun startedBeginnerChallenge(name: String, uniqueId: String) =
        ChallengesDataModel(name, challengeType = "beginners", challengeStatus = "Started", uniqueId = uniqueId)
}
