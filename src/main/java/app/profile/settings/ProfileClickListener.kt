/*
 * A single click handler serves the profile settings screen, and the integer kind fixed at
 * construction picks the action in onClick. Every branch works through the ProfileFragment: its
 * view bindings, its popup holders whose value is cast to BottomSheetDialog, prefsManager and
 * editorHolder. Some kinds open and pre-fill a bottom sheet (7 weight, 9 sensitivity, 10 goal, 13
 * rate). Other kinds read that sheet back, save it and dismiss it (0, 16, 18), or only dismiss it
 * (2, 3, 4, 19). So an opening kind must run before its matching save kind. Navigation kinds call
 * findNavController with a profile_menu action id and usually log an event first when the host is
 * HomeActivity.
 */
package app.profile.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.navigation.fragment.findNavController
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.profile.ProfileFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * kind must match the control the listener is attached to, because each branch reads a specific
 * binding; for example, 16 reads weightBinding.weightInput and 18 reads goalBinding.inputField.
 */
class ProfileClickListener(val fragment: ProfileFragment, val kind: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                // Commits whatever fragment.sensitivity holds at click time: it shows the value on
                // the profile row, stores it under userSensorSensitivity and then closes the
                // sensitivity sheet.
                fragment.binding.sensitivityValTxt.setText(fragment.sensitivity)
                fragment.prefsManager.editor.putString("userSensorSensitivity", fragment.sensitivity)
                fragment.prefsManager.editor.apply()
                println("currentSensitivity in listener: ${fragment.sensitivity}")
                (fragment.sensitivityPopup.value as BottomSheetDialog).dismiss()
            }
            1 -> {
                // The event is logged only when the host activity is a HomeActivity; navigation
                // happens either way.
                if (fragment.activity is HomeActivity) {
                    (fragment.activity as HomeActivity).logEvent("settings_additional_settings_clicked")
                }
                fragment.findNavController().navigate(R.id.action_profile_menu_to_additionalSettingsFragment)
            }
            // Kinds 2, 3 and 4 close the goal, weight and sensitivity sheets without saving
            // anything typed into them.
            2 -> {
                (fragment.goalPopup.value as BottomSheetDialog).dismiss()
            }
            3 -> {
                (fragment.weightPopup.value as BottomSheetDialog).dismiss()
            }
            4 -> {
                (fragment.sensitivityPopup.value as BottomSheetDialog).dismiss()
            }
            5 -> {
                if (fragment.activity is HomeActivity) {
                    (fragment.activity as HomeActivity).logEvent("settings_feedback_clicked")
                }
                fragment.findNavController().navigate(R.id.action_profile_menu_to_feedbackFragment)
            }
            6 -> {
                try {
                    // navigate throws when the current destination has no such action, for example
                    // after a fast double tap; the exception is printed and the click is ignored.
                    fragment.findNavController().navigate(R.id.action_profile_menu_to_languageFragment2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> {
                if (fragment.activity is HomeActivity) {
                    (fragment.activity as HomeActivity).logEvent("settings_weight_clicked")
                }
                (fragment.weightPopup.value as BottomSheetDialog).setContentView(fragment.weightBinding.root)
                (fragment.weightPopup.value as BottomSheetDialog).show()
                // Pre-fills the field with the stored weight number; the unit comes separately
                // from userWeightUnits.
                fragment.weightBinding.weightInput.setText(fragment.editorHolder.userWeight().toString())
                // A missing userWeightUnits falls back to "kg", so on first use kg is checked and
                // lbs is not; only the exact strings "kg" and "lbs" check a box.
                fragment.weightBinding.kgOption.isChecked = (fragment.prefsManager.prefs.getString("userWeightUnits","kg")!! == "kg")
                fragment.weightBinding.lbsOption.isChecked = (fragment.prefsManager.prefs.getString("userWeightUnits","kg")!! == "lbs")
                // The checked unit gets inverse_color and the other gets textColor; kinds 14 and
                // 15 apply the same scheme when the user switches.
                fragment.weightBinding.lbsOption.setTextColor(if (fragment.weightBinding.lbsOption.isChecked) fragment.resources.getColor(R.color.inverse_color) else fragment.resources.getColor(R.color.textColor))
                fragment.weightBinding.kgOption.setTextColor(if (fragment.weightBinding.kgOption.isChecked) fragment.resources.getColor(R.color.inverse_color) else fragment.resources.getColor(R.color.textColor))
                // unitLabel mirrors the kg box, and kind 16 saves this label text as the unit, so
                // it always ends up either "kg" or "lbs".
                fragment.weightBinding.unitLabel.setText(if (fragment.weightBinding.kgOption.isChecked) "kg" else "lbs")
            }
            8 -> {
                if (fragment.activity is HomeActivity) {
                    (fragment.activity as HomeActivity).logEvent("settings_achievements_clicked")
                }
                fragment.findNavController().navigate(R.id.action_profile_menu_to_achievementsFragment)
            }
            9 -> {
                if (fragment.activity is HomeActivity) {
                    (fragment.activity as HomeActivity).logEvent("settings_sensitivity_clicked")
                }
                (fragment.sensitivityPopup.value as BottomSheetDialog).setContentView(fragment.sensitivityBinding.root)
                // The slider is set from the stored level both before and after show(), with the
                // same value each time; unknown levels map to position 1 (Medium).
                fragment.sensitivityBinding.seekBar.progress = getSensitivityProgress(fragment.prefsManager.sensorSensitivity)
                (fragment.sensitivityPopup.value as BottomSheetDialog).show()
                fragment.sensitivityBinding.seekBar.progress = getSensitivityProgress(fragment.prefsManager.sensorSensitivity)
            }
            10 -> {
                if (fragment.activity is HomeActivity) {
                    (fragment.activity as HomeActivity).logEvent("settings_step_goal_clicked")
                }
                (fragment.goalPopup.value as BottomSheetDialog).setContentView(fragment.goalBinding.rootLayout)
                (fragment.goalPopup.value as BottomSheetDialog).show()
                // Pre-fills the goal field with the currently stored goal each time the sheet
                // opens.
                fragment.goalBinding.inputField.setText(fragment.prefsManager.goal.toString())
            }

            11 -> {
                if (fragment.activity is HomeActivity) {
                    (fragment.activity as HomeActivity).logEvent("settings_reminder_clicked")
                }

                fragment.findNavController().navigate(R.id.action_profile_menu_to_reminderFragment)
            }
            12 -> {
                fragment.findNavController().navigate(R.id.action_profile_menu_to_profileSettingsFragment)
            }
            13 -> {
                if (fragment.activity is HomeActivity) {
                    (fragment.activity as HomeActivity).logEvent("settings_rate_us_clicked")
                }
                (fragment.ratePopup.value as BottomSheetDialog).setContentView(fragment.rateBinding.rootView)
                (fragment.ratePopup.value as BottomSheetDialog).show()
                // The rate sheet starts at a full five-star rating with star_color fill and
                // emptyColor background.
                fragment.rateBinding.ratingBar.rating = 5f
                fragment.rateBinding.ratingBar.numStars = 5
                fragment.rateBinding.ratingBar.stepSize = 0f
                fragment.rateBinding.ratingBar.progressTintList = fragment.resources.getColorStateList(R.color.star_color)
                fragment.rateBinding.ratingBar.progressBackgroundTintList = fragment.resources.getColorStateList(R.color.emptyColor)
                // Listeners are rebuilt on every open: the positive button uses kind 19, which
                // only dismisses, and the negative button uses kind 20, which falls into the else
                // branch and opens the store page.
                fragment.rateBinding.ratingBar.onRatingBarChangeListener = RatingChangeListener()
                fragment.rateBinding.positiveButton.setOnClickListener(ProfileClickListener(fragment, 19))
                fragment.rateBinding.negativeButton.setOnClickListener(ProfileClickListener(fragment, 20))
            }
            14 -> {
                // Kind 14 switches the sheet to pounds and kind 15 to kilograms; the typed number
                // is not converted, only the label and check state change.
                fragment.weightBinding.lbsOption.isChecked = true
                fragment.weightBinding.kgOption.isChecked = false
                fragment.weightBinding.lbsOption.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.weightBinding.kgOption.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.weightBinding.unitLabel.setText("lbs")
            }
            15 -> {
                fragment.weightBinding.lbsOption.isChecked = false
                fragment.weightBinding.kgOption.isChecked = true
                fragment.weightBinding.lbsOption.setTextColor(fragment.resources.getColor(R.color.textColor))
                fragment.weightBinding.kgOption.setTextColor(fragment.resources.getColor(R.color.inverse_color))
                fragment.weightBinding.unitLabel.setText("kg")
            }
            16 -> {
                // Kind 16 validates before saving. Empty, non-integer and sub-10 inputs are
                // rejected first, so "70.5" and "9" both show the toast; the upper bound then
                // depends on the unit.
                var value = fragment.weightBinding.weightInput.text.toString()
                if (value.isNullOrEmpty()) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please enter a valid weight",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                else if (value.toIntOrNull() == null || value.toInt()<10) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please enter a valid weight",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // Upper limit: 500 for kg and 1000 for lbs. For example, "600" is rejected in kg
                // but accepted in lbs. If neither box is checked, no upper limit applies.
                if (fragment.weightBinding.kgOption.isChecked) {
                    if(fragment.weightBinding.weightInput.text.toString().toInt() > 500){
                        // Toast saying weight is too high
                        Toast.makeText(
                            fragment.requireContext(),
                            "Please enter a valid weight",
                            Toast.LENGTH_SHORT
                        ).show()

                        return
                    }
                }
                else if (fragment.weightBinding.lbsOption.isChecked) {
                    if(fragment.weightBinding.weightInput.text.toString().toInt() > 1000){
                        Toast.makeText(
                            fragment.requireContext(),
                            "Please enter a valid weight",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }

                // The profile row shows the raw text plus the unit, for example "150 lbs".
                if (fragment.weightBinding.lbsOption.isChecked) {
                    fragment.binding.weightValTxt.text = "$value lbs"
                }
                else {
                    fragment.binding.weightValTxt.text = "$value kg"
                }

                // Store the weight in SharedPreferences
                fragment.editorHolder.editor.putInt("userWeight", value.toInt())
                // The number is written through editorHolder's editor, while the unit below goes
                // through prefsManager's editor, so each is applied separately.
                fragment.editorHolder.editor.apply()
                // The unit saved is whatever unitLabel shows, which kinds 7, 14 and 15 keep in
                // step with the checked option.
                fragment.prefsManager.editor.putString("userWeightUnits", fragment.weightBinding.unitLabel.text.toString())
                fragment.prefsManager.editor.apply()

                // Dismiss the dialog
                (fragment.weightPopup.value as BottomSheetDialog).dismiss()
            }
            17 -> {
                try {
                    if (fragment.activity is HomeActivity) {
                        (fragment.activity as HomeActivity).logEvent("settings_privacy_policy_clicked")
                    }
                    // Opens the privacy policy in whatever app handles the VIEW intent; any
                    // failure, such as no handler, is caught and only prints a blank line.
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse("https://privacy-policy.example/home")
                    fragment.startActivity(i)
                } catch (e: Exception) {
                    println()
                }
            }
            18 -> {
                // Kind 18 accepts whole numbers from 100 to 99999 inclusive. For example, "50",
                // "100000" and "abc" all show the toast and leave the sheet open, while "100" is
                // saved under userGoal.
                var value = fragment.goalBinding.inputField.text.toString()
                if (value.isNullOrEmpty()) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please enter valid goal",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                var value1 = value.toIntOrNull()
                if (value1 != null && value1>=100 && value1<=99999) {
                    // The row shows the text exactly as typed, which for a valid input is the same
                    // digits as the saved int.
                    fragment.binding.goalStepsVal.text = value.toString()
                    fragment.prefsManager.editor.putInt("userGoal", value1)
                    fragment.prefsManager.editor.apply()
                    (fragment.goalPopup.value as BottomSheetDialog).dismiss()
                }
                else {
                    Toast.makeText(fragment.requireContext(), "Goal should be greater than 100 steps", Toast.LENGTH_SHORT).show()
                }
            }
            // Positive button of the rate sheet: it closes the sheet without any other action.
            19 -> {
                (fragment.ratePopup.value as BottomSheetDialog).dismiss()
            }
            else -> {
                // Logic to redirect to Play Store
                if (fragment.activity is HomeActivity){
                    // The else branch handles kind 20 and any unlisted kind. It only acts when the
                    // host is HomeActivity; otherwise the click does nothing. The market: URI is
                    // tried first, and the play.google.com web URL is used when no app handles it.
                    val context = fragment.activity as HomeActivity
                    val uri = Uri.parse("market://details?id=" + context.packageName)
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // These flags start the store in a separate task that is not kept in history,
                    // so returning comes back to this app's screen.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    try {
                        fragment.startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                            )
                        )
                    }
                    (fragment.ratePopup.value as BottomSheetDialog).dismiss()
                }
            }
        }
    }

    // Maps the stored sensitivity level to the slider position
    private fun getSensitivityProgress(sensitivity: String): Int = when (sensitivity) {
        "Low" -> 0
        "Medium" -> 1
        "High" -> 2
        else -> 1
    }
}
