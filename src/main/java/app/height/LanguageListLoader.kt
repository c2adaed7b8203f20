package app.height

import com.example.pedometer.ui.fragments.onboarding.LanguageFragment
import app.callbacks.LanguageSelectionHandler
import app.challenges.ui.LanguageAdapter

/**
 * Builds the language adapter, attaches it to the fragment, and fills it with the given list.
 */
class LanguageListLoader(
    val fragment: LanguageFragment,
    val languages: List<Any?>
) {
    fun load() {
        val requireContext = fragment.requireContext()
        val itemClickListener = LanguageSelectionHandler(fragment, 7)
        val adapter = LanguageAdapter(
            requireContext,
            itemClickListener
        )
        // The adapter is assigned before it is filled, so the next button reads the selection from
        // this same instance.
        fragment.adapter = adapter
        val items = adapter.items
        // The list is cleared before filling, so loading again replaces the entries instead of
        // adding duplicates.
        items.clear()
        items.addAll(languages)
        adapter.notifyDataSetChanged()
    }
}
