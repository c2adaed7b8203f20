/*
 * Supplies the fixed log message written when initialization runs.
 */
package com.google.ik_sdk.banner

internal object RunInitLog : Function0<String> {
    override fun invoke(): String = "run init"
}
