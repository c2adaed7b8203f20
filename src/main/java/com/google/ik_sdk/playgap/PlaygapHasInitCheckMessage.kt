/*
 * Supplies the "has Init" log text lazily for the availability check.
 */
package com.google.ik_sdk.playgap

internal class PlaygapHasInitCheckMessage : Function0<Any> {
    override fun invoke(): Any = "has Init"
}
