// Stand-in for play-services-ads' AdLoader (the served ads-lite 19 has an older API than the tree calls): no ad server answers here, so a native load brings one plain placeholder ad to the builder's listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    /** Asks for the ad; the answer reaches the builder's listeners on the main thread. */
    public void loadAd(AdRequest adRequest) {
        // The request is never read here.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdListener == null) {
                // 3 is the SDK's ERROR_CODE_NO_FILL: no format this loader takes came back.
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
                }
                return;
            }
            nativeAdListener.onNativeAdLoaded(new PlaceholderNativeAd());
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * Context and ad unit are ignored; the SDK's loader sends the ad unit with the request.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        /**
         * Options are dropped; the SDK applies them to the returned ad.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /** The plain ad a load brings: a headline, a body and a call to action, no images. */
    private static final class PlaceholderNativeAd extends NativeAd {
        @Override public String getHeadline() { return "Placeholder ad"; }
        @Override public String getBody() { return "No ad server answers here."; }
        @Override public String getCallToAction() { return "Open"; }
        @Override public Image getIcon() { return null; }
        @Override public String getPrice() { return null; }
        @Override public String getStore() { return null; }
        @Override public Double getStarRating() { return null; }
        @Override public MediaContent getMediaContent() { return null; }
        @Override public ResponseInfo getResponseInfo() { return null; }
        @Override public void setOnPaidEventListener(OnPaidEventListener listener) { }
    }
}
