/*
 * Reacts to edits in numeric text fields, and mode picks both the field's role and the fragment
 * type it expects. Modes 0 and 1, used by HeightFragment for feet and inches, act in
 * afterTextChanged: they flag values that are too large, rebuild the headline from both fields,
 * and store the parsed number in OnboardingFragment. Any other mode acts in onTextChanged instead,
 * treats the fragment as a ChallengeStateHolder, shows seven times the entered number and enables
 * next only while the field has text. The casts are unchecked, so each mode must come with the
 * matching fragment type.
 */
package app.height

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import app.sheets.ChallengeStateHolder

class HeightTextWatcher(val fragment: Fragment, val mode: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0, 1 -> {}
            else -> {
                // An empty or null field disables the next button and dims it to half opacity.
                if (s?.isNotEmpty() == true) {
                    // For example, 3 shows 21. Text that is not an integer makes toInt throw
                    // NumberFormatException.
                    val w = s.toString().toInt() * 7
                    (fragment as ChallengeStateHolder).binding.totalTxt.text = w.toString()
                    (fragment as ChallengeStateHolder).binding.nextBtn.isEnabled = true
                    (fragment as ChallengeStateHolder).binding.nextBtn.isClickable = true
                    (fragment as ChallengeStateHolder).binding.nextBtn.alpha = 1f

                } else {
                    (fragment as ChallengeStateHolder).binding.nextBtn.isEnabled = false
                    (fragment as ChallengeStateHolder).binding.nextBtn.isClickable = false
                    (fragment as ChallengeStateHolder).binding.nextBtn.alpha = 0.5f
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                if (s.toString().isNotEmpty()) {
                    // Values above 8 only get an error marker, but the headline and stored value
                    // still take them; for example, 9 sets heightFeet to 9. The cursor is moved to
                    // the end of the text.
                    if (s.toString().toInt() > 8) {
                        (fragment as HeightFragment).binding.ftValETxt.error = "Value must be less than 8"
                        (fragment as HeightFragment).binding.ftValETxt.setSelection((fragment as HeightFragment).binding.ftValETxt.text.length)
                    } else {
                        (fragment as HeightFragment).binding.ftValETxt.error = null
                    }
                    (fragment as HeightFragment).binding.heightTxtHeight.text =
                        (fragment as HeightFragment).formatHeightText((fragment as HeightFragment).binding.ftValETxt.text.toString() + " ft " + (fragment as HeightFragment).binding.inValETxt.text.toString() + " in")

                    // The field is parsed again here; it holds the same text as s.
                    OnboardingFragment.heightFeet = (fragment as HeightFragment).binding.ftValETxt.text.toString().toInt()
                } else {
                    // Clearing the field only shows a toast, and the headline and stored feet keep
                    // their last values.
                    Toast.makeText((fragment as HeightFragment).context, "Please enter a value", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            1 -> {
                if (s.toString().isNotEmpty()) {
                    // Inches above 11 are marked with an error, but the value is still shown and
                    // stored, the same as for feet.
                    if (s.toString().toInt() > 11) {
                        (fragment as HeightFragment).binding.inValETxt.error = "Value must be less than 12"
                        (fragment as HeightFragment).binding.inValETxt.setSelection((fragment as HeightFragment).binding.inValETxt.text.length)
                    } else {
                        (fragment as HeightFragment).binding.inValETxt.error = null
                    }
                    (fragment as HeightFragment).binding.heightTxtHeight.text =
                        (fragment as HeightFragment).formatHeightText((fragment as HeightFragment).binding.ftValETxt.text.toString() + " ft " + (fragment as HeightFragment).binding.inValETxt.text.toString() + " in")

                    // This is the same parse as for feet, written to
                    // OnboardingFragment.heightInches instead.
                    OnboardingFragment.heightInches = (fragment as HeightFragment).binding.inValETxt.text.toString().toInt()
                } else {
                    Toast.makeText((fragment as HeightFragment).context, "Please enter a value", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            else -> {}
        }
    }
}
