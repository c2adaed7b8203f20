// Stand-in for the APS SDK's bid request (not served): no APS bid service answers here, so each request fails to its callback on the main thread.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DTBAdRequest {
    private final List<DTBAdSize> sizes = new ArrayList<>();

    public void setSizes(DTBAdSize... sizes) {
        this.sizes.clear();
        this.sizes.addAll(Arrays.asList(sizes));
    }

    /**
     * APS's own request asks APS's servers, but this one always ends in onFailure, posted to the
     * main looper rather than called at once. The checks only choose the message: registration is
     * tested first, then sizes.
     */
    public void loadAd(DTBAdCallback callback) {
        final AdError error;
        if (!AdRegistration.isInitialized()) {
            error = new AdError("APS is not registered");
        } else if (sizes.isEmpty()) {
            error = new AdError("No slot to bid on");
        } else {
            error = new AdError("No APS bid service to ask");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(error));
    }
}
