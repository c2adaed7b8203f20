/*
 * Supplies the log text written on every init call, before any guard check.
 */
package com.google.ik_sdk.playgap

internal class PlaygapStartInitLogMessage : Function0<Any> {
    override fun invoke(): Any = "start init"
}
