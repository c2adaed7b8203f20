/*
 * Lazily builds "error " plus the exception message; a null message prints "null".
 */
package com.google.ik_sdk.ads3

class ErrorMessage(
    private val exception: Exception,
) : () -> String {
    override fun invoke(): String = "error ${exception.message}"
}
