/*
 * Handles taps on the completed-challenge screen by an action code fixed at construction: code 0
 * returns to the challenges screen, code 1 dismisses the fragment's header view, and any other
 * code returns to the challenges screen with no check.
 */
package app.challenges2

import android.view.View
import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import androidx.navigation.fragment.findNavController

class CompletedChallengeClickListener(val fragment: CompletedChallengeFragment, val buttonAction: Int):View.OnClickListener{

    override fun onClick(v: View?) {
        when (buttonAction) {
            0 -> {
                try {

                    val navController = fragment.findNavController()
                    val currentDestination = navController.currentDestination
                    // The pop runs only while the completed screen is the current destination, so
                    // a tap that arrives after navigation has already moved on pops nothing.
                    if (currentDestination != null && currentDestination.id == R.id.completedChallengeFragment) {
                        fragment.findNavController().popBackStack(R.id.challengesFragment, false)
                    }


                } catch (e: IllegalArgumentException) {
                    println("")
                }catch (e:IllegalStateException){
                    println("")
                }
            }
            1 -> {
                fragment.headerView.value.dismiss()
            }
            else -> {
                try {

                    fragment.findNavController().popBackStack(R.id.challengesFragment, false)
                } catch (e: IllegalArgumentException) {
                    println("")
                }catch (e:IllegalStateException){
                    println("")
                }
            }
        }
    }
}
