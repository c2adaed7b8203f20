/*
 * Builds the log text written when the SDK reports successful initialization.
 */
package com.google.ik_sdk.playgap

internal class PlaygapInitializedLogMessage : Function0<Any> {
    override fun invoke(): Any = "start onInitialized"
}
