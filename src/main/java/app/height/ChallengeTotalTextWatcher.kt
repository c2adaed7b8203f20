package app.height

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import app.sheets.ChallengeStateHolder

/**
 * The modes of the merged HeightTextWatcher other than 0 and 1: the fragment is a
 * ChallengeStateHolder and the casts fail otherwise. They stand here, excluded with that sheet, so
 * that the height page compiles; when the sheet compiles they go back into HeightTextWatcher.
 */
class ChallengeTotalTextWatcher(val fragment: Fragment, val mode: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            else -> {
                if (s?.isNotEmpty() == true) {
                    // Non-digit text makes toInt throw; for example 3 becomes a total of 21.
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

    override fun afterTextChanged(s: Editable?) {}
}
