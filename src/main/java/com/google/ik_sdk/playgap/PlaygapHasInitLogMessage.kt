/*
 * Supplies the "has Init" log text lazily when init finds the SDK class.
 */
package com.google.ik_sdk.playgap

internal class PlaygapHasInitLogMessage : Function0<Any> {
    override fun invoke(): Any = "has Init"
}
