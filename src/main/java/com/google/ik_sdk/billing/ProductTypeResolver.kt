/*
 * Picks the product type. It returns "subs" if the stored last-purchase string contains "subs",
 * and otherwise "subs" only when the purchase JSON has an autoRenewing key, giving "inapp" when
 * that JSON is null or lacks the key.
 */
package com.google.ik_sdk.billing

import android.text.TextUtils
import billingcore.BillingManager
import com.google.ik_sdk.prefs.AsyncBillingPrefs
import com.google.ik_sdk.prefs.KeyNames
import org.json.JSONObject

class ProductTypeResolver(
    private val billingProcess: BillingManager,
    private val purchaseObject: JSONObject?
) {
    suspend fun resolve(): String {
        val lastPurchase = AsyncBillingPrefs.getBillingString(
            KeyNames.toBillingKey("${billingProcess.preferencesBaseKey}.purchase.last.v2_6"),
            ""
        )

        return when {
            !TextUtils.isEmpty(lastPurchase) && lastPurchase.contains("subs") -> "subs"
            purchaseObject == null || !purchaseObject.has("autoRenewing") -> "inapp"
            else -> "subs"
        }
    }
}
