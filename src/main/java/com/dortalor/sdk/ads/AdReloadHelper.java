package com.dortalor.sdk.ads;

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView;

/**
 * Reload timer bound to one ad view.
 */
public final class AdReloadHelper extends ReloadTimer {
    public final DortaLorAdView adView;

    public AdReloadHelper(DortaLorAdView dortaLorAdView) {
        this.adView = dortaLorAdView;
    }

    public final void logReload(long j) {
        AdLogger.INSTANCE.logDebug("reload - " + j);
    }
}
