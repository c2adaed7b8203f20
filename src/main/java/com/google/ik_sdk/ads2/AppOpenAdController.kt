package com.google.ik_sdk.ads2

import android.content.Context
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.ik_sdk.ad2.OpenAdAdapter
import com.google.ik_sdk.ads4.AdLoader
import com.google.ik_sdk.ads4.AdMobAdapter
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Ad Manager's open-ad loader (ad2.AdManager's Ad Manager network): asks Ad Manager for a unit's
 * AppOpenAd, keeps it for AppOpenAdShower, and tracks its revenue as AdMob's open ads are tracked.
 */
class AppOpenAdController : OpenAdAdapter(AdNetwork.AD_MANAGER) {
    fun createPaidEventListener(ad: AppOpenAd?, screen: String): OnPaidEventListener =
        OnPaidEventListener { AdMobAdapter.onPaidEvent(this, ad, screen, it) }

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        context: Context,
        unit: IKAdUnitDto,
        adType: String,
        screen: String,
        mediumIndex: Int,
        viewSize: IKSdkViewSize,
        useCache: Boolean,
        adLoadCallback: AdLoadCallback,
    ) {
        logMessage("loadCoreAd pre start")
        val adUnitId: String? = unit.adUnitId?.trim()
        if (adUnitId.isNullOrBlank()) {
            adLoadCallback.onAdError(adNetworkName(), IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            logMessage("loadCoreAd unit empty")
            return
        }
        // Open ads are kept 4 hours, as ShowAdsCoroutine reads them.
        if (checkCurrentAd(unit.adPriority ?: 0, unit.cacheSize ?: 0, 4)) {
            adLoadCallback.onAdError(adNetworkName(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            logMessage("loadCoreAd an ad ready")
            return
        }
        logMessage("loadCoreAd start")
        val resultHandler = Ref.ObjectRef<AdResultHandler?>()
        resultHandler.element = AdResultHandler(adNetworkName(), unit, adLoadCallback)
        val loadCallback = AdLoader(this, resultHandler, adType, Ref.ObjectRef(), mediumIndex, unit, scope)
        withContext(Dispatchers.Main) {
            AppOpenAdLoader(context, adUnitId, AdManagerAdRequest.Builder().build(), loadCallback).load()
        }
        resultHandler.element?.handle(this, adType)
    }
}
