package app.challenges2

import android.widget.ProgressBar
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment

suspend fun startedChallengeProgressCoroutine(progress: Float?, fragment: StartedChallengeFragment){
    // A null progress leaves the view unchanged.
    if (progress != null) {
        fragment.progressView.g(progress)
    }

}

/** A progress view's float setter: its progress, cut to a whole number. */
internal fun ProgressBar.g(progress: Float) {
    setProgress(progress.toInt())
}
