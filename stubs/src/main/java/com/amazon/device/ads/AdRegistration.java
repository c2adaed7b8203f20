// Stand-in for Amazon Publisher Services' AdRegistration (APS SDK, not served): keeps the app key it is started with.
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static volatile AdRegistration instance;
    private static volatile DTBAdNetworkInfo adNetworkInfo;
    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    public static AdRegistration getInstance(String appKey, Context context) {
        AdRegistration current = instance;
        if (current == null || !current.appKey.equals(appKey)) {
            current = new AdRegistration(appKey);
            instance = current;
        }
        return current;
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
        adNetworkInfo = info;
    }

    public static boolean isInitialized() {
        return instance != null;
    }
}
