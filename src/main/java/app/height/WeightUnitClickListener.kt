/*
 * Switches the weight unit between kilograms for action 0 and pounds for any other code. Each
 * click checks one checkbox and unchecks the other, highlights the chosen label, and rewrites the
 * displayed value with the new suffix. It also sets the shared OnboardingFragment.isHeightEnabled
 * flag.
 */
package app.height

import android.view.View
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import screens.WeightFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class WeightUnitClickListener(
    private val fragment: WeightFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (action) {
            0 -> {
                // Both checkboxes are set on every click, so exactly one stays checked even if the
                // user taps the one already selected.
                fragment.binding.kgCheckBox.isChecked = true
                fragment.binding.kgCheckBox.setTextColor(
                    fragment.resources.getColor(
                        R.color.inverse_color
                    )
                )
                fragment.binding.lbsCheckBox.isChecked = false
                fragment.binding.lbsCheckBox.setTextColor(
                    fragment.resources.getColor(
                        R.color.textColor
                    )
                )
                // The ruler's number is not converted, only the suffix changes, so a reading of 70
                // becomes "70 kg" here and "70 lbs" in the other branch.
                fragment.binding.valueText.text = fragment.formatWeightText("${fragment.binding.ruler.currentValue} kg")
                // This static flag is shared with OnboardingFragment. Choosing kilograms sets it
                // true.
                OnboardingFragment.isHeightEnabled = true
            }

            else -> {
                // This branch mirrors the kilogram branch with the two checkboxes swapped.
                fragment.binding.lbsCheckBox.isChecked = true
                fragment.binding.lbsCheckBox.setTextColor(
                    fragment.resources.getColor(
                        R.color.inverse_color
                    )
                )
                fragment.binding.kgCheckBox.isChecked = false
                fragment.binding.kgCheckBox.setTextColor(
                    fragment.resources.getColor(
                        R.color.textColor
                    )
                )
                fragment.binding.valueText.text = fragment.formatWeightText("${fragment.binding.ruler.currentValue} lbs")
                // Choosing pounds sets the shared flag false. The flag always follows the last
                // unit clicked.
                OnboardingFragment.isHeightEnabled = false
            }
        }
    }


}
