/*
 * Matches billing records against the purchases held by the companion's mBillingProcess. For each
 * record whose end date has been reached, every listed inapp product is looked up in
 * inAppController and every subscription in subsController, and a package is added when that
 * purchase's orderId equals the record's. Results are appended to the caller's resultBuffer, which
 * is also the list returned.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager.Companion as DebugLogger
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Thu thập các gói (inapp và subscription) có orderId khớp với bản ghi billing
 * đã đến hạn (endDate không sau thời điểm hiện tại).
 */
class CollectActivePackages(
    private val inAppQueue: List<UserBillingDetail>,
    private val resultBuffer: ArrayList<SdkIapPackageDto>,
    private val dateFormat: SimpleDateFormat,
    private val inAppProductIds: ArrayList<String>,
    private val subscriptionProductIds: ArrayList<String>,
    private val billingHost: DebugLogger
) {

    suspend fun collect(): List<SdkIapPackageDto> {
        inAppQueue.forEach { userBillingDetail ->
            try {
                // An unparsable endDate throws a ParseException, which is caught below, so that
                // record is skipped.
                val date = dateFormat.parse(userBillingDetail.endDate)
                val now = Date()

                // after is strict, so an endDate equal to now still counts, while a date one
                // second ahead is skipped.
                if (date == null || date.after(now)) {
                    return@forEach
                }
                inAppProductIds.forEach { productId ->
                    val billingProcess = billingHost.mBillingProcess
                    if ((billingProcess?.let { it.inAppController.getPurchase(productId) } as PurchaseInfo?)
                            ?.purchaseData?.orderId == userBillingDetail.orderId
                    ) {
                        resultBuffer.add(SdkIapPackageDto(productId, "inapp"))
                    }
                }
                subscriptionProductIds.forEach { productId ->
                    val billingProcess = billingHost.mBillingProcess
                    if ((billingProcess?.let { it.subsController.getPurchase(productId) } as PurchaseInfo?)
                            ?.purchaseData?.orderId == userBillingDetail.orderId
                    ) {
                        resultBuffer.add(SdkIapPackageDto(productId, "subscription"))
                    }
                }
            } catch (e: Exception) {
                // Bỏ qua bản ghi lỗi, chuyển sang bản ghi tiếp theo
            }
        }
        // Entries already in the buffer before the call are kept alongside the new ones.
        return resultBuffer
    }
}
