/*
 * A singleton log-message supplier that always returns "start".
 */
package com.google.ik_sdk.ads3

object StartLog2 : () -> String {
    override fun invoke() = "start"
}
