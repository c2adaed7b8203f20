/*
 * Acts on the result of a Play Billing purchase flow using state held by the BillingProcess
 * handler: its preferencesBaseKey, billingClient and coroutine scope. An already-owned item leads
 * to recovery of the last stored purchase, a resync and an error report; OK acknowledges each
 * unacknowledged purchased item and then runs PurchaseVerifier; any other code becomes an error
 * report.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingProcess
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.ik_sdk.prefs.AsyncBillingPrefs
import com.google.ik_sdk.prefs.KeyNames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Xử lý BillingResult cùng danh sách purchase trả về.
 */
class BillingResultHandler(
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>?,
    private val handler: BillingProcess
) {

    suspend fun handle() {
        when (billingResult.getResponseCode()) {
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Purchase cuối được lưu dạng chuỗi phân tách bởi ":"; phần tử thứ hai là productId
                val lastPurchase = AsyncBillingPrefs.getBillingString(
                    KeyNames.toBillingKey(handler.preferencesBaseKey + ".purchase.last.v2_6"), ""
                )?.takeIf { it.isNotEmpty() }
                // takeIf turns a stored empty string into null, so an empty or missing record
                // skips recovery and only resyncs.
                if (lastPurchase == null) {
                    handler.syncPurchases()
                } else {
                    // dropLastWhile strips trailing empty pieces, e.g. 'tok:gold:' splits to [tok,
                    // gold], giving str 'gold'; a value without ':' leaves one piece and str ''.
                    val parts = Regex(":").split(lastPurchase).dropLastWhile { it.isEmpty() }
                    val str = parts.toTypedArray().getOrNull(1) ?: ""
                    BillingProcess.recoverFromLaunchFailure(handler, str, null)
                    handler.syncPurchases()
                }
                // The ITEM_ALREADY_OWNED error is reported on both paths, after recovery and
                // resync have been called.
                handler.notifyError(
                    BillingProcess.toErrorCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED),
                    Throwable(billingResult.getDebugMessage())
                )
            }
            BillingClient.BillingResponseCode.OK -> {
                // A null purchase list leaves the OK branch with nothing to do.
                purchases?.forEach { purchase ->

                    if (purchase.getPurchaseState() == 1) {
                        // Only purchases in state 1, Play Billing's PURCHASED value, reach here;
                        // one that is already acknowledged is verified at once on
                        // Dispatchers.Default.
                        if (purchase.isAcknowledged()) {
                            handler.scope.launch(Dispatchers.Default) {
                                PurchaseVerifier(purchase, handler).run()
                            }
                        } else {
                            // Unacknowledged purchases are acknowledged by token first, and
                            // verification starts only from the acknowledgement callback.
                            val acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken()).build()
                            val billingClient = handler.billingClient
                            // Without a billing client the purchase is neither acknowledged nor
                            // verified in this call.
                            if (billingClient != null) {
                                billingClient.acknowledgePurchase(
                                    acknowledgePurchaseParams,
                                ) { result ->
                                    // Verified once the store has taken the acknowledgement.
                                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                        // A non-OK acknowledgement result leaves the purchase
                                        // unverified and reports nothing.
                                        handler.scope.launch(Dispatchers.Default) {
                                            PurchaseVerifier(purchase, handler).run()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else ->{
                // Any other response code, such as USER_CANCELED, is mapped through toErrorCode
                // and reported with the store's debug message.
                handler.notifyError(
                    BillingProcess.toErrorCode(billingResult.getResponseCode()),
                    Throwable(billingResult.getDebugMessage())
                )

            }
        }
    }


}
