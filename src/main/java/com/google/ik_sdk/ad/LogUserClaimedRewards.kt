/*
 * Supplies a fixed log message for when the user claims rewards.
 */
package com.google.ik_sdk.ad

object LogUserClaimedRewards : () -> String {
    override fun invoke(): String = "onUserClaimedRewards"
}
