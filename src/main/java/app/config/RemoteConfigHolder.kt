/*
 * The fields are plain vars, and each update assigns a whole new Pair, so a reader always gets a
 * value together with the source that was set with it.
 */
package app.config

/**
 * The app's remote settings as RemoteConfigCallback copies them from the SDK's remote config: each
 * value with the source it came from (null until a fetch has answered).
 */
object RemoteConfigHolder {
    var showFullscreenNativeAd: Pair<Boolean, Any?> = Pair(false, null)
    var isCheckOpenInfo: Pair<Boolean, Any?> = Pair(false, null)

    /** Whether the onboarding (gender, height, weight) is shown after the splash or language. */
    var isCheckOpenOnboard: Pair<Boolean, Any?> = Pair(true, null)
    var reloadNativeLanguage: Pair<Int, Any?> = Pair(0, null)

    /** When the language screen opens: 0 never, 1 until a profile is set, 2 on every start. */
    var sessionOpenLanguage: Pair<Int, Any?> = Pair(1, null)
}
