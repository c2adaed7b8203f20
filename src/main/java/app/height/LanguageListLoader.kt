/*
 * Creates a language adapter for the fragment, stores it on the fragment, and then fills it with
 * the given list.
 */
package app.height

import com.example.pedometer.ui.fragments.onboarding.LanguageFragment
import app.callbacks.LanguageSelectionHandler
import app.challenges.ui.LanguageAdapter
import com.example.pedometer.models.LanguageModel

class LanguageListLoader(
    val fragment: LanguageFragment,
    val languages: List<LanguageModel>
) {
    fun load() {
        val requireContext = fragment.requireContext()
        val itemClickListener = LanguageSelectionHandler(fragment, 7)
        val adapter = LanguageAdapter(
            requireContext,
            itemClickListener
        )
        // The adapter is stored on the fragment before it is filled because
        // LanguageNextClickListener reads the selected code from fragment.adapter; if the field
        // were null, the choice would never be saved.
        fragment.adapter = adapter
        adapter.setLanguages(languages)
        adapter.notifyDataSetChanged()
    }
}
