package com.google.ik_sdk.callback;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

/**
 * Hears that the first (splash) ad could not be loaded or shown.
 */
public interface AdLoadErrorListener {
    void handleLoadFail(IKAdError error);
}
