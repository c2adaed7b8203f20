/*
 * Resets the cache_ads_time value in async preferences to -1.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.prefs.AsyncPrefs

internal class CacheAdsTimeLoader {
    suspend fun load() {
        AsyncPrefs.putLong("cache_ads_time", -1L)
    }
}
