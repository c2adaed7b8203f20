/*
 * Blank or empty stored data yields a zero timestamp with an empty list. A non-empty parsed list
 * is stamped with the current time in milliseconds.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.prefs.AsyncBillingPrefs

/**
 * Loads the cached IAP package list from prefs into NotifyConfig.cache.
 */
internal class LoadIapPackageCoroutine {

    suspend fun run() {
        runCatching {
            val value = AsyncBillingPrefs.getBillingString("sdk_iap_package", "")
            if (value.isBlank()) {
                NotifyConfig.cache = Pair(0L, ArrayList())
                return@runCatching
            }
            // Malformed JSON, or a JSON null reaching isEmpty(), throws inside runCatching and
            // leaves the previous cache untouched.
            val iapPackages = Gson().fromJson<ArrayList<SdkIapPackageDto>>(value, object : TypeToken<ArrayList<SdkIapPackageDto>>() {}.type)
            if (iapPackages.isEmpty()) {
                NotifyConfig.cache = Pair(0L, ArrayList())
                return@runCatching
            }
            NotifyConfig.cache = Pair(System.currentTimeMillis(), iapPackages)
        }
    }
}
