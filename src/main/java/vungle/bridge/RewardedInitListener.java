/*
 * Listener for VungleInitializer that creates and loads the ad for a VungleRtbRewardedAd. On
 * error, the AdError is logged at warning level and passed to rewardedAd.c.onFailure. On success,
 * the ad is created through rewardedAd.g with the stored placement and config and bound to
 * rewardedAd as its listener. It is given the user id when one is present, then loaded with the
 * stored markup.
 */
package vungle.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.ads.mediation.vungle.rtb.VungleRtbRewardedAd;
import com.google.android.gms.ads.AdError;

public final class RewardedInitListener implements VungleInitializer.VungleInitializationListener {

    public final String placementId;
    public final String userId;
    public final com.vungle.ads.c_2 adConfig;
    public final String adMarkup;
    public final VungleRtbRewardedAd rewardedAd;
    public final Context context;

    public RewardedInitListener(
            VungleRtbRewardedAd rewardedAd,
            Context context,
            String placementId,
            com.vungle.ads.c_2 adConfig,
            String userId,
            String adMarkup) {
        this.rewardedAd = rewardedAd;
        this.context = context;
        this.placementId = placementId;
        this.adConfig = adConfig;
        this.userId = userId;
        this.adMarkup = adMarkup;
    }

    @Override
    public void onInitializeError(AdError error) {
        Log.w(VungleMediationAdapter.TAG, error.toString());
        rewardedAd.c.onFailure(error);
    }

    @Override
    public void onInitializeSuccess() {
        // Create Vungle rewarded ad object
        rewardedAd.f = rewardedAd.g.createRewardedAd(context, placementId, adConfig);
        rewardedAd.f.setAdListener(rewardedAd);
        // setUserId is skipped for a null or empty id; otherwise it runs before load.
        if (!TextUtils.isEmpty(userId)) {
            rewardedAd.f.setUserId(userId);
        }
        rewardedAd.f.load(adMarkup);
    }
}
