/*
 * Supplies the fixed message start as a function object.
 */
package com.google.ik_sdk.ads3

object StartMessageProvider : () -> String {
    override fun invoke(): String = "start"
}
