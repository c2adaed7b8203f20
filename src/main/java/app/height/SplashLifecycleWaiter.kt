/*
 * Plays the splash animation every time the fragment's lifecycle reaches CREATED.
 */
package app.height

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.pedometer.ui.fragments.onboarding.SplashFragment

suspend fun SplashFragment.animateProgressAndSync(fragment: SplashFragment) {
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so the caller stays suspended
    // here for that whole time.
    fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        fragment.binding.animationView.playAnimation()
    }
}
