/*
 * Classifies a purchased product id as subscription or in-app by matching it against configured id
 * lists. When it matches, a timestamped temporary package is recorded both in NotifyConfig and as
 * JSON in billing preferences. Subscription ids are checked first, and in-app ids only when no
 * subscription matched.
 */
package com.google.ik_sdk.billing

import com.google.gson.Gson
import com.google.ik_sdk.ads3.AdConfigHolder
import com.google.ik_sdk.prefs.AsyncBillingPrefs
import com.google.ik_sdk.util.AdDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKProductType
import com.dortalor.android.sdk.data.dto.pub.SdkTempIapPackageDto
import kotlinx.coroutines.CoroutineScope
import app.ads.AppContextHolder

/**
 * Cache purchase history tạm.
 * Kiểm tra productId với cấu hình sản phẩm khác và lưu lại.
 */
internal class TempPurchaseHistoryCacher(
    private val productId: String
) {
    /**
     * Every exception, including one from persisting, comes back as a failed Result instead of
     * being thrown. When nothing matches, the Result is a success and nothing is written.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun CoroutineScope.cache(): Result<Unit> = runCatching<Unit> {
        // Chuẩn bị sub ids
        val subIds = ArrayList<String>()
        val inAppIds = ArrayList<String>()
        var dto: SdkTempIapPackageDto? = null
        subIds.addAll(AppContextHolder.instance?.configIAPData()?.let { emptyList() } ?: emptyList())
        runCatching {
            // If this stored-list read fails, the subscription match is skipped entirely and the
            // check falls through to in-app.
            subIds.addAll(AdDataRepository.getStringList("sdk_other_product_id_sub"))
            // The inner runCatching keeps a malformed other_sub_id value from blocking the match
            // against ids already collected.
            runCatching {
                val subConfig = AdConfigHolder.extraConfigMap["other_sub_id"]?.toString() ?: ""
                val list = Gson().fromJson(subConfig, List::class.java) as List<String>?
                list?.let { subIds.addAll(it) }
            }
            if (subIds.contains(productId)) {
                dto = SdkTempIapPackageDto(productId, IKProductType.SUBS.value, System.currentTimeMillis())
            }
        }
        // In-app lists are checked only when no subscription matched, so an id that appears in
        // both is stored as SUBS.
        if (dto == null) {
            inAppIds.addAll(AppContextHolder.instance?.configIAPData()?.let { ArrayList() } ?: ArrayList())
            runCatching {
                inAppIds.addAll(AdDataRepository.getStringList("sdk_other_product_id_in_app"))
                runCatching {
                    val inAppConfig = AdConfigHolder.extraConfigMap["other_pur_id"]?.toString() ?: ""
                    val inAppList = Gson().fromJson(inAppConfig, List::class.java) as List<String>?
                    inAppList?.let { inAppIds.addAll(it) }
                }
                if (inAppIds.contains(productId)) {
                    dto = SdkTempIapPackageDto(productId, IKProductType.INAPP.value, System.currentTimeMillis())
                }
            }
        }
        // The in-memory copy is set before preferences are written, so it stays updated even if
        // persisting fails.
        dto?.let {
            NotifyConfig.tempCachePurchaseHistory = it
            val toJson = NotifyConfig.gson.toJson(NotifyConfig.tempCachePurchaseHistory)
            AsyncBillingPrefs.putBillingString("ik_temp_cache_purchase_history", toJson)
        }
    }
}
