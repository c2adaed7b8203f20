/*
 * Builds a log line on demand with the hasUpdate flag, joined by a space rather than an equals
 * sign.
 */
package com.google.ik_sdk.ads3

internal class HasUpdateLogger(private val hasUpdate: Boolean) : () -> String {
    override fun invoke(): String =
        "hasUpdate $hasUpdate"
}
