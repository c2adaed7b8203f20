/*
 * Supplies the fixed log message for the first first-open check.
 */
package com.google.ik_sdk.ad

object FirstOpenCheck1Log : () -> String {
    override fun invoke(): String {
        return "FirstOpenApp run check1"
    }
}
