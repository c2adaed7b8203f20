/*
 * Supplies the fixed log message for the second first-open check.
 */
package com.google.ik_sdk.ad

object FirstOpenCheck2Log : () -> String {
    override fun invoke(): String {
        return "FirstOpenApp run check2"
    }
}
