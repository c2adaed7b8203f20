/*
 * Message provider that always returns the fixed text "setAdjustID ready".
 */
package com.google.ik_sdk.util

object AdjustIdReadyMessage : () -> String {
    override fun invoke() = "setAdjustID ready"
}
