/*
 * Lazy log text that formats an exception's message when invoked.
 */
package com.google.ik_sdk.ads3

internal class ErrorMessageLog(private val error: Exception) : Function0<String> {
    override fun invoke() = "onError = ${error.message}"
}
