package com.google.ik_sdk.billing

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.prefs.AsyncBillingPrefs

/**
 * Loads the cached IAP package list from prefs into IapPackageCache.
 */
internal class LoadIapPackageCoroutine {

    suspend fun run() {
        // Any parse or read error is swallowed and the cache is left unchanged.
        runCatching {
            val value = AsyncBillingPrefs.getBillingString("sdk_iap_package", "")
            // Blank or empty data stores timestamp 0 with an empty list, so the cache reads as
            // never loaded.
            if (value.isBlank()) {
                IapPackageCache.curIapsPackage = Pair(0L, ArrayList())
                return@runCatching
            }
            // Gson may give null items; these are kept as is.
            val iapPackages = Gson().fromJson<ArrayList<IapsPackage?>>(value, object : TypeToken<ArrayList<IapsPackage?>>() {}.type)
            if (iapPackages.isEmpty()) {
                IapPackageCache.curIapsPackage = Pair(0L, ArrayList())
                return@runCatching
            }
            IapPackageCache.curIapsPackage = Pair(System.currentTimeMillis(), iapPackages)
        }
    }
}
