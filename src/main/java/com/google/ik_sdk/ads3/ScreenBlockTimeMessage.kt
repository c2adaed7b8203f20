/*
 * Formats the screen name together with startTime minus the ad manager's lastDismissTime.
 */
package com.google.ik_sdk.ads3

class ScreenBlockTimeMessage(private val screenName: String, private val startTime: Long, private val blockInfo: AdsManager) : () -> String {
    override fun invoke(): String = "screen=" + screenName + " block time: " + (startTime - blockInfo.lastDismissTime)
}
