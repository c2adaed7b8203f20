/*
 * Lazily reports whether the reward DTO is present, formatted by AdsUtils.fillStatus.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto

class RewardDtoLogMessage(
    private val dto: IKSdkRewardDto?,
) : () -> String {
    override fun invoke(): String = "sdkReward=${AdsUtils.fillStatus(dto != null)}"
}
