/*
 * Receives either a load failure as a DortaLorAdError or a FullScreenAd that is ready to show.
 */
package com.dortalor.sdk.ads;

import com.dortalor.android.sdk.ads.model.DortaLorAdError;

public interface AdShowListener {

    void onAdFailedToLoad(DortaLorAdError dortaLorAdError);

    void onAdReady(FullScreenAd fullScreenAd);
}
