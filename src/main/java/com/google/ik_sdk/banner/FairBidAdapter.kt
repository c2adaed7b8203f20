/*
 * FairBidAdapter loads and shows FairBid rewarded ads within the RewardBaseAd flow. loadAd holds
 * back the base load while FairBidHelper is not initialized. loadCoreAd then waits through
 * awaitInit and resolves the unit id. It registers a RewardedAdListener that shares two Ref
 * holders with it, one for the loaded ad and one for the result handler. After requesting the ad
 * on Dispatchers.Default, it calls handle on whatever handler the holder still contains. show
 * hands the display work to RewardedShowCoroutine on the main dispatcher.
 */
package com.google.ik_sdk.banner

import android.app.Activity
import android.content.Context
import com.fyber.fairbid.ads.Rewarded
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.loader.unitToLoad
import com.google.ik_sdk.reward.RewardBaseAd
import com.google.ik_sdk.util.launchBlock
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class FairBidAdapter : RewardBaseAd(AdNetwork.AD_FAIR_BID){

    /**
     * Unit ids seen by loadCoreAd, each kept once with its priority (0 when adPriority is null)
     * and a 15000L value.
     */
    val customEvents = arrayListOf<IKCustomEventData>()

    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        logMessage("loadCoreAd pre start")

        // awaitInit returns false when the FairBid class is missing or initialization has not
        // finished after its waits, so the callback gets NETWORK_NOT_INITIALIZED and no request is
        // made.
        if (!FairBidHelper.awaitInit()) {
            adResultCallback.onAdError(logTag, IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
            logMessage("loadCoreAd ${IKSdkErrorCode.NETWORK_NOT_INITIALIZED.message}")
            return
        }

        // A null unit id ends the load here, before any listener is registered.
        val adUnitId = unitToLoad(adUnitDto, adResultCallback) ?: return
        logMessage("loadCoreAd start")

        // The Ref holders give the listener and this method one shared, mutable slot each, so the
        // listener can set the loaded ad or replace the handler after this method has moved on.
        val resultForListener : Ref.ObjectRef<AdResultHandler?> = Ref.ObjectRef()
        resultForListener.element = AdResultHandler(logTag, adUnitDto, adResultCallback)

        val loadedAd : Ref.ObjectRef<IKSdkBaseLoadedAd?> = Ref.ObjectRef()

        // Registered before the request so that callbacks from it reach this listener.
        Rewarded.setRewardedListener(RewardedAdListener(this@FairBidAdapter, loadedAd ,adPriority ,adUnitDto ,resultForListener ,scope ,keySdk))
        // runCatching stops an exception from the list check or add from aborting the load, and
        // the none check keeps one entry per unit id.
        runCatching {
            if (customEvents.none { it.unitValue == adUnitId }) {
                customEvents.add(IKCustomEventData(adUnitDto.adPriority ?: 0, adUnitId, 15000L))
            }
        }
        withContext(Dispatchers.Default) { Rewarded.request(adUnitId) }


        // If the holder's element has been set to null by then, handle is skipped.
        resultForListener.element?.handle(this@FairBidAdapter, keySdk)
    }
    /** Shows the best ready FairBid rewarded unit; its events reach listener. */
    override fun show(scope: CoroutineScope, activity: Activity, screen: String, listener: AdEventListener) {
        scope.launch(Dispatchers.Main) { RewardedShowCoroutine(this@FairBidAdapter, listener, screen, activity).run(this) }
    }

    /**
     * While FairBid is not initialized, the base load runs in launchBlock after 2 s if
     * initialization has finished by then, otherwise after a further 1.2 s regardless, so the
     * delay is at most 3.2 s.
     */
    override fun loadAd(
        coroutineScope: CoroutineScope, context: Context, adapterDto: IKAdapterDto, loadAdListener: AdLoadListener
    ) {
        if (FairBidHelper.initialized) {
            super.loadAd(coroutineScope, context, adapterDto, loadAdListener)
        } else {
            coroutineScope.launchBlock {
                delay(2_000)
                if (FairBidHelper.initialized) super.loadAd(coroutineScope, context, adapterDto, loadAdListener)
                else { delay(1_200); super.loadAd(coroutineScope, context, adapterDto, loadAdListener) }
            }
        }
    }
}
