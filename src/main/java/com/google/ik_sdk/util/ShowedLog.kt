/*
 * Supplies the fixed log line reported once an ad is shown.
 */
package com.google.ik_sdk.util

internal object ShowedLog : () -> String {

    override fun invoke(): String {
        return "onAdsShowed"
    }
}
