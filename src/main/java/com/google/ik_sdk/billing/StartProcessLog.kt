/*
 * Log-message provider returning a fixed start-of-process text.
 */
package com.google.ik_sdk.billing

internal object StartProcessLog : () -> String {
    override fun invoke(): String = "start process"
}
