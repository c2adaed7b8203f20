/*
 * Supplies the fixed log message for when the second first-open check passes.
 */
package com.google.ik_sdk.ad

object FirstOpenCheck2TrueLog : () -> String {
    override fun invoke(): String {
        return "FirstOpenApp run check2 true"
    }
}
