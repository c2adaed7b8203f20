/*
 * Builds the log text for an exception thrown while starting initialization.
 */
package com.google.ik_sdk.playgap

internal class PlaygapInitFailLogMessage(private val cause: Throwable) : Function0<Any> {
    override fun invoke(): Any = "init fail:" + cause.message
}
