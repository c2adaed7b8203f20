/*
 * Routes a RewardedInterstitialAd to one EventListener callback chosen by an integer code fixed at
 * construction, so one Consumer class can stand for any of six ad events.
 */
package app.rewarded;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;

public final class AdEventConsumer implements Consumer {
    // Selects which listener callback receives the ad
    public final int kind;
    public final EventListener listener;

    public AdEventConsumer(EventListener eventListener, int i) {
        this.kind = i;
        this.listener = eventListener;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        EventListener eventListener = this.listener;
        // Codes 0 to 4 map to TTL expiry, loaded, clicked, reward and closed; every other value,
        // not only 5, calls onAdStarted.
        switch (i) {
            case 0:
                // The argument is cast on each branch, so an object that is not a
                // RewardedInterstitialAd throws ClassCastException.
                eventListener.onAdTTLExpired((RewardedInterstitialAd) obj);
                break;
            case 1:
                eventListener.onAdLoaded((RewardedInterstitialAd) obj);
                break;
            case 2:
                eventListener.onAdClicked((RewardedInterstitialAd) obj);
                break;
            case 3:
                eventListener.onAdReward((RewardedInterstitialAd) obj);
                break;
            case 4:
                eventListener.onAdClosed((RewardedInterstitialAd) obj);
                break;
            default:
                eventListener.onAdStarted((RewardedInterstitialAd) obj);
                break;
        }
    }
}
