/*
 * Looks up the fragment's challenge by its id through sheetsHelper and stores the result on the
 * fragment, so a null id stores null.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment

class FailedChallengeLoadCoroutine(
    private val fragment: FailedChallengeFragment
) {
    suspend fun run() {
        val model = fragment.challengeId?.let { fragment.sheetsHelper.getChallengeById(fragment.requireContext(), it) }
        fragment.challengeModel = model
    }
}
