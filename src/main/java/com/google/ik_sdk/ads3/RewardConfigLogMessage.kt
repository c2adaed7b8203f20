/*
 * Builds a lazy log line that reports through fillStatus whether the reward config has any data; a
 * null dto counts as empty.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.fillStatus
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto

internal class RewardConfigLogMessage(private val rewardDto: IKSdkProdRewardDto?) : () -> String {
    override fun invoke(): String {
        return "configReward=" + fillStatus(!rewardDto?.data.isNullOrEmpty())
    }
}
