/*
 * Collects GMA query-info signals for a SignalsCollectorBase. u builds an empty AdRequest, maps
 * the ad format type to a GMA AdFormat and starts QueryInfo.generate with a mode-0
 * QueryInfoCallback that reports into the given latch and result. v, which receives no ad unit id,
 * fails at once: it records an unsupported-operation error and counts the latch down itself.
 */
package app.signals2;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.moloco.sdk.internal.publisher.nativead.SignalsCollectorBase;

import app.signals.SignalProviderFactory;

import app.sync.SignalLatch;

import app.binding.AttachedImageItemBinding;

import app.listeners.SignalResult;

import app.adformat.AdFormatType2;

public final class SignalProviderAdapter extends SignalsCollectorBase {
    public final SignalProviderFactory signalFactory;

    public SignalProviderAdapter(SignalProviderFactory signalProviderFactory) {
        super(0);
        this.signalFactory = signalProviderFactory;
    }

    @Override
    public void u(Context context, String str, AdFormatType2 adFormatType, SignalLatch signalLatch, SignalResult signalResult) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The binding bundles the latch, the factory and the result so the callback can reach them
        // when GMA answers asynchronously.
        QueryInfoCallback queryInfoCallback = new QueryInfoCallback(str, new AttachedImageItemBinding(signalLatch, 8, signalFactory, signalResult), 0);
        AdFormat adFormat = AdFormat.BANNER;
        // Ordinal 0 gives INTERSTITIAL and 1 gives REWARDED; any other ordinal keeps BANNER.
        int ordinal = adFormatType.ordinal();
        if (ordinal == 0) {
            adFormat = AdFormat.INTERSTITIAL;
        } else if (ordinal == 1) {
            adFormat = AdFormat.REWARDED;
        }
        QueryInfo.generate(context, adFormat, adRequest, queryInfoCallback);
    }

    @Override
    public void v(Context context, AdFormatType2 adFormatType, SignalLatch signalLatch, SignalResult signalResult) {
        // The error is stored before the latch is released, so the release callback can already
        // read it.
        signalResult.error = String.format("Operation Not supported: %s.", "GMA v2000 - SCAR signal retrieval without a placementId not relevant");
        // Leave the latch and run its callback once nothing is pending
        synchronized (signalLatch) {
            // As in QueryInfoCallback.onFailure, the count drops under the latch's lock; with
            // count 1 it reaches 0 and onRelease runs right away on the caller's thread.
            if (--signalLatch.count <= 0) {
                Runnable onRelease = (Runnable) signalLatch.onRelease;
                if (onRelease != null) {
                    onRelease.run();
                }
            }
        }
    }
}
