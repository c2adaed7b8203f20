package app.challenge.sync

import app.prefs.ChallengeStatusStore

/**
 * Vendos statusin "Started" për tag-un dhe thërret callback-un.
 */
class StartLoggingActionSecond(
    private val logger: ChallengeStatusStore,
    private val tag: String,
    private val callback: () -> Unit
) {

    /**
     * Updating the status before the callback lets the callback read "Started" for the tag.
     */
    fun run() {
        logger.updateStatus(tag, "Started")
        callback()
    }
}

/** StartLoggingActionSecond's run as a call (startChallengeCoroutine's last step). */
fun startLoggingActionSecond(logger: ChallengeStatusStore, userId: String, callback: () -> Unit) =
    StartLoggingActionSecond(logger, userId, callback).run()
