/*
 * Builds the log message for an initialization failure from the error's message.
 */
package com.google.ik_sdk.banner

internal class InitFailLog(
    private val error: Throwable,
) : Function0<String> {
    override fun invoke(): String = "init fail:${error.message}"
}
