/*
 * Shows a short toast on the history fragment telling the user that this challenge category is
 * already running.
 */
package app.challenges2

import android.widget.Toast
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory

class HistoryAcknowledgeTask(
    private val history : ChallengesHistory
) {
    operator fun invoke() {
        Toast.makeText(
            history.requireContext(),
            "This challenge category is already running",
            Toast.LENGTH_SHORT
        ).show()
    }
}
