/*
 * Supplies the "not Init" log text lazily when init cannot find the SDK class.
 */
package com.google.ik_sdk.playgap

internal class PlaygapNotInitLogMessage : Function0<Any> {
    override fun invoke(): Any = "not Init"
}
