/*
 * Decides whether a remove-ads product is owned and caches the answer in
 * NotifyConfig.removeAdsState for three minutes. Candidate ids are gathered, and purchased
 * packages are loaded on the IO dispatcher. The result is true when any purchased product id is
 * among the candidates.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.util.AdDataRepository
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.ads.AppContextHolder

internal suspend fun CoroutineScope.checkRemoveAdsPurchase(): Boolean {
    try {
        val t = System.currentTimeMillis()
        // The window is inclusive. For a result computed at t0, a call at t0 + 180000 ms still
        // returns the cached value, while a call at t0 + 180001 ms recomputes.
        if (t - NotifyConfig.removeAdsState.first <= 180_000) return NotifyConfig.removeAdsState.second
        val primary = AppContextHolder.instance
        val list: ArrayList<String>? = if (primary != null && primary.configIAPData() != null) ArrayList() else null
        val secondary = AdDataRepository.getStringList("sdk_other_product_id_will_remove_ads")
        val ids = ArrayList<String>()
        // On failure, wait briefly and retry once
        if (runCatching { list?.let { ids.addAll(it) } }.exceptionOrNull() != null) {
            delay(200)
            runCatching { list?.let { ids.addAll(it) } }
        }
        if (runCatching { ids.addAll(secondary) }.exceptionOrNull() != null) {
            delay(200)
            runCatching { ids.addAll(secondary) }
        }
        val products: List<SdkIapPackageDto> = withContext(Dispatchers.IO) {
            NotifyConfig.loadPurchasedPackages()
        }
        val match = products.firstOrNull { ids.contains(it.productId) }
        val result = match != null
        // The window is counted from t, the start of this check, not from when loading finished.
        NotifyConfig.removeAdsState = Pair(t, result)
    } catch (e: Throwable) {
        // Keep the last cached result
    }
    // After any error, the previous answer and timestamp stay in place.
    return NotifyConfig.removeAdsState.second
}

/**
 * The remove-ads check that the ad gates read: true when a remove-ads product is owned.
 */
class RemoveAdsPurchaseChecker {
    suspend fun run(): Boolean = coroutineScope { checkRemoveAdsPurchase() }

    companion object {
        /**
         * Each call builds a new checker, but every call shares the cache in NotifyConfig.
         */
        suspend fun isPremium(): Boolean = RemoveAdsPurchaseChecker().run()
    }
}
