/*
 * Suspend helper that deletes step records for the tag through
 * ContextDialogView.deleteStepsByDate2; requireContext throws if the fragment is detached.
 */
package app.history

import app.repository.ContextDialogView

import com.example.pedometer.ui.fragments.health.HealthFragment

suspend fun healthDeleteCoroutine(fragment: HealthFragment, tag: String) {
val repository = fragment.getDateTime
val context = fragment.requireContext()
                    ContextDialogView.deleteStepsByDate2(
                        context,
                        tag
                    )
}
