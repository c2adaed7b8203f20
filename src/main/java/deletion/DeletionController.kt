/*
 * Declares the two answers of a delete dialog; neither takes arguments or returns a result.
 */
package deletion

/**
 * A health history tab that answers its delete dialog: the confirm button deletes the selected
 * readings, the cancel button leaves selection mode (app.repository.ButtonClickListener).
 */
interface DeletionController {
    fun onConfirm()
    fun onCancel()
}
