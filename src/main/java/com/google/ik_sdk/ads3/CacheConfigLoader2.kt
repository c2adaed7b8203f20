/*
 * Starts remote config loading with a cache-first path. It parses the cached CacheConfigDto and,
 * when a prod-open value exists and the cache is still fresh, marks RemoteConfigHelper as
 * initialized; if the helper is still not initialized, it initializes it with the context. It then
 * restores dataMap from the cached JSON and logs the saved remote version, also setting that
 * version as a Firebase Analytics user property. Finally it either notifies success on the main
 * thread or fetches fresh remote data. Any exception is logged and reported to the fetch
 * listener's onFail.
 */
package com.google.ik_sdk.ads3

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.prefs.ReadLong
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.android.sdk.data.dto.sdk.data.CacheConfigDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class CacheConfigLoader2(private val context: Context?) {
    suspend fun run() {
        try {
            var cacheConfig: CacheConfigDto? = try {
                val cachedData = AsyncPrefs.getString("cache_ads_dto")
                Gson().fromJson(cachedData, CacheConfigDto::class.java)
            } catch (_: Exception) {
                null
            }

            if (cacheConfig != null) {
                val prodOpen =
                    AdDataRepository.getInstance()?.getProdOpen()
                if (prodOpen != null) {
                    val currentTime = System.currentTimeMillis()

                    val cacheTimeMs = withContext(Dispatchers.IO) {
                        // A missing saved time defaults to -1, so the age becomes the current time
                        // plus one and the cache counts as stale for any realistic cacheTime.
                        ReadLong("cache_ads_time", -1L)
                    }

                    // The cached config counts as loaded while it is younger than its cache time
                    val cacheDurationMs = cacheConfig.cacheTime!! * 1000
                    // Example: cacheTime 3600 gives 3,600,000 ms, so a cache saved 600,000 ms ago
                    // passes and one saved 7,200,000 ms ago does not.
                    if (currentTime - cacheTimeMs < cacheDurationMs) {
                        RemoteConfigHelper.isInitialized = true
                    }
                }
            }


            if (!RemoteConfigHelper.isInitialized) {
                this@CacheConfigLoader2.context?.let {
                    RemoteConfigHelper.initialize(
                        it
                    )
                }
            } else {
                // When config was already marked loaded, a changed version reloads the custom
                // defaults off the main thread on the Default dispatcher.
                val versionChanged = RemoteConfigHelper.checkVersionChanged()
                RemoteConfigHelper.trackRemoteEvent("getRemoteData", NewDataUpdateLogger(versionChanged))

                if (versionChanged) {
                    RemoteConfigHelper.trackRemoteEvent("getDefaultXmlCustom", StartMessageProvider)
                    withContext(Dispatchers.Default) { defaultXmlCustomLoader() }
                }
            }

            runCatching {
                val type = object : TypeToken<HashMap<String, Any?>>() {}.type
                val remoteDataCached = AsyncPrefs.getString("remote_config_data")

                // A blank cached string leaves the existing dataMap untouched, and parse failures
                // are swallowed by runCatching.
                if (!remoteDataCached.isBlank()) {
                    val gson = Gson()
                    RemoteConfigHelper.dataMap = gson.fromJson(remoteDataCached, type)
                }
            }

            RemoteConfigHelper.trackRemoteEvent("getRemoteData", RemoteConfigDataLog)

            val context = this@CacheConfigLoader2.context
            runCatching {
                val savedVersion = AsyncPrefs.getString("remote_version")
                RemoteConfigHelper.trackRemoteEvent(
                    "getRemoteData",
                    RemoteVersionLog(savedVersion)
                )

                if (context != null) {
                    FirebaseAnalytics.getInstance(context)
                        .setUserProperty("remote_version", savedVersion)
                }
            }

            RemoteConfigHelper.trackRemoteEvent("getRemoteData", CacheStateLog)

            // Config already marked initialized skips the network fetch entirely and returns after
            // notifying success.
            if (RemoteConfigHelper.isInitialized) {
                withContext(Dispatchers.Main) {
                    notifyFirstAdSuccess()
                }
                return
            }

            if (RemoteConfigHelper.fetchListener == null) {
                delay(2000)
            }

            RemoteConfigHelper.fetchRemoteData()

        } catch (e: Exception) {
            RemoteConfigHelper.trackRemoteEvent("getRemoteData", ExceptionMessage(e))

            RemoteConfigHelper.fetchListener?.onFail(IKError(e))
        }
    }
}
