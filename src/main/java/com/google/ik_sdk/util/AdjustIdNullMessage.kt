/*
 * Message provider that always returns the fixed text "setAdjustID null".
 */
package com.google.ik_sdk.util

object AdjustIdNullMessage : () -> String {
    override fun invoke() = "setAdjustID null"
}
