/*
 * Returns the challenge data that the fragment's repository finds for the given unique id, using
 * the fragment's context.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment

class FetchChallengeTextJob(
    private val fragment: StartedChallengeFragment,
    private val code: String
) {
    suspend fun run() = fragment.getRepository().getChallengeDataByUniqueId2(fragment.requireContext(), code)
}
