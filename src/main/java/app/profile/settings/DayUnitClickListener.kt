/*
 * Sends a click on the additional settings screen to one of three actions, chosen by the integer i
 * that is fixed when the listener is built: calling the fragment's handleBackPress, choosing the
 * first day of the week, or choosing the weight unit. The day and unit branches first show the
 * choice on the fragment's bound buttons, through the checked state and a highlight colour. They
 * then save it through the fragment's userDataStore. The listener holds no state beyond the
 * fragment and i, and it reads binding and resources at click time instead of keeping references
 * to views.
 */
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
     * The clicked view is ignored, and the action depends only on i. The same instance therefore
     * does the same thing on every click, and buttons meant to act differently each need their own
     * instance with a different i.
     */
    override fun onClick(view: View?) {
        // Values 1 through 7 map in order to Monday through Sunday, and 8 maps to pounds. Every
        // other value, including negatives and anything above 8, falls to the else branch and
        // selects kilograms; for example, i = 9 and i = -1 both store "kg".
        when (i) {
            0 -> {
                // Case 0 changes neither the buttons nor the store. Its whole effect on this
                // screen is whatever the fragment's handleBackPress does.
                fragment.handleBackPress()
            }

            1 -> {
                // Each day case sets all seven buttons explicitly rather than only clearing the
                // previous choice, so the result never depends on the earlier state. For example,
                // after i = 3 only wedBtn is checked, whichever day was checked before.
                fragment.binding.monBtn.isChecked = true
                fragment.binding.tueBtn.isChecked = false
                fragment.binding.wedBtn.isChecked = false
                fragment.binding.thuBtn.isChecked = false
                fragment.binding.friBtn.isChecked = false
                fragment.binding.satBtn.isChecked = false
                fragment.binding.sunBtn.isChecked = false

                // The chosen day gets inverse_color and the other six get textColor, and this
                // pattern matches the checked pattern button for button. Adding or renaming a day
                // button means editing both blocks in all seven cases.
                fragment.binding.monBtn.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.binding.tueBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.wedBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.thuBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.friBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.satBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.sunBtn.setTextColor(fragment.resources.getColor(R.color.textColor))

                // The English day name is passed to setStartingDay, not the index i. The buttons
                // are updated before the value is handed to the store.
                fragment.userDataStore.setStartingDay("Monday")
            }

            // Cases 2 through 7 repeat case 1, with the true flag, the inverse_color and the day
            // name moved to the matching button. A change made to one case has to be copied to the
            // other six to keep them consistent.
            2 -> {
                fragment.binding.monBtn.isChecked = false
                fragment.binding.tueBtn.isChecked = true
                fragment.binding.wedBtn.isChecked = false
                fragment.binding.thuBtn.isChecked = false
                fragment.binding.friBtn.isChecked = false
                fragment.binding.satBtn.isChecked = false
                fragment.binding.sunBtn.isChecked = false

                fragment.binding.monBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.tueBtn.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.binding.wedBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.thuBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.friBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.satBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.sunBtn.setTextColor(fragment.resources.getColor(R.color.textColor))

                fragment.userDataStore.setStartingDay("Tuesday")
            }

            3 -> {
                fragment.binding.monBtn.isChecked = false
                fragment.binding.tueBtn.isChecked = false
                fragment.binding.wedBtn.isChecked = true
                fragment.binding.thuBtn.isChecked = false
                fragment.binding.friBtn.isChecked = false
                fragment.binding.satBtn.isChecked = false
                fragment.binding.sunBtn.isChecked = false

                fragment.binding.monBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.tueBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.wedBtn.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.binding.thuBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.friBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.satBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.sunBtn.setTextColor(fragment.resources.getColor(R.color.textColor))

                fragment.userDataStore.setStartingDay("Wednesday")
            }

            4 -> {
                fragment.binding.monBtn.isChecked = false
                fragment.binding.tueBtn.isChecked = false
                fragment.binding.wedBtn.isChecked = false
                fragment.binding.thuBtn.isChecked = true
                fragment.binding.friBtn.isChecked = false
                fragment.binding.satBtn.isChecked = false
                fragment.binding.sunBtn.isChecked = false

                fragment.binding.monBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.tueBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.wedBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.thuBtn.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.binding.friBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.satBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.sunBtn.setTextColor(fragment.resources.getColor(R.color.textColor))

                fragment.userDataStore.setStartingDay("Thursday")
            }

            5 -> {
                fragment.binding.monBtn.isChecked = false
                fragment.binding.tueBtn.isChecked = false
                fragment.binding.wedBtn.isChecked = false
                fragment.binding.thuBtn.isChecked = false
                fragment.binding.friBtn.isChecked = true
                fragment.binding.satBtn.isChecked = false
                fragment.binding.sunBtn.isChecked = false

                fragment.binding.monBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.tueBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.wedBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.thuBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.friBtn.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.binding.satBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.sunBtn.setTextColor(fragment.resources.getColor(R.color.textColor))

                fragment.userDataStore.setStartingDay("Friday")
            }

            6 -> {
                fragment.binding.monBtn.isChecked = false
                fragment.binding.tueBtn.isChecked = false
                fragment.binding.wedBtn.isChecked = false
                fragment.binding.thuBtn.isChecked = false
                fragment.binding.friBtn.isChecked = false
                fragment.binding.satBtn.isChecked = true
                fragment.binding.sunBtn.isChecked = false

                fragment.binding.monBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.tueBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.wedBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.thuBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.friBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.satBtn.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.binding.sunBtn.setTextColor(fragment.resources.getColor(R.color.textColor))

                fragment.userDataStore.setStartingDay("Saturday")
            }

            // Case 7 is the last day case, so i = 7 leaves sunBtn as the only checked and
            // highlighted day button and passes "Sunday".
            7 -> {
                fragment.binding.monBtn.isChecked = false
                fragment.binding.tueBtn.isChecked = false
                fragment.binding.wedBtn.isChecked = false
                fragment.binding.thuBtn.isChecked = false
                fragment.binding.friBtn.isChecked = false
                fragment.binding.satBtn.isChecked = false
                fragment.binding.sunBtn.isChecked = true

                fragment.binding.monBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.tueBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.wedBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.thuBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.friBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.satBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.sunBtn.setTextColor(fragment.resources.getColor(R.color.inverse_color))

                fragment.userDataStore.setStartingDay("Sunday")
            }

            8 -> {
                // The unit buttons form a pair of their own. Both unit branches leave exactly one
                // of lbsBtn and kgBtn checked, and neither branch touches the day buttons.
                fragment.binding.lbsBtn.isChecked = true
                fragment.binding.kgBtn.isChecked = false

                // The highlight follows the same rule as the day buttons: the checked button gets
                // inverse_color and its partner gets textColor.
                fragment.binding.lbsBtn.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.binding.kgBtn.setTextColor(fragment.resources.getColor(R.color.textColor))

                // Only the weight unit is written straight through the shared preferences editor;
                // the first-day cases go through setStartingDay on the same store instead.
                val editor: SharedPreferences.Editor = fragment.userDataStore.editor
                // The key "metricUnits" is shared by both unit branches, so each click overwrites
                // the earlier value and the last click wins. Through this listener the stored
                // value is only ever "lbs" or "kg".
                editor.putString("metricUnits", "lbs")
                // apply() changes the in-memory preferences at once and writes them to disk in the
                // background without reporting a result. commit() would instead block and return
                // whether the write succeeded.
                editor.apply()
            }

            else -> {
                // This branch is reached for every i outside 0 through 8, so a listener built with
                // any such index acts as the kilogram button.
                fragment.binding.lbsBtn.isChecked = false
                fragment.binding.kgBtn.isChecked = true

                fragment.binding.lbsBtn.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.binding.kgBtn.setTextColor(fragment.resources.getColor(R.color.inverse_color))

                // This follows the same editor path as the lbs branch and differs only in the
                // string stored under "metricUnits".
                val editor: SharedPreferences.Editor = fragment.userDataStore.editor
                editor.putString("metricUnits", "kg")
                editor.apply()
            }
        }
    }
}
