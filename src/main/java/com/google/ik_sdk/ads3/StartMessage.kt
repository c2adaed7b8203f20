/*
 * A fixed log message supplier that always returns start.
 */
package com.google.ik_sdk.ads3

object StartMessage : () -> String {
    override fun invoke() = "start"
}
