// Stand-in for the APS SDK's banner bid request (not served): no APS bid service answers here, so a request fails to its listener on the main thread.
package apsads;

import adformat.AdSizeType;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ApsAdRequest {
    private final String slotUuid;
    private final AdSizeType sizeType;
    private final Bundle bundle;
    public String correlationId;
    public boolean refreshFlag;

    public ApsAdRequest(String slotUuid, AdSizeType sizeType, Bundle bundle) {
        this.slotUuid = slotUuid;
        this.sizeType = sizeType;
        this.bundle = bundle;
    }

    public void setLoadListener(ApsAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("No APS bid service to ask"));
    }
}
