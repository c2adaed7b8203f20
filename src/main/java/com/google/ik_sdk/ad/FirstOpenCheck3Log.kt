/*
 * Supplies the fixed log message for the third first-open check.
 */
package com.google.ik_sdk.ad

object FirstOpenCheck3Log : () -> String {
    override fun invoke(): String {
        return "FirstOpenApp run check3 NETWORK_AD_NOT_VALID_TO_LOAD"
    }
}
