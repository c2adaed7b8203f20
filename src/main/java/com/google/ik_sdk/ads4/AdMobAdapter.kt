/*
 * Loads app-open ads through the Google Mobile Ads SDK and reports their paid revenue to AdTracker
 * and Adjust. loadCoreAd rejects a blank unit id, skips loading when checkCurrentAd reports a
 * usable ad, and otherwise creates an AdResultHandler and an AdLoader callback that share Ref
 * holders. It then starts the load on the main dispatcher and afterwards asks the handler to
 * handle the result. Subclasses change only the request, through adRequest.
 */
package com.google.ik_sdk.ads4

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.ik_sdk.ad2.OpenAdAdapter
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.loader.AdLoader2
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

/** AdMob's open-ad loader; Ad Manager's (AppOpenAdController) is the same load with its own request. */
open class AdMobAdapter(network: AdNetwork = AdNetwork.AD_MOB) : OpenAdAdapter(network) {
   companion object {
      /** An open ad's paid event (AdMob's, or Ad Manager's through AppOpenAdController). */
      internal fun onPaidEvent(adapter: AdLoader2, ad: AppOpenAd?, screen: String, adValue: AdValue) {
         // Dividing by a Double keeps the fraction: 2,500,000 micros gives 2.5, where Long
         // division by an Int would give 2.
         val revenueValue: Double = adValue.valueMicros / 1000000.toDouble()
         val revenue: AdjustAdRevenue = AdjustAdRevenue("admob_sdk")
         revenue.setRevenue(revenueValue, adValue.currencyCode)
         val networkName: String = adapter.adNetworkName()
         val value: Double = adValue.valueMicros / 1000000.toDouble()
         val currencyCode = adValue.currencyCode
         // A null ad is still reported, with "unknown" as its unit and adapter name.
         val adUnitId: String = ad?.adUnitId ?: "unknown"
         val mediationAdapter: String = ad?.responseInfo?.mediationAdapterClassName ?: "unknown"

         AdTracker.trackPaidAdImpression(value, networkName, currencyCode, adUnitId, mediationAdapter, "open", "", screen)
         revenue.setAdRevenuePlacement("open")
         revenue.setAdRevenueUnit(adUnitId)
         Adjust.trackAdRevenue(revenue)
      }
   }

   /**
    * Captures the ad and the screen so that each paid event is credited to the screen where the ad
    * was shown.
    */
   fun createPaidEventListener(ad: AppOpenAd?, screen: String): OnPaidEventListener {
      return OnPaidEventListener { onPaidEvent(this, ad, screen, it) }
   }

   /** The request that loadCoreAd sends. */
   protected open fun adRequest(): AdRequest = AdRequest.Builder().build()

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
      this.logMessage("loadCoreAd pre start")
      // Trimming makes a whitespace-only id fail the blank check below.
      val adUnitId: String? = unit.adUnitId?.trim()

      if (adUnitId.isNullOrBlank()) {
         adLoadCallback.onAdError(this.adNetworkName(), IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
         this.logMessage("loadCoreAd unit empty")
         return
      } else {
         // A missing priority or cache size counts as 0; the same 4 is passed to getReadyAd when
         // showing.
         val priority: Int = unit.adPriority ?: 0
         val cacheSize: Int = unit.cacheSize ?: 0
         if (this.checkCurrentAd(priority, cacheSize, 4)) {
            adLoadCallback.onAdError(this.adNetworkName(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            this.logMessage("loadCoreAd an ad ready")
            return
         } else {
            this.logMessage("loadCoreAd start")
            // The holders go into AdLoader, so the callback and this method see the same handler
            // and loaded-ad slot.
            val resultHandler = Ref.ObjectRef<AdResultHandler?>()
            resultHandler.element = AdResultHandler(this.adNetworkName(), unit, adLoadCallback)
            val loadedAdRef = Ref.ObjectRef<Any?>()
            val loadCallback = AdLoader(this, resultHandler, adType, loadedAdRef, mediumIndex, unit, scope)
            val adRequest: AdRequest = adRequest()
            // The load call is made on the main dispatcher; the surrounding suspend code may run
            // on any thread.
            withContext(Dispatchers.Main) {
               AppOpenLoader(context, adUnitId, adRequest, loadCallback).load()
            }

            // Runs only after load() returns, and is skipped by the safe call if the holder's
            // handler has been set to null.
            resultHandler.element?.handle(this, adType)
            return
         }
      }
   }
}
