/*
 * Supplies the fixed log message for when the first first-open check passes.
 */
package com.google.ik_sdk.ad

object FirstOpenCheck1TrueLog : () -> String {
    override fun invoke(): String {
        return "FirstOpenApp run check1 true"
    }
}
