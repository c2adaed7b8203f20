/*
 * Supplies a fixed log message for when the reward screen closes.
 */
package com.google.ik_sdk.ad

object LogRewardScreenClosed : () -> String {
    override fun invoke(): String = "onRewardScreenClosed"
}
