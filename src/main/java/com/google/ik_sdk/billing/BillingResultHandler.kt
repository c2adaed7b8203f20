package com.google.ik_sdk.billing

import billingcore.BillingProcess
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.ik_sdk.prefs.AsyncBillingPrefs
import com.google.ik_sdk.prefs.BillingBaseProductType
import com.google.ik_sdk.util.AdsUtils
import kotlinx.coroutines.Dispatchers

/**
 * Xử lý BillingResult cùng danh sách purchase trả về.
 */
class BillingResultHandler(
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>?,
    private val handler: BillingProcess
) {

    suspend fun handle() {
        // Any response code other than ITEM_ALREADY_OWNED or OK is reported as a billing error.
        when (billingResult.getResponseCode()) {
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Purchase cuối được lưu dạng chuỗi phân tách bởi ":"; phần tử thứ hai là productId
                val lastPurchase = AsyncBillingPrefs.getBillingString(
                    BillingBaseProductType.stringKey(handler.preferencesBaseKey + ".purchase.last.v2_6"), ""
                )?.takeIf { it.isNotEmpty() }
                // With no stored last purchase there is no productId to resolve, so the owned
                // purchase is reported as null.
                if (lastPurchase == null) {
                    handler.notifyOwnedPurchase(null)
                } else {
                    // Trailing empty segments are dropped. For example, "a:pid:" splits to [a,
                    // pid], which gives "pid".
                    val parts = Regex(":").split(lastPurchase).dropLastWhile { it.isEmpty() }
                    // A stored value without ":" gives an empty productId instead of throwing.
                    val str = parts.toTypedArray().getOrNull(1) ?: ""
                    BillingProcess.handleOwnedPurchase(handler, str, null)
                    // Purchases are resynced after the owned product is handled, so local state
                    // reflects the store.
                    BillingProcess.syncPurchases(handler, null)
                }
                // The error is reported even after the owned purchase was handled, so listeners
                // see both events.
                handler.notifyBillingError(
                    BillingProcess.toErrorCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED),
                    Throwable(billingResult.getDebugMessage())
                )
            }
            BillingClient.BillingResponseCode.OK -> {
                // A null purchase list with OK does nothing.
                purchases?.forEach { purchase ->

                    if (purchase.getPurchaseState() == 1) {
                        // Already acknowledged purchases go straight to verification on the
                        // Default dispatcher; others are acknowledged first.
                        if (purchase.isAcknowledged()) {
                            AdsUtils.launchOn(
                                handler.scope,
                                Dispatchers.Default,
                                PurchaseVerifier(purchase, handler, null)
                            )
                        } else {
                            val acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken()).build()
                            val billingClient = handler.billingClient
                            // Without a connected client, the unacknowledged purchase is neither
                            // acknowledged nor verified in this call.
                            if (billingClient != null) {
                                billingClient.acknowledgePurchase(
                                    acknowledgePurchaseParams,
                                    com.google.android.exoplayer2.analytics.f_2(19, handler, purchase)
                                )
                            }
                        }
                    }
                }
            }
            else ->{
                handler.notifyBillingError(
                    BillingProcess.toErrorCode(billingResult.getResponseCode()),
                    Throwable(billingResult.getDebugMessage())
                )

            }
        }
    }


}
