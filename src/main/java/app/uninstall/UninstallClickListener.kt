/*
 * Click listener for the uninstall screen. Type 0 returns to the home menu with a bundle flag,
 * type 1 moves on to the uninstall result screen, and any other type runs the fragment's own
 * back-press handling.
 */
package app.uninstall

import android.os.Bundle
import android.view.View
import com.example.pedometer.ui.fragments.uninstallApp.UninstallFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import navigation.NavigationHelper

class UninstallClickListener(
    val fragment: UninstallFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type){
            0->{
                // The bundle carries one string extra under the open_feedback_fragment key for the
                // home menu destination.
                val mBundle = Bundle()
                mBundle.putString("open_feedback_fragment", "open_setting_scr_for_sensitivity")
                NavigationHelper.findNavController(fragment)
                    .navigate(R.id.home_menu, mBundle, null)
            }
            1->{
                NavigationHelper.findNavController(fragment)
                    .navigate(R.id.action_uninstallFragment_to_uninstallResultFragment, null, null)
            }
            else->{
                fragment.handleUninstallBackPress()
            }
        }
    }
}
