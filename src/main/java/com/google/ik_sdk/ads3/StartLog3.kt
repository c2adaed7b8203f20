/*
 * Supplies the fixed log text start when invoked.
 */
package com.google.ik_sdk.ads3

internal object StartLog3 : () -> String {
    override fun invoke(): String = "start"
}
