/*
 * Supplies the log text for a failed consent-status recheck.
 */
package com.google.ik_sdk.ad

internal object CmpRecheckFailMessage : () -> String {
    override fun invoke(): String {
        return "cmp  recheck onFail"
    }
}
