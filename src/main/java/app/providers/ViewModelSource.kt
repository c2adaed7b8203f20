/*
 * Each call of provider or factory returns a new adapter; nothing is cached here.
 */
package app.providers

import app.challenges.ui.AttachedImagesAdapter
import app.challenges.ui.MedalsAdapter

/** Builders of the list adapters that the feedback and all-medals screens create lazily. */
object ViewModelSource {
    val provider: () -> AttachedImagesAdapter = { AttachedImagesAdapter() }
    val factory: () -> MedalsAdapter = { MedalsAdapter() }
}
