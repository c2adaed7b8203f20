package com.dortalor.android.sdk.ads

import android.app.Application
import cache.CachedSourceFactory
import cache.DefaultEvictor
import cache.MediaFileCache
import com.dortalor.sdk.ads.AdsCore
import com.dortalor.sdk.ads.AnalyticsPrefs
import com.dortalor.sdk.ads.BaseUrlFetcher
import database.DialogDismissListener
import kotlinx.coroutines.launch
import upstream.GetCustomNclContinuation

object DortaLorAdController {

    /**
     * Sets up the shared ad state; call once at startup, before ads load.
     */
    fun initialize(application: Application) {
        // A failure to load the native library is ignored
        try {
            System.loadLibrary("ikanativelib")
        } catch (e: Throwable) {
        }

        with(AnalyticsPrefs) {
            prefsStore = application.prefsDataStore
        }

        // The cache has to exist before the data source factory below reads it.
        AdsCore.simpleCache = MediaFileCache(application.cacheDir, DefaultEvictor(), DialogDismissListener(application))

        val factory = CachedSourceFactory()
        factory.cache = AdsCore.getSimpleCache()
        factory.upstreamFactory = GetCustomNclContinuation(application)
        AdsCore.cacheDataSource = factory.createDataSource()

        // Runs asynchronously in the shared scope, so initialize returns without waiting.
        AdsCore.scope.launch(block = BaseUrlFetcher(null))
    }

}
