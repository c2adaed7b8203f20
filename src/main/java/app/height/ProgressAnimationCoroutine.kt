/*
 * Fills the splash progress bar one percent every 150 ms, which takes about 15 seconds in total.
 * When the bar is full, it marks the timer finished and moves to the next screen unless navigation
 * has already happened.
 */
package app.height

import android.util.Log
import com.example.pedometer.ui.fragments.onboarding.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

suspend fun SplashFragment.startSplashProgressSequence(scope: CoroutineScope, fragment: SplashFragment) {
    scope.run {
        // This throws at once if the scope was already cancelled, before the bar is touched.
        ensureActive()
        var progress = 0
        while (progress < 100) {
            // delay is cancellable, so cancelling the job stops the loop partway through.
            delay(150)
            progress++
            Log.i("splash_tag", "onCreate: progress $progress")
            fragment.binding.progressBar.setProgress(progress, true)
        }
        fragment.isTimerFinished = true
        // This check stops a second navigation when another path has already moved on.
        if (!fragment.isNavigated) {
            fragment.navigateToNextScreen("fromJob")
        }
    }
}
