/*
 * Supplies the fixed log message for the fourth first-open check.
 */
package com.google.ik_sdk.ad

object FirstOpenCheck4Log : () -> String {
    override fun invoke(): String {
        return "FirstOpenApp run check4 DISABLE_SHOW"
    }
}
