/*
 * Shows a short toast that the challenge category is already running; requireContext throws when
 * the screen is detached.
 */
package app.challenges2

import android.widget.Toast
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory

fun showChallengeAlreadyRunningToast(
    challengesHistory: ChallengesHistory
) {
    Toast.makeText(
        challengesHistory.requireContext(),
        "This challenge category is already running",
        Toast.LENGTH_SHORT
    ).show()
}
