/*
 * Builds a log message that puts the exception's string form after an onError prefix.
 */
package com.google.ik_sdk.ads3

class ErrorLogMessage(private val exception: Exception) : () -> String {
    override fun invoke(): String {
        return "onError $exception"
    }
}
