/*
 * Constant message supplier logged after the splash ad show times out.
 */
package com.google.ik_sdk.ad

internal object FirstOpenTimeoutLog : () -> Any {
    override fun invoke(): Any {
        return "FirstOpenApp time out"
    }
}
