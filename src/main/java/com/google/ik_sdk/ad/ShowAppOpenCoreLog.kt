/*
 * Constant message logged after runningShowFirstAd starts the app open show.
 */
package com.google.ik_sdk.ad

internal object ShowAppOpenCoreLog : () -> Any {
    override fun invoke(): Any {
        return "showAppOpenAdCore run"
    }
}
