package app.challenge.sync

import app.prefs.ChallengeStatusStore

/**
 * Vendos statusin "Started" për tag-un dhe thërret callback-un.
 */
class StartLoggingActionCopy(
    private val logger: ChallengeStatusStore,
    private val tag: String,
    private val callback: () -> Unit
) {

    /**
     * The status is set first, so the callback always observes "Started" for the tag.
     */
    fun run() {

        logger.updateStatus(tag, "Started")

        callback()
    }
}
