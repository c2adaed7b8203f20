/*
 * Lazily builds the log line reporting an ad dismissal for one screen.
 */
package com.google.ik_sdk.ads3

internal class AdDismissLog(private val fieldName: String) : () -> String {
    override fun invoke(): String = "screen=$fieldName onAdDismiss"
}
