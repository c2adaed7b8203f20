/*
 * Routes taps on the achievements screen, with the tapped button's role fixed by the clickAction
 * code given at construction. Action 0 hands back handling to the fragment, and any other code
 * opens the all-medals screen.
 */
package app.profile.settings

import android.view.View
import androidx.navigation.fragment.findNavController
import com.example.pedometer.ui.fragments.profile.AchievementsFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class AchievementsClickListener(private  val achievementsFragment: AchievementsFragment,private  val clickAction:Int): View.OnClickListener {
    override fun onClick(view: View?) {

        // 0 leaves the screen, any other action opens the full medal list
        when(clickAction){
            0->{
                achievementsFragment.handleAchievementsBack()
            }
            else->{
                // findNavController throws IllegalStateException when no NavController hosts the
                // fragment, and navigate throws IllegalArgumentException for an action unknown
                // here; both are swallowed, so the tap does nothing.
                try {
                    // A second quick tap can arrive after the first has left this destination; the
                    // check skips it.
                    if(achievementsFragment.findNavController().currentDestination?.id==R.id.achievementsFragment){
                        achievementsFragment.findNavController().navigate(R.id.action_achievementsFragment_to_allMedalsFragment)
                    }

                }
                catch (e: IllegalStateException) {
                    println()
                }
                catch (e: IllegalArgumentException){
                    println()
                }
            }
        }


    }

}
