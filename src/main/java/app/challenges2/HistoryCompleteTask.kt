/*
 * Shows a short toast on the ChallengesHistory fragment's context saying the challenge category is
 * already running. requireContext throws if the fragment is detached.
 */
package app.challenges2

import android.widget.Toast
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory

class HistoryCompleteTask constructor(private val history: ChallengesHistory) {
    fun run() {
        Toast.makeText(
            history.requireContext(),
            "This challenge category is already running",
            Toast.LENGTH_SHORT
        ).show()
    }
}
