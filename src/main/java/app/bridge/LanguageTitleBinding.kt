/*
 * Adapts a Pangle reward to the RewardItem interface.
 */
package app.bridge

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * A reward as Mobile Ads' RewardItem. Kind 21 carries Pangle's reward item for [source] (null when
 * Pangle gave none: no type and no amount).
 */
class LanguageTitleBinding(val source: Any, val item: Any?, val kind: Int) : RewardItem {
    /**
     * A non-null item of any other class throws ClassCastException, both here and in getAmount.
     */
    override fun getType(): String = (item as PAGRewardItem?)?.rewardName ?: ""

    override fun getAmount(): Int = (item as PAGRewardItem?)?.rewardAmount ?: 0
}
