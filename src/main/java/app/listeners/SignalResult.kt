/*
 * A bare holder: putting the same ad unit id again replaces its signal.
 */
package app.listeners

/**
 * The signals collected so far, keyed by ad unit id, and the last error message.
 */
class SignalResult {
    @JvmField
    val signals = HashMap<String, String>()
    @JvmField
    var error: String? = null
}
