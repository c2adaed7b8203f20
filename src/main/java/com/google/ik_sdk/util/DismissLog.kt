/*
 * Supplies the fixed log line for an ad dismissal, built on invoke.
 */
package com.google.ik_sdk.util

internal object DismissLog : () -> String {

    override fun invoke(): String {
        return "onAdsDismiss"
    }
}
