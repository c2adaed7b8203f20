/*
 * Checks a completed Play purchase and routes it. The product id is parsed from the purchase JSON
 * and the signature is checked. The product type is then resolved on the IO dispatcher, and the
 * purchase is saved through the subscription or in-app controller and reported to the manager's
 * listener. Any failure becomes a billing error on the manager, and the manager's state is reset
 * at the end of every path.
 */
package com.google.ik_sdk.billing

import android.text.TextUtils
import billingcore.BillingManager as BillingProcess
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Xác minh purchase — kiểm tra chữ ký, lấy product type,
 * lưu purchase vào controller và thông báo cho listener.
 */
internal class PurchaseVerifier(
    private val purchase: Purchase,
    private val billingManager:  BillingProcess
) {
    /**
     * Saving and listener notification are launched rather than awaited, so run can reset state
     * before either of them finishes.
     */
    suspend fun run() {
        val purchaseJson = purchase.originalJson
        val signature = purchase.signature
        try {
            val obj = JSONObject(purchaseJson)
            // getString throws when productId is absent, and the outer catch reports that as
            // BILLING_ERROR_OTHER_ERROR.
            val productId = obj.getString("productId")
            val base64Key = billingManager.publicKey
            // Verify signature locally
            val isValid = try {
                TextUtils.isEmpty(base64Key) ||
                NotifyConfig.verifyPurchase(
                    productId,
                    base64Key,
                    purchaseJson,
                    signature
                )
            } catch (e: Exception) {
                // Any exception raised while verifying counts as an invalid signature rather than
                // as a general error.
                false
            }
            if (!isValid) {
                // An invalid purchase is neither saved nor reported to the listener.
                billingManager.notifyError(IKSdkBillingErrorCode.BILLING_ERROR_INVALID_SIGNATURE, null)
            } else {
                // Resolve product type
                val productType = withContext(Dispatchers.IO) {
                    ProductTypeResolver(billingManager, obj).resolve()
                }
                // Any type other than SUBS goes to the in-app controller.
                val controller = if (productType == BillingClient.ProductType.SUBS) billingManager.subsController else billingManager.inAppController
                val purchaseInfo = PurchaseInfo(purchaseJson, signature, productType)
                controller.scope.launch {
                    PurchaseSaveCoroutine2(controller, productId, purchaseInfo).run()
                }
                // Notify listener if set
                if (billingManager.listener != null) {
                    billingManager.scope.launch(Dispatchers.IO) {
                        billingManager.listener?.onPurchaseResult(purchaseInfo, productId)
                    }
                }
            }
        } catch (e: Exception) {
            billingManager.notifyError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
        }
        // Reset state
        billingManager.resetState(null)
    }
}
