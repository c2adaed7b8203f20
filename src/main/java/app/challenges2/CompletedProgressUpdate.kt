/*
 * Passes a non-null progress value to the completed challenge fragment's repository
 * updateProgress, and does nothing for null.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment

class CompletedProgressUpdate(
    private val progress: Float?,
    private val fragment: CompletedChallengeFragment,
) {
    operator fun invoke() {
        progress?.let {
            fragment.repository.updateProgress(it)
        }
    }
}
