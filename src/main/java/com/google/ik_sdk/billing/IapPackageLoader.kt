/*
 * Builds the in-app package list from three sources in turn: the shared (timestamp, list) pair in
 * NotifyConfig.cache, JSON stored under a billing preference, and a temporary purchase record held
 * in NotifyConfig or read from preferences. A non-empty cache can also start a background reload
 * on the given scope.
 */
package com.google.ik_sdk.billing

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.prefs.AsyncBillingPrefs
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.dto.pub.SdkTempIapPackageDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IapPackageLoader(
    private val scope: CoroutineScope
) {
    suspend fun loadIapPackages(): ArrayList<SdkIapPackageDto> {
        val currentTime = System.currentTimeMillis()
        // Example: a non-empty cache stamped 200,000 ms ago (over 180,000) is returned at once
        // with no reload, while a younger non-empty cache falls through to the background reload
        // below.
        if (currentTime - NotifyConfig.cache.first > 3 * 60 * 1000 && NotifyConfig.cache.second.isNotEmpty()) {
            return NotifyConfig.cache.second
        }
        var iapPackages = NotifyConfig.cache.second
        // runCatching is inline, so the returns inside leave loadIapPackages itself, and any
        // exception skips straight to the final return.
        runCatching {
            if (iapPackages.isNotEmpty()) {
                // The cached list is returned while a reload runs in the background
                scope.launch { LoadIapPackageCoroutine().run() }
                return iapPackages
            }
            runCatching {
                val iapPackage = AsyncBillingPrefs.getBillingString("sdk_iap_package", "")
                if (iapPackage.isBlank()) {
                    // A blank preference resets the cache with timestamp 0 and returns the
                    // still-empty list.
                    NotifyConfig.cache = Pair(0L, arrayListOf())
                    return iapPackages
                }
                val type = object : TypeToken<ArrayList<SdkIapPackageDto>>() {}.type
                @Suppress("UNCHECKED_CAST")
                val packages = Gson().fromJson(iapPackage, type) as ArrayList<SdkIapPackageDto>
                if (packages.isEmpty()) {
                    NotifyConfig.cache = Pair(0L, arrayListOf())
                    return iapPackages
                }
                iapPackages = packages
            }
            // Also reached when parsing threw, so an empty list can be cached with the current
            // time.
            NotifyConfig.cache = Pair(System.currentTimeMillis(), iapPackages)
            if (iapPackages.isNotEmpty()) return iapPackages

            if (NotifyConfig.tempCachePurchaseHistory == null) {
                runCatching {
                    val tempString = AsyncBillingPrefs.getBillingString("ik_temp_cache_purchase_history", "")
                    NotifyConfig.tempCachePurchaseHistory = NotifyConfig.gson.fromJson(tempString, SdkTempIapPackageDto::class.java)
                }
            }

            val tempIapPackage = NotifyConfig.tempCachePurchaseHistory
            if (tempIapPackage != null) {
                runCatching {
                    // The record is added only once it is older than 60 seconds, and the add
                    // changes the same list object that is now held in the cache.
                    if (System.currentTimeMillis() - tempIapPackage.time > 60 * 1000) {
                        iapPackages.add(SdkIapPackageDto(tempIapPackage.productId, tempIapPackage.productType))
                    }
                }
            }
        }
        return iapPackages
    }
}
