package com.google.ik_sdk.load

/**
 * Сообщение при успешной загрузке.
 */
internal object OnAdLoadedMessage : () -> String {
    /**
     * Singleton since the message has no state.
     */
    override fun invoke(): String {
        return "onAdLoaded"
    }
}
