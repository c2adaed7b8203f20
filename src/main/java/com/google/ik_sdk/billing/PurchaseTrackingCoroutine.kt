/*
 * Tracks a completed purchase for one product when invoked with a coroutine scope. It stops with a
 * log when purchase data is missing or the order id does not begin with "GPA" in any letter case.
 * It then decides whether the product counts as in-app and launches PurchaseCallbackJob on
 * Dispatchers.IO without waiting for it. Subscriptions then fetch "subs" product details and pass
 * them to AdjustPurchaseTracker through MainThreadProductDetailsCallback. In-app products run
 * RestorePurchasesCoroutine with a TrackingIapCallback.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager.Companion as BillingHandler
import billingcore.BillingManager as BillingController
import com.google.ik_sdk.util.AdDataRepository
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ads.AppContextHolder
import java.util.Locale

internal class PurchaseTrackingCoroutine(
    private val purchaseInfo: PurchaseInfo?,
    private val tracker: BillingHandler,
    private val productId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (purchaseInfo == null || purchaseInfo.purchaseData == null) {
            tracker.showLogD("trackingIAP", LogEmptyPurchaseData)
            return
        }

        // Read as a local so that the blocks below see it as checked.
        val purchaseInfo: PurchaseInfo = purchaseInfo
        val purchaseData = purchaseInfo.purchaseData
        val orderId = purchaseData?.orderId
        // Uppercasing with Locale.ROOT keeps the check locale-independent: "gpa.1234" becomes
        // "GPA.1234" and passes, while a null order id yields false.
        val isValidOrder = orderId?.uppercase(Locale.ROOT)?.startsWith("GPA") == true

        if (!isValidOrder) {
            tracker.showLogD("trackingIAP", LogInvalidPurchaseData)
            return
        }

        // Kiểm tra loại sản phẩm (In-App hoặc Subscription)
        val isInApp = Ref.BooleanRef()
        // A product type of "inapp" decides at once, and only a different type falls through to
        // the later checks.
        isInApp.element = purchaseInfo.productType == "inapp"
        if (!isInApp.element) {
            val inAppConfig = AppContextHolder.instance
            isInApp.element = inAppConfig != null && inAppConfig.configIAPData() != null &&
                ArrayList<String>().contains(productId)
        }
        // Reading the stored extra in-app id list is wrapped so a failure leaves isInApp
        // unchanged, and tracking goes on as a subscription.
        runCatching {
            if (!isInApp.element) {
                isInApp.element = AdDataRepository.getStringList("sdk_other_product_id_in_app").contains(productId)
            }
        }

        tracker.showLogD("trackingIAP", LogPurchaseStart(isInApp))

        // The job runs concurrently in the given scope, so the flows below may run before or
        // alongside it.
        AdsUtils.launchOn(
            scope,
            Dispatchers.IO,
        ) { PurchaseCallbackJob(tracker, productId, purchaseInfo, isInApp).run() }

        tracker.showLogD("trackingIAP", DoneLogLambda("process"))

        // Any exception from either flow is swallowed here, so the final product-id log still
        // runs.
        runCatching {
            if (!isInApp.element) {
                // Flow cho subscription
                val subCallback = AdjustPurchaseTracker(tracker, productId, purchaseInfo)
                val billingProcessInstance = BillingController.mBillingProcess

                // When no billing process exists, the subscription flow is skipped without a log.
                if (billingProcessInstance != null) {
                    // Lấy ProductDetails cho subscription và gửi callback kết quả
                    withContext(Dispatchers.IO) {
                        ProductDetailsFetcher(
                            "subs",
                            billingProcessInstance,
                            MainThreadProductDetailsCallback(subCallback),
                            productId
                        ).fetch()
                    }
                }
            } else {
                // Flow cho in-app purchase
                val iapCallback = TrackingIapCallback(tracker, productId, purchaseInfo)

                // Tracking mua hàng in-app
                RestorePurchasesCoroutine(productId, iapCallback).run()
            }
        }

        tracker.showLogD("trackingIAP", ProductIdLog(productId))
    }

}
