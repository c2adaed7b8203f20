/*
 * Adapts the emitted list to a suspend block: when invoked it keeps only the LanguageModel items,
 * dropping anything else, and passes them with the fragment to LanguageListLoader.
 */
package app.height

import com.example.pedometer.models.LanguageModel
import com.example.pedometer.ui.fragments.onboarding.LanguageFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Run on the main dispatcher when the language flow emits a non-empty list: loads it into the
 * fragment's adapter.
 */
class LanguagesLoadedLambda(
    val fragment: LanguageFragment,
    val languages: List<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LanguageListLoader(fragment, languages.filterIsInstance<LanguageModel>()).load()
    }
}
