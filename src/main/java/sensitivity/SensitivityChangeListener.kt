/*
 * Maps SeekBar progress 0, 1 and 2 to Low, Medium and High sensitivity on a ProfileFragment, and
 * prints the current value after every change.
 */
package sensitivity

import android.widget.SeekBar
import com.example.pedometer.ui.fragments.profile.ProfileFragment

/**
 * The fragment is typed Any, but every progress change casts it to ProfileFragment, so any other
 * object throws ClassCastException.
 */
class SensitivityChangeListener(val fragment: Any) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Map progress to sensitivity values
        when (progress) {
            0 -> ProfileFragment.updateSensitivity(fragment as ProfileFragment, "Low")
            1 -> ProfileFragment.updateSensitivity(fragment as ProfileFragment, "Medium")
            // Any other progress leaves sensitivity unchanged, but the current value is still
            // printed.
            2 -> ProfileFragment.updateSensitivity(fragment as ProfileFragment, "High")
        }

        // Print the current sensitivity to the console
        println("currentSensitivity: ${(fragment as ProfileFragment).sensitivity}")
    }
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
