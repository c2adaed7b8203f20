package app.profile.settings

import android.content.SharedPreferences
import android.view.View

import com.example.pedometer.ui.fragments.profile.AdditionalSettingsFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * Click handler for the additional settings screen.
 * 0 saves the step length, 1..7 pick Monday..Sunday as the first day of the week,
 * 8 picks "lbs" and any other value picks "kg" as the weight unit.
 */
class DayUnitClickListener(val fragment: AdditionalSettingsFragment, val i: Int) :
    View.OnClickListener {
    /**
     * The branch is fixed by the index the listener was built with, not by which view was clicked,
     * so the view argument is ignored and may be null.
     */
    override fun onClick(view: View?) {
        when (i) {
            0 -> {
                // Index 0 only asks the fragment to save the step length and touches none of the
                // day or unit buttons.
                fragment.saveStepLength()
            }

            1 -> {
                // The seven day buttons are kept as a single choice by hand: every case sets all
                // seven check states, exactly one true, so a change of selection never leaves two
                // days checked.
                fragment.binding.mondayButton.isChecked = true
                fragment.binding.tuesdayButton.isChecked = false
                fragment.binding.wednesdayButton.isChecked = false
                fragment.binding.thursdayButton.isChecked = false
                fragment.binding.fridayButton.isChecked = false
                fragment.binding.saturdayButton.isChecked = false
                fragment.binding.sundayButton.isChecked = false

                // Text colour mirrors the check state: the chosen day gets inverse_color and the
                // other six get textColor, so the label stays readable on its checked background.
                fragment.binding.mondayButton.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.binding.tuesdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.wednesdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.thursdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.fridayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.saturdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.sundayButton.setTextColor(fragment.resources.getColor(R.color.textColor))

                // The UI is updated before the choice is saved; the stored value is the English
                // day name, which whatever reads it back must match exactly.
                fragment.getUserDataStore().setFirstDay("Monday")
            }

            2 -> {
                fragment.binding.mondayButton.isChecked = false
                fragment.binding.tuesdayButton.isChecked = true
                fragment.binding.wednesdayButton.isChecked = false
                fragment.binding.thursdayButton.isChecked = false
                fragment.binding.fridayButton.isChecked = false
                fragment.binding.saturdayButton.isChecked = false
                fragment.binding.sundayButton.isChecked = false

                fragment.binding.mondayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.tuesdayButton.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.binding.wednesdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.thursdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.fridayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.saturdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.sundayButton.setTextColor(fragment.resources.getColor(R.color.textColor))

                fragment.getUserDataStore().setFirstDay("Tuesday")
            }

            3 -> {
                fragment.binding.mondayButton.isChecked = false
                fragment.binding.tuesdayButton.isChecked = false
                fragment.binding.wednesdayButton.isChecked = true
                fragment.binding.thursdayButton.isChecked = false
                fragment.binding.fridayButton.isChecked = false
                fragment.binding.saturdayButton.isChecked = false
                fragment.binding.sundayButton.isChecked = false

                fragment.binding.mondayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.tuesdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.wednesdayButton.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.binding.thursdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.fridayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.saturdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.sundayButton.setTextColor(fragment.resources.getColor(R.color.textColor))

                fragment.getUserDataStore().setFirstDay("Wednesday")
            }

            4 -> {
                fragment.binding.mondayButton.isChecked = false
                fragment.binding.tuesdayButton.isChecked = false
                fragment.binding.wednesdayButton.isChecked = false
                fragment.binding.thursdayButton.isChecked = true
                fragment.binding.fridayButton.isChecked = false
                fragment.binding.saturdayButton.isChecked = false
                fragment.binding.sundayButton.isChecked = false

                fragment.binding.mondayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.tuesdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.wednesdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.thursdayButton.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.binding.fridayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.saturdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.sundayButton.setTextColor(fragment.resources.getColor(R.color.textColor))

                fragment.getUserDataStore().setFirstDay("Thursday")
            }

            5 -> {
                fragment.binding.mondayButton.isChecked = false
                fragment.binding.tuesdayButton.isChecked = false
                fragment.binding.wednesdayButton.isChecked = false
                fragment.binding.thursdayButton.isChecked = false
                fragment.binding.fridayButton.isChecked = true
                fragment.binding.saturdayButton.isChecked = false
                fragment.binding.sundayButton.isChecked = false

                fragment.binding.mondayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.tuesdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.wednesdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.thursdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.fridayButton.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.binding.saturdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.sundayButton.setTextColor(fragment.resources.getColor(R.color.textColor))

                fragment.getUserDataStore().setFirstDay("Friday")
            }

            6 -> {
                fragment.binding.mondayButton.isChecked = false
                fragment.binding.tuesdayButton.isChecked = false
                fragment.binding.wednesdayButton.isChecked = false
                fragment.binding.thursdayButton.isChecked = false
                fragment.binding.fridayButton.isChecked = false
                fragment.binding.saturdayButton.isChecked = true
                fragment.binding.sundayButton.isChecked = false

                fragment.binding.mondayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.tuesdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.wednesdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.thursdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.fridayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.saturdayButton.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.binding.sundayButton.setTextColor(fragment.resources.getColor(R.color.textColor))

                fragment.getUserDataStore().setFirstDay("Saturday")
            }

            7 -> {
                fragment.binding.mondayButton.isChecked = false
                fragment.binding.tuesdayButton.isChecked = false
                fragment.binding.wednesdayButton.isChecked = false
                fragment.binding.thursdayButton.isChecked = false
                fragment.binding.fridayButton.isChecked = false
                fragment.binding.saturdayButton.isChecked = false
                fragment.binding.sundayButton.isChecked = true

                fragment.binding.mondayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.tuesdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.wednesdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.thursdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.fridayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.saturdayButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.sundayButton.setTextColor(fragment.resources.getColor(R.color.inverse_color))

                fragment.getUserDataStore().setFirstDay("Sunday")
            }

            8 -> {
                // The two unit buttons are kept as a pair the same way as the days: one checked
                // and highlighted, the other unchecked with the normal text colour.
                fragment.binding.lbsButton.isChecked = true
                fragment.binding.kgButton.isChecked = false

                fragment.binding.lbsButton.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.binding.kgButton.setTextColor(fragment.resources.getColor(R.color.textColor))

                // Only the weight unit is written straight through the shared preferences editor;
                // the first-day cases go through setFirstDay on the same store instead.
                val editor: SharedPreferences.Editor = fragment.getUserDataStore().editor
                editor.putString("metricUnits", "lbs")
                // apply() queues the write to disk in the background and returns at once, so a
                // read right after sees the new value in memory, but a failed disk write is never
                // reported here.
                editor.apply()
            }

            else -> {
                // Every index that is not 0 through 8 lands here, so a negative or out-of-range
                // index silently selects "kg" rather than failing.
                fragment.binding.lbsButton.isChecked = false
                fragment.binding.kgButton.isChecked = true

                fragment.binding.lbsButton.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.kgButton.setTextColor(fragment.resources.getColor(R.color.inverse_color))

                val editor: SharedPreferences.Editor = fragment.getUserDataStore().editor
                // Both unit branches store the key "metricUnits" as the text "lbs" or "kg";
                // whatever reads it back must expect exactly these strings.
                editor.putString("metricUnits", "kg")
                editor.apply()
            }
        }
    }
}
