// Stand-in for play-services-ads' OnUserEarnedRewardListener: hears the reward a rewarded ad's show gives.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
