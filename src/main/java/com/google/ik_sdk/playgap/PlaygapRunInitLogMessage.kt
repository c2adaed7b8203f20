/*
 * Supplies the log text written as the IO coroutine begins initialization.
 */
package com.google.ik_sdk.playgap

internal class PlaygapRunInitLogMessage : Function0<Any> {
    override fun invoke(): Any = "run init"
}
