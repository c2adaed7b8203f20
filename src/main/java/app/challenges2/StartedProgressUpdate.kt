/*
 * Sends a non-null progress value to the started challenge fragment's chart helper, and ignores
 * null.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment

class StartedProgressUpdate(
    private val progress: Float?,
    private val fragment: StartedChallengeFragment,
) {
    operator fun invoke() {
        progress?.let {
            fragment.getChartHelper().updateProgress(it)
        }
    }
}
