/*
 * Supplies the fixed log message for a successful ad load.
 */
package com.google.ik_sdk.ad

object AdLoadedLog : () -> String {
    override fun invoke(): String = "onAdLoaded"
}
