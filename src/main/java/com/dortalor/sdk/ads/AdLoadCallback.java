/*
 * Receives the outcome of an ad load: either success, or failure with a DortaLorAdError.
 */
package com.dortalor.sdk.ads;

import com.dortalor.android.sdk.ads.model.DortaLorAdError;

public interface AdLoadCallback {
    void onAdFailedToLoad(DortaLorAdError dortaLorAdError);

    void onAdLoaded();
}
