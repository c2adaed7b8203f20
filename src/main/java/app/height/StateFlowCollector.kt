/*
 * Collects the view model's languages into an ActionCollector built with the fragment; it never
 * returns on its own, because a StateFlow does not complete.
 */
package app.height

import app.ui.core.ActionCollector
import com.example.pedometer.ui.fragments.onboarding.LanguageFragment

class StateFlowCollector(
    val fragment: LanguageFragment
) {
    suspend fun collect() {
        fragment.viewModel.languages.collect(ActionCollector(fragment, 3))
    }
}
