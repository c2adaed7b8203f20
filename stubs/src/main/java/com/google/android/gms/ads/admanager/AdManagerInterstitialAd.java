// Stand-in for play-services-ads' AdManagerInterstitialAd: no ad server answers here, so every load ends in the callback's no-fill error.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The unit and request are not read, so no setting can make a load succeed here.
 */
public abstract class AdManagerInterstitialAd extends InterstitialAd {
    /** Asks for an Ad Manager ad of the unit; the answer reaches loadCallback on the main thread. */
    public static void load(Context context, String adUnitId, AdManagerAdRequest adManagerAdRequest,
            AdManagerInterstitialAdLoadCallback loadCallback) {
        // 3 is the SDK's ERROR_CODE_NO_FILL: the request went out and no ad came back.
        new Handler(Looper.getMainLooper()).post(() ->
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }

    public abstract OnPaidEventListener getOnPaidEventListener();
}
