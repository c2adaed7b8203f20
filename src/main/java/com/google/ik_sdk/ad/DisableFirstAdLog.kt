/*
 * Constant message supplier for the log entry about disabling the first-open ad.
 */
package com.google.ik_sdk.ad

internal object DisableFirstAdLog : () -> Any {
    override fun invoke(): Any {
        return "FirstOpenApp disableFirstAd"
    }
}
