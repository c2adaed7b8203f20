// Stand-in for Amazon Publisher Services' AdRegistration (APS SDK, not served): keeps the app key it is started with.
package com.amazon.device.ads;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdRegistration {
    private static volatile AdRegistration instance;
    private static volatile DTBAdNetworkInfo adNetworkInfo;
    private static final Map<String, DTBCacheData> adMobCache = new ConcurrentHashMap<>();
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

    /** The AdMob custom event's cache entry of a request id, or null. */
    public static DTBCacheData getAdMobCache(String requestId) {
        return requestId == null ? null : adMobCache.get(requestId);
    }

    public static void addAdMobCache(String requestId, DTBCacheData data) {
        if (requestId != null && data != null) {
            adMobCache.put(requestId, data);
        }
    }

    public static void removeAdMobCache(String requestId) {
        if (requestId != null) {
            adMobCache.remove(requestId);
        }
    }
}
