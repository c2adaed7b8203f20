package com.google.ik_sdk.ads3

/**
 * Lazily builds the log line for a screen's no-loading start.
 */
internal class ScreenNoneLoadingLogMessage(private val screenName: String) : () -> String {
    override fun invoke(): String {
        return "screen=" + screenName + " noneLoading start"
    }
}
