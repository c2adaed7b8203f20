/*
 * Supplies the "not Init" log text lazily for the availability check.
 */
package com.google.ik_sdk.playgap

internal class PlaygapNotInitCheckMessage : Function0<Any> {
    override fun invoke(): Any = "not Init"
}
