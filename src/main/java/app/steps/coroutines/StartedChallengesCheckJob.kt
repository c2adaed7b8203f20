/*
 * Looks up every challenge stored with status "Started" and runs calculateUniqueIdSteps for each
 * one whose unique id starts with "b" or "p". The query runs synchronously on the caller's thread.
 */
package app.steps.coroutines

import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.services.StepCounterService

fun StepCounterService.startedChallengesCheckJob() {

    val instance = StepCounterService.instance
    val challengeRepository = challengeRepository

    // Fetch challenges with status "Started"
    val startedChallenges: List<ChallengesDataModel> = ChallengesDB.getInstance(this).challengeDataDao().getChallengeUniqueId("Started")

    // Log the number of started challenges
    println("startedChallenges: test ${startedChallenges.size}")

    // Track the matching started challenges
    if (startedChallenges.isNotEmpty()) {
        for (challenge in startedChallenges) {
            val startedChallengesUniqueId = challenge.uniqueId
            // Challenges with a null unique id are skipped, and ids with any other first letter
            // are ignored.
            if (startedChallengesUniqueId != null) {
                println("startedChallenges: 4test $startedChallengesUniqueId")
                if (startedChallengesUniqueId.startsWith("b") || startedChallengesUniqueId.startsWith("p")) {
                    calculateUniqueIdSteps(startedChallengesUniqueId)
                }
            }
        }
    }
}
