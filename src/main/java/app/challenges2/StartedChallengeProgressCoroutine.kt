package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment

suspend fun startedChallengeProgressCoroutine(progress: Float?, fragment: StartedChallengeFragment){
    // A null progress leaves the view unchanged.
    if (progress != null) {
        fragment.progressView.g(progress)
    }

}
