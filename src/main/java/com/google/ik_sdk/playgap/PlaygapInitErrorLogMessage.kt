/*
 * Builds the log text for an initialization error, including the error's string form.
 */
package com.google.ik_sdk.playgap

import io.playgap.sdk.InitError

internal class PlaygapInitErrorLogMessage(private val initError: InitError) : Function0<Any> {
    override fun invoke(): Any = "start onInitializationError,$initError"
}
