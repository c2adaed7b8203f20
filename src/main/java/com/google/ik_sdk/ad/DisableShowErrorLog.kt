/*
 * Constant message supplier logged when showing fails with the DISABLE_SHOW error.
 */
package com.google.ik_sdk.ad

internal object DisableShowErrorLog : () -> Any {
    override fun invoke(): Any {
        return "error DISABLE_SHOW"
    }
}
