package com.google.ik_sdk.billing

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo

/**
 * Checks whether a billing service (e.g., Google Play) is available on the device.
 */
internal object BillingServiceChecker {

    /**
     * Checks if billing service is available using intent resolution.
     * @param context The application or activity context.
     * @return true if billing service is available, false otherwise.
     */
    fun isBillingServiceAvailable(context: Context): Boolean {
        val packageManager = context.packageManager
        // The Play Store's in-app billing bind action, limited to that package so no other app can
        // answer.
        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
        intent.setPackage("com.android.vending") // Explicitly target the Play Store app

        // A failed lookup counts as no billing service instead of propagating.
        val resolveInfos: Collection<ResolveInfo> = try {
            packageManager.queryIntentServices(intent, 0)
        } catch (e: Exception) {
            emptyList()
        }

        // If any service can handle the intent, the billing service is available.
        return resolveInfos.isNotEmpty()
    }

}
