/*
 * Works as a no-argument callback that starts a challenge chosen on the home screen. It looks up
 * the challenge by list and position, reports the start by name, closes the start dialog and
 * navigates to the started-challenge screen. The screen receives both the challenge and a marker
 * naming the home screen as the previous destination.
 */
package app.dispatch

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import challenges.ChallengeDataRepository
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class ChallengeStartAction(
    private val position: Int,
    private val fragment: HomeFragment,
    private val challengeName: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val extraArgs = bundleOf(
            "PREVIOUS_NAV_DESTINATION" to "home_fragment"
        )

        // kind picks the list: 0 and 1 map to the first two lists, and any other value, e.g. 2 or
        // -1, falls to the third.
        val selectedChallenge = when (kind) {
            0 -> ChallengeDataRepository.getChallengeOne(position, fragment.requireContext())
            1 -> ChallengeDataRepository.getChallengeTwo(position, fragment.requireContext())
            else -> ChallengeDataRepository.getChallengeThree(position, fragment.requireContext())
        }

        val action = ChallengeNavArgs(selectedChallenge)

        HomeFragment.notifyChallengeStarted(fragment, challengeName)

        // Dismiss the start dialog before navigating
        fragment.challengeStartDialog.dismiss()
        var navController: NavController = fragment.findNavController()
        // The arguments getter returns a fresh Bundle, so merging the extras leaves the challenge
        // under "singleData" and adds "PREVIOUS_NAV_DESTINATION". No navigation options are
        // passed.
        navController.navigate(
            R.id.action_home_menu_to_startedChallengeFragment,
            action.arguments.apply { putAll(extraArgs) },
            null
        )
    }


}
