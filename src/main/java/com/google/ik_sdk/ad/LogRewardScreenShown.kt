/*
 * Supplies a fixed log message for when the reward screen is shown.
 */
package com.google.ik_sdk.ad

object LogRewardScreenShown : () -> String {
    override fun invoke(): String = "onRewardScreenShown"
}
