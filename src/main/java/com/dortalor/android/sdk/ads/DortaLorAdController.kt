/*
 * Sets up shared ad state for the process from the Application. It loads a native library, hands
 * AnalyticsPrefs a data store, builds a media cache and a caching data source in AdsCore, and
 * starts a base URL fetch. Code that reads AdsCore.simpleCache or mediaCache needs this to have
 * run first.
 */
package com.dortalor.android.sdk.ads

import android.app.Application
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider as DialogDismissListener
import com.google.android.exoplayer2.upstream.DefaultDataSource.Factory as GetCustomNclContinuation
import com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory as CachedSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor as DefaultEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache as MediaFileCache
import com.dortalor.sdk.ads.AdsCore
import com.dortalor.sdk.ads.AnalyticsPrefs
import com.dortalor.sdk.ads.BaseUrlFetcher
import kotlinx.coroutines.launch

object DortaLorAdController {

    fun initialize(application: Application) {
        // A failure to load the native library is ignored
        try {
            System.loadLibrary("ikanativelib")
        } catch (e: Throwable) {
        }

        with(AnalyticsPrefs) {
            prefsStore = application.prefsDataStore
        }

        // NoOpCacheEvictor never evicts by size. SimpleCache allows a single instance per folder,
        // so a second call to initialize in the same process throws.
        AdsCore.simpleCache = MediaFileCache(application.cacheDir, DefaultEvictor(), DialogDismissListener(application))

        val factory = CachedSourceFactory()
        factory.setCache(AdsCore.simpleCache)
        factory.setUpstreamDataSourceFactory(GetCustomNclContinuation(application))
        // Reads go to simpleCache first and fall back to DefaultDataSource on a miss.
        AdsCore.mediaCache = factory.createDataSource()

        // The fetch runs asynchronously, so initialize returns before it finishes.
        AdsCore.scope.launch { with(BaseUrlFetcher()) { fetch() } }
    }

}
