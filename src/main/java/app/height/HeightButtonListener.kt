/*
 * Switches the height step between centimetre and feet-and-inches entry when a unit button is
 * tapped. HeightFragment makes one instance per button, and the listener edits that fragment's
 * binding directly. It marks the chosen button, shows either the ruler or the two text sheets,
 * rebuilds the headline through formatHeightText, and records the unit in
 * OnboardingFragment.isHeightInCm.
 */
package app.height

import android.view.View
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.DateUtils

/**
 * Mode 0 selects centimetres; any other value, such as the 1 that HeightFragment passes for the ft
 * button, selects feet and inches.
 */
class HeightButtonListener(val fragment: HeightFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Both buttons are set on every tap, so only one looks checked even when the
                // already selected button is tapped again.
                fragment.binding.cmBtnHeight.isChecked = true
                fragment.binding.cmBtnHeight.setTextColor(fragment.resources.getColor(R.color.inverse_color)) //set text color to inverse color
                fragment.binding.ftBtnHeight.isChecked = false
                fragment.binding.ftBtnHeight.setTextColor(fragment.resources.getColor(R.color.textColor))
                // The ruler reading is truncated, not rounded: 170.8 gives "170 cm".
                fragment.binding.heightTxtHeight.text = fragment.formatHeightText(fragment.binding.ruleView.currentValue.toInt().toString() + " cm")
                fragment.binding.ruleView.visibility = View.VISIBLE
                fragment.binding.upperArrowHeight.visibility = View.VISIBLE
                fragment.binding.ftClHeightSheet.visibility = View.GONE
                fragment.binding.inClHeightSheet.visibility = View.GONE
                OnboardingFragment.isHeightInCm = true
                // Any exception from hideKeyboard is caught, so it cannot undo the switch; all
                // view states and the unit flag are already applied by this point.
                try {
                    DateUtils.hideKeyboard(fragment.binding.cmBtnHeight)

                } catch (e: Exception) {
                    println()
                }
            }
            else -> {
                fragment.binding.ftBtnHeight.isChecked = true
                fragment.binding.ftBtnHeight.setTextColor(fragment.resources.getColor(R.color.inverse_color)) //set text color to inverse color
                fragment.binding.cmBtnHeight.isChecked = false
                fragment.binding.cmBtnHeight.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.ruleView.visibility = View.GONE
                fragment.binding.upperArrowHeight.visibility = View.GONE
                fragment.binding.ftClHeightSheet.visibility = View.VISIBLE
                fragment.binding.inClHeightSheet.visibility = View.VISIBLE
                // The headline is built from the raw field text, so "5" and "7" give "5 ft 7 in",
                // while empty fields give " ft  in".
                fragment.binding.heightTxtHeight.text =
                    fragment.formatHeightText(fragment.binding.ftValETxt.text.toString() + " ft " + fragment.binding.inValETxt.text.toString() + " in")
                OnboardingFragment.isHeightInCm = false
            }
        }
    }}
