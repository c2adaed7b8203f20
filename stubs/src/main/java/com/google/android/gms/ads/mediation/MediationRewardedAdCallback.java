// Stand-in for Google Mobile Ads' mediation rewarded callback (ads-lite 19.0.1 holds an older one): its members
// and the no-argument onUserEarnedReward that the tree's rewarded ads call.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onUserEarnedReward(RewardItem rewardItem);

    void onUserEarnedReward();

    void onVideoStart();

    void onVideoComplete();

    void onAdFailedToShow(String error);
}
