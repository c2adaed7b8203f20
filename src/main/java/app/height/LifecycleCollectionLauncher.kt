/*
 * Suspends the caller and collects the languages state while the fragment is at least CREATED,
 * restarting collection if it returns to that state, and returns once the lifecycle is destroyed.
 */
package app.height

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.pedometer.ui.fragments.onboarding.LanguageFragment

class LifecycleCollectionLauncher(
    val fragment: LanguageFragment
) {
    suspend fun launch() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            StateFlowCollector(fragment).collect()
        }
    }
}
