/*
 * Applies loaded medals to the medals screen, choosing between the empty-state text and the
 * adapter's data.
 */
package app.profile.settings

import android.view.View
import com.example.pedometer.models.CompletedChallengeModel
import com.example.pedometer.ui.fragments.profile.AllMedalsFragment

internal class UpdateMedalsCoroutine(
    val medals: List<CompletedChallengeModel>,
    val fragment: AllMedalsFragment
) {
    fun run() {
        // When the list is empty, only the message is shown and the adapter keeps its previous
        // data.
        if (medals.isEmpty()) {
            fragment.binding.noMedalsTextView.visibility = View.VISIBLE
        } else {
            fragment.binding.noMedalsTextView.visibility = View.GONE
            // The adapter receives a new list built from the medals rather than the list passed
            // into this class.
            fragment.lazyAdapter.value.updateData(medals.toList())
        }
    }
}
