/*
 * Log-message supplier that always returns the fixed finish text.
 */
package com.google.ik_sdk.ad

object OnFinishLog : () -> String {
    override fun invoke(): String {
        return "onFinish"
    }
}
