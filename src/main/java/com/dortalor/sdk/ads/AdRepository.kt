/*
 * fetchAd starts the load and returns its Job at once; the caller can cancel or join it, but the
 * fetched ad itself is not returned here.
 */
package com.dortalor.sdk.ads

import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The SDK's ads by unit, as AdSourceSuspendLambda fetches them: a fetch asks the bid server for the
 * unit's page through the shared banner loader (BannerLoader.loadBanner), on the SDK's scope.
 */
internal class AdRepository {
    fun fetchAd(context: Context, adUnitId: String): Job =
        AdsCore.scope.launch { BannerLoader.lazyInstance.value.loadBanner(context, adUnitId) }
}
