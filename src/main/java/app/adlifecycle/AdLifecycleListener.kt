/*
 * All five stage callbacks are abstract, so every implementer must handle each one.
 */
package app.adlifecycle

/**
 * Receives the stages of the app-open ad shown when the app returns to the front.
 */
interface AdLifecycleListener {
    fun onAdLoading()

    fun onAdDismiss()

    fun onShowAdFail()

    fun onShowAdComplete()

    fun onAdsShowTimeout()
}
