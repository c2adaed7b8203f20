/*
 * The lambda returns the ContextDialogView companion itself, so every call yields the same object.
 */
package initializers

import app.repository.ContextDialogView

/** Initializers of the history screen's lazy values: the steps store that a deleted day is removed from. */
object CollapseNoBackupLog {
    val itemsInitializer: () -> ContextDialogView.Companion = { ContextDialogView }
}
