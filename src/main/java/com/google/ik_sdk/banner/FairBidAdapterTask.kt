/*
 * Loads and shows FairBid interstitials. A load that arrives before FairBid has started goes
 * through delayedLoad instead of the base waterfall. callSuperLoad is the way back into that
 * waterfall and needs the app context. Once FairBid is running, loadCoreAd installs a new global
 * listener, records the unit in customEvents, requests the unit off the main thread, and lets an
 * AdResultHandler settle the outcome. Shows run ShowBestInterstitialCoroutine on the main thread.
 */
package com.google.ik_sdk.banner

import android.app.Activity
import android.content.Context
import com.fyber.fairbid.ads.Interstitial
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.load.InterstitialAdBase
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.loader.unitToLoad
import com.google.ik_sdk.util.launchBlock
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * FairBid's interstitial loader (AdMobAdapterProvider builds it when FairBid is in the app): a load
 * waits for FairBid to start, then asks for the unit; FairBidInterstitialListener reports the
 * answer, and a show picks the best available unit (ShowBestInterstitialCoroutine).
 */
class FairBidAdapterTask : InterstitialAdBase(AdNetwork.AD_FAIR_BID) {

    /** The units asked for so far, each once, with their priority. */
    val customEvents = arrayListOf<IKCustomEventData>()

    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        logMessage("loadCoreAd pre start")
        // The load fails fast with NETWORK_NOT_INITIALIZED when FairBid has not started.
        if (!FairBidHelper.awaitInit()) {
            adResultCallback.onAdError(logTag, IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
            logMessage("loadCoreAd ${IKSdkErrorCode.NETWORK_NOT_INITIALIZED.message}")
            return
        }
        val adUnitId = unitToLoad(adUnitDto, adResultCallback) ?: return
        logMessage("loadCoreAd start")
        // The handler lives in a Ref that FairBidInterstitialListener shares. Whatever the
        // listener leaves in that slot is what handle runs on below, and a null slot skips
        // handling.
        val resultForListener = Ref.ObjectRef<AdResultHandler?>()
        resultForListener.element = AdResultHandler(logTag, adUnitDto, adResultCallback)
        // FairBid has a single interstitial listener, so each load replaces the previous one, and
        // only the latest load's handler hears answers.
        Interstitial.setInterstitialListener(
            FairBidInterstitialListener(this, Ref.ObjectRef(), adPriority, adUnitDto, resultForListener, scope, keySdk)
        )
        // A unit id that is already listed is not added again. A null priority becomes 0, and
        // every entry carries 15000L.
        if (customEvents.none { it.unitValue == adUnitId }) {
            customEvents.add(IKCustomEventData(adUnitDto.adPriority ?: 0, adUnitId, 15000L))
        }
        // The request runs on Dispatchers.Default, and loadCoreAd waits for it to return before
        // calling handle.
        withContext(Dispatchers.Default) { RequestInterstitialCoroutine(adUnitId).run() }
        resultForListener.element?.handle(this, keySdk)
    }

    /** Before FairBid has started, the load waits for it (delayedLoad). */
    override fun loadAd(
        coroutineScope: CoroutineScope, context: Context, adapterDto: IKAdapterDto, loadAdListener: AdLoadListener
    ) {
        // FairBidListener sets initialized once mediation starts. Until then, the base waterfall
        // is not entered directly.
        if (FairBidHelper.initialized) {
            super.loadAd(coroutineScope, context, adapterDto, loadAdListener)
        } else {
            coroutineScope.launchBlock { delayedLoad(this@FairBidAdapterTask, coroutineScope, adapterDto, loadAdListener) }
        }
    }

    /**
     * This shorter show passes an empty script name.
     */
    override fun show(scope: CoroutineScope, activity: Activity, screen: String, listener: AdEventListener) =
        show(scope, activity, screen, "", listener)

    /** Shows the best available FairBid interstitial on the activity; its events reach listener. */
    override fun show(scope: CoroutineScope, activity: Activity, screen: String, scriptName: String, listener: AdEventListener) {
        // The show is launched on Dispatchers.Main so the activity is used on the UI thread, and
        // this call returns before the coroutine runs.
        scope.launch(Dispatchers.Main) { ShowBestInterstitialCoroutine(this@FairBidAdapterTask, listener, screen, scriptName, activity).run() }
    }

    companion object {
        /** The base loader's waterfall, for the delayed load once FairBid has had time to start. */
        fun callSuperLoad(adapter: FairBidAdapterTask, scope: CoroutineScope, adapterDto: IKAdapterDto, listener: AdLoadListener) {
            // With no app context, the listener hears CONTEXT_NOT_VALID and nothing is loaded.
            val context = app.ads.AppContextHolder.instance
            if (context == null) {
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                return
            }
            adapter.superLoad(scope, context, adapterDto, listener)
        }
    }

    /**
     * A private bridge is needed because the companion cannot call super.loadAd on the instance
     * itself.
     */
    private fun superLoad(scope: CoroutineScope, context: Context, adapterDto: IKAdapterDto, listener: AdLoadListener) =
        super.loadAd(scope, context, adapterDto, listener)
}
