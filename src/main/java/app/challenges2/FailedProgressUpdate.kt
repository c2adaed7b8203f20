/*
 * Passes a non-null progress value to the repository's updateProgress. A null progress writes
 * nothing.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment

fun failedProgressUpdate(progress: Float?, fragment: FailedChallengeFragment) {

    if (progress != null) {
        fragment.repository.updateProgress( progress = progress)
    }


}
