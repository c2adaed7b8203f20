/*
 * Answers device questions (locale region, connectivity, purchase state) by reading shared
 * singletons, and gives a fixed answer when those are absent.
 */
package com.dortalor.android.sdk.utils

import app.ads.AppContextHolder
import billingcore.BillingManager
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import network.NetworkUtils
import java.util.Locale

/**
 * Device checks of the SDK.
 */
object IKUtils {

    /** A device set to mainland China, where the China ad networks are started. */
    fun isChineseDevice(): Boolean = Locale.getDefault().country.equals("CN", ignoreCase = true)

    /** Whether the application has a connection with internet capability; false before it exists. */
    fun isConnectionAvailable(): Boolean {
        // Uses the application context held by AppContextHolder; with no instance yet the answer
        // is false, not an error.
        val context = AppContextHolder.instance?.applicationContext ?: return false
        // What counts as online is decided by NetworkUtils.isOnline, run on the application
        // context.
        return NetworkUtils.isOnline(context)
    }

    /** Whether the store's billing process holds a purchase of the package's product; null before billing starts. */
    suspend fun isProductIAPAsync(dto: SdkIapPackageDto): Boolean? =
        BillingManager.mBillingProcess?.isPurchased(dto.productId)

    /** Whether any of the products is purchased in the store's billing process (none before billing starts). */
    suspend fun isProductIAPAsync(productIds: List<String>): Boolean =
        productIds.any { BillingManager.mBillingProcess?.isPurchased(it) == true }
}
