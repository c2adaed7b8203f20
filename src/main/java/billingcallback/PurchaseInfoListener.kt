/*
 * purchaseUpdate receives a non-null PurchaseInfo on each call.
 */
package billingcallback

import com.dortalor.android.sdk.billing.dto.PurchaseInfo

/**
 * Gets a purchase's updated data.
 */
interface PurchaseInfoListener {
    fun purchaseUpdate(purchaseInfo: PurchaseInfo)
}
