/*
 * Collects the SDK's device and app lookups: connectivity, package info, country, FCM topics, a
 * JSON string list from preferences, and the stored list of in-app purchase packages. That list
 * lives in NotifyConfig.cache, whose second element is the list itself. loadConfig fills the cache
 * from billing prefs, insertPackages replaces it with a timestamped copy, and saveConfig writes it
 * back. insertIapPackage depends on that order: load, change, then save.
 */
package com.google.ik_sdk.util

import android.content.Context
import android.content.pm.PackageInfo
import com.dortalor.android.sdk.data.dto.pub.SDKNetworkType
import android.telephony.TelephonyManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.ik_sdk.prefs.Prefs
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import billingcore.BillingManager
import com.google.ik_sdk.billing.LoadIapPackageCoroutine
import com.google.ik_sdk.billing.NotifyConfig
import com.google.ik_sdk.prefs.AsyncBillingPrefs
import network.NetworkUtils
import java.util.Locale

/**
 * The SDK's device-state lookups.
 */
object AdDataRepository {
    /**
     * Any online connection reports TypeOther, because the kind of connection is not
     * distinguished.
     */
    fun getNetworkConnectionType(context: Context): SDKNetworkType =
        if (NetworkUtils.isOnline(context)) SDKNetworkType.TypeOther else SDKNetworkType.NotConnect

    fun getPackageName(context: Context): String = context.packageName

    /**
     * Whether the stored first-ad config lets the splash show an ad: it must exist and not have
     * disableAd set.
     */
    suspend fun canShowFirstAd(): Boolean {
        // A missing repository instance and a missing first-ad config both give false.
        val firstAd = com.google.ik_sdk.repository.AdDataRepository.INSTANCE?.getFirstAd() ?: return false
        // A null disableAd counts as allowed, and only an explicit true blocks the splash ad.
        return firstAd.disableAd != true
    }

    /**
     * The app's own package info; null when the package manager cannot read it.
     */
    fun getPackageInfo(context: Context): PackageInfo? =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()

    fun subscribeTopic(topic: String) {
        // Starts the subscription and returns without waiting for it to finish; unsubscribeTopic
        // works the same way.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }

    fun unsubscribeTopic(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
    }

    /**
     * The SIM's country, else the network's, else the device locale's.
     */
    fun getCountryCode(context: Context): String {
        // When the telephony service is unavailable, both telephony steps are skipped and the
        // locale's country is used.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // A blank value counts as missing at each step, so an empty SIM country falls through to
        // the network country.
        return telephony?.simCountryIso?.takeIf { it.isNotBlank() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotBlank() }
            ?: Locale.getDefault().country
    }

    /**
     * "ik_ukn" is the code the topic subscription uses when no country could be read.
     */
    fun isUnknownCountry(countryCode: String): Boolean = countryCode == "ik_ukn"

    /**
     * The list of strings stored under key in the SDK's preferences, as JSON; missing, unreadable
     * or not a list gives an empty list.
     */
    fun getStringList(key: String): List<String> = runCatching {
        // A null Prefs.prefs, a missing key and unparsable JSON all end in an empty list: a null
        // string makes fromJson return null, and runCatching catches parse errors.
        Gson().fromJson(Prefs.prefs?.getString(key, null), Array<String>::class.java)?.toList()
    }.getOrNull() ?: emptyList()

    /**
     * Reads the stored IAP package list ("sdk_iap_package" in the billing prefs) into
     * NotifyConfig.cache.
     */
    suspend fun loadConfig() {
        LoadIapPackageCoroutine().run()
    }

    /** Stores the cached IAP package list under "sdk_iap_package". */
    suspend fun saveConfig() {
        // Only the list is saved, while the cache's timestamp stays in memory.
        AsyncBillingPrefs.putBillingString("sdk_iap_package", NotifyConfig.gson.toJson(NotifyConfig.cache.second))
    }

    /** Asks the billing store again for the owned packages, which it stores itself. */
    suspend fun sync() {
        BillingManager.checkIAPSuspend(null)
    }

    /** Adds one package to the stored list, once. */
    suspend fun insertIapPackage(iapPackage: SdkIapPackageDto) {
        // Reloads first, so the package is added to the stored list rather than to a stale cache.
        loadConfig()
        val packages = NotifyConfig.cache.second
        // contains compares with equals, so a package equal to one already stored is not added
        // twice.
        if (!packages.contains(iapPackage)) {
            packages.add(iapPackage)
        }
        // Saves even when nothing was added, which rewrites the same list.
        insertPackages(packages)
    }

    /** Replaces the stored list with packages, in the cache and the billing prefs. */
    suspend fun insertPackages(packages: List<SdkIapPackageDto>) {
        // Copies packages into a new ArrayList, so later changes to the caller's list do not reach
        // the cache; the first element records when the list was set.
        NotifyConfig.cache = Pair(System.currentTimeMillis(), ArrayList(packages))
        // Must come after the cache is set, because saveConfig reads the cache.
        saveConfig()
    }
}

/**
 * The id of the app's own FCM topic: its version code, 0 when the package cannot be read.
 */
internal fun Context.getTopicId(): Long = AdDataRepository.getPackageInfo(this)?.let { info ->
    if (android.os.Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
} ?: 0L
