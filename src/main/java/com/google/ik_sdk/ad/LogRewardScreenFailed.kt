/*
 * Supplies a fixed log message for when the reward screen fails.
 */
package com.google.ik_sdk.ad

object LogRewardScreenFailed : () -> String {
    override fun invoke(): String = "onRewardScreenFailed"
}
