/*
 * Singleton message supplier whose every invoke returns the same constant string.
 */
package com.google.ik_sdk.billing

object StartRunLogMessage : Function0<String> {
    override fun invoke(): String = "start run"
}
