/*
 * Acts as a lazy initializer whose result depends on the action code. Code 0 builds the splash
 * binding, and code 1 builds the preferences, or returns null while the fragment has no activity.
 * Any other code ends the progress timer early, but only after an app-open ad has loaded.
 */
package app.height

import app.binding.SplashBinding
import app.prefs.AppPreferences
import com.example.pedometer.ui.fragments.onboarding.SplashFragment
import kotlin.jvm.functions.Function0

class SplashLazyProvider(
    private val fragment: SplashFragment,
    private val action: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                return SplashBinding(fragment)
            }

            1 -> {
                val activity = fragment.activity
                return if (activity != null) AppPreferences(activity) else null
            }

            else -> {
                // isActive is set only by a successful app-open ad load, so without an ad this
                // branch changes nothing.
                if (fragment.isActive) {
                    // Cancelling the job stops the progress loop. The bar is then filled by hand
                    // so it does not freeze at a partial value.
                    fragment.splashJob?.cancel()
                    fragment.binding.progressBar.setProgress(100, true)
                    fragment.isTimerFinished = true
                }
                return Unit
            }
        }
    }
}
