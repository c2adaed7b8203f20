package app.challenge.sync

import app.prefs.ChallengeStatusStore

/**
 * Vendos statusin "Started" për tag-un dhe thërret callback-un.
 */
class StartLoggingAction(
    private val logger: ChallengeStatusStore,
    private val tag: String,
    private val callback: () -> Unit
) {

    /**
     * The status is written before the callback runs, so the callback already sees "Started" for
     * this tag.
     */
    fun run() {
        logger.updateStatus(tag, "Started")
        callback()
    }
}
