/*
 * Supplies a fixed log message for the CMP showForm canLoadAd check.
 */
package com.google.ik_sdk.ad

object LogCmpCanLoadAd : () -> String {
    override fun invoke(): String = "cmp check showForm canLoadAd"
}
