/*
 * Handles clicks on the profile settings screen: type 0 navigates up, and any other type opens the
 * achievements screen.
 */
package app.profile.settings

import android.view.View
import com.example.pedometer.ui.fragments.profile.ProfileSettingsFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import navigation.NavigationHelper

class ProfileSettingsClickListener(private val fragment: ProfileSettingsFragment, private val type: Int) : View.OnClickListener{
    /**
     * The clicked view is ignored; only the type given at construction decides the action.
     */
    override fun onClick(vieww: View) {
        when(type){
            0-> NavigationHelper.findNavController(fragment).navigateUp()
            else-> 
                NavigationHelper.findNavController(fragment).navigate(R.id.action_profileSettingsFragment_to_achievementsFragment,null,null)

        }
    }
}
