/*
 * Shows a short toast saying this challenge category is already running.
 */
package app.challenges2

import android.widget.Toast
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory

private fun toast(history: ChallengesHistory) {
    Toast.makeText(history.requireContext(), "This challenge category is already running", Toast.LENGTH_SHORT).show()
}
