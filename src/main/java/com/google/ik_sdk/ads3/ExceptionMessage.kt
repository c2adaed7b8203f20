/*
 * Builds an exception log line; a null message prints as "null".
 */
package com.google.ik_sdk.ads3

class ExceptionMessage(
    private val throwable: Exception
) : () -> String {

    override fun invoke(): String {
        return "Exception=${throwable.message}"
    }
}
