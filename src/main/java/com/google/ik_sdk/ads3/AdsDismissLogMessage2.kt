/*
 * Builds a log line, only when invoked, that reports an ad dismissal on the given screen.
 */
package com.google.ik_sdk.ads3

class AdsDismissLogMessage2(private val screen: String) : Function0<String> {
    override fun invoke(): String = "screen=$screen onAdsDismiss"
}
