/*
 * Reacts to taps on the onboarding gender choices. The mode fixed at construction decides which of
 * two checkable views in the owner's binding becomes checked: modes 0 and 1 check state and
 * uncheck pending, and mode 2 and every other value do the reverse. Each branch recolours both
 * views, writes the choice into the shared OnboardingFragment.gender field, and logs an event when
 * the host is a StartingActivity.
 */
package app.height

import android.view.View
import com.example.pedometer.ui.activities.StartingActivity
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * owner's binding must be assigned before a click arrives; GenderFragment builds one listener per
 * tappable view with modes 0 to 3.
 */
class GenderClickListener(val owner: GenderFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(this.mode){
            0-> {//male 1
                val defaultGender = GenderFragment.defaultGender
                // Checked state and text colour change together, so after each tap exactly one
                // view is highlighted; a mode 1 tap leaves state checked in primaryColor and
                // pending unchecked in textColor.
                owner.binding.state.isChecked = true
                owner.binding.state.setTextColor(owner.resources.getColor(R.color.primaryColor))
                owner.binding.pending.isChecked = false
                owner.binding.pending.setTextColor(owner.resources.getColor(R.color.textColor))
                OnboardingFragment.gender = "male"
                // activity is null once the fragment is detached, and then the event is skipped.
                owner.activity?.let {
                    if (it is StartingActivity)
                        it.logEvent("onboarding_gender_male")
                }
            }
            1-> {//male 2
                val defaultGender = GenderFragment.defaultGender
                owner.binding.state.isChecked = true
                owner.binding.state.setTextColor(owner.resources.getColor(R.color.primaryColor))
                owner.binding.pending.isChecked = false
                owner.binding.pending.setTextColor(owner.resources.getColor(R.color.textColor))
                OnboardingFragment.gender = "male"
                owner.activity?.let {
                    if (it is StartingActivity)
                        it.logEvent("onboarding_gender_male")
                }
            }
            2-> {//female 1
                val defaultGender = GenderFragment.defaultGender
                owner.binding.pending.isChecked = true
                owner.binding.pending.setTextColor(owner.resources.getColor(R.color.primaryColor))
                owner.binding.state.isChecked = false
                owner.binding.state.setTextColor(owner.resources.getColor(R.color.textColor))
                OnboardingFragment.gender = "female"
                owner.activity?.let {
                    if (it is StartingActivity)
                        it.logEvent("onboarding_gender_female")
                }
            }
            else -> { // female 2
                // Reached for mode 3 and for any value other than 0, 1 or 2, so an unexpected mode
                // selects female.
                val defaultGender = GenderFragment.defaultGender
                owner.binding.pending.isChecked = true
                owner.binding.pending.setTextColor(owner.resources.getColor(R.color.primaryColor))
                owner.binding.state.isChecked = false
                owner.binding.state.setTextColor(owner.resources.getColor(R.color.textColor))
                OnboardingFragment.gender = "female"
                owner.activity?.let {
                    if (it is StartingActivity)
                        it.logEvent("onboarding_gender_female")
                }
            }
        }

    }
}
