/*
 * Shows an interstitial for one placement under AdManager's lock: adapters are loaded, one
 * priority entry is chosen, a delay job starts in the caller's scope, and the show goes to that
 * network's loader or the listener gets a no-ad error. Finally unlocks after the job is joined or
 * any step throws.
 */
package com.google.ik_sdk.load

import android.app.Activity
import com.google.ik_sdk.adapters.InterstitialAdController
import com.google.ik_sdk.banner.FairBidAdapterTask
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdsScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * holder receives the launched delay job, so code sharing the same Ref can reach it while run is
 * suspended.
 */
class ShowAdsCoroutine(
    private val adapters: ArrayList<SDKAdPriorityDto>,
    private val holder: Ref.ObjectRef<Job?>,
    private val showListener: AdShowCallback?,
    private val activity: Activity,
    private val adPlacement: String,
    private val callback: AdEventListener,
) {
    suspend fun run(scope: CoroutineScope) {
        AdManager.lock().lock()
        try {
            // Load the adapters of each network in turn.
            AdManager.loadAdapters(adapters, AdNetwork.AD_MOB,      8)
            AdManager.loadAdapters(adapters, AdNetwork.AD_MANAGER,  8)
            AdManager.loadAdapters(adapters, AdNetwork.AD_MAX,      8)
            AdManager.loadAdapters(adapters, AdNetwork.AD_FAIR_BID, 8)
            AdManager.loadAdapters(adapters, AdNetwork.AD_IK,       8)

            // Pick an adapter ordered by the two priority selectors, else the first one.
            val selected = adapters.maxWithOrNull(
                compareBy<SDKAdPriorityDto>(ShowPrioritySelector, AdPrioritySelector)
            )
                ?: adapters.firstOrNull()

            // Ranked by ShowPrioritySelector, then AdPrioritySelector on ties; fully tied entries
            // keep the earliest. An empty list leaves this null, reaching else.
            val selectedAdNetwork = selected?.adNetwork
            // The job starts before the show call and is joined at the end, so run returns only
            // after it finishes.
            holder.element = scope.launch { delayCoroutine() }
            AdManager.log("showAds", ProcessShowLog(adPlacement, selectedAdNetwork.toString()))

            when (selectedAdNetwork) {
                AdNetwork.AD_MOB.value -> {
                    // selected is non-null here because its network matched; a missing
                    // showPriority is sent as 0.
                    showListener?.onShowPriority(selected!!.showPriority ?: 0)
                    AdManager.adMobLoader().show(
                        scope, activity, adPlacement,
                        AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value, callback
                    )
                }
                AdNetwork.AD_MANAGER.value -> {
                    showListener?.onShowPriority(selected!!.showPriority ?: 0)
                    AdManager.adManagerLoader()?.show(
                        scope, activity, adPlacement,
                        AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value, callback
                    )
                }
                // maxTask.value is cast, not checked: a null value skips the show, another
                // non-null type throws ClassCastException, and finally still unlocks.
                AdNetwork.AD_MAX.value -> {
                    // Only the AdMob and Ad Manager branches pass the entry's showPriority; the
                    // rest always send 0.
                    showListener?.onShowPriority(0)
                    (AdManager.maxTask.value as InterstitialAdController?)?.show(
                        scope, activity, adPlacement,
                        AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value, callback
                    )
                }
                AdNetwork.AD_FAIR_BID.value -> {
                    showListener?.onShowPriority(0)
                    (AdManager.fairBidTask.value as FairBidAdapterTask?)?.show(
                        scope, activity, adPlacement,
                        AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value, callback
                    )
                }
                AdNetwork.AD_IK.value -> {
                    showListener?.onShowPriority(0)
                    AdManager.ikAdLoader()?.show(
                        scope, activity, adPlacement,
                        AdsScriptName.INTERSTITIAL_IKAD_INAPP_NORMAL.value, callback
                    )
                }
                else -> {
                    // Reached for an empty list or an unrecognised network value; the error is
                    // sent before logging.
                    callback.onNetworkError(
                        "", adPlacement, "",
                        IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
                    )
                    AdManager.log("showAds", NoAdNetworkLog(adPlacement))
                }
            }

            // Keeps the lock held until the delay job completes, including after cancellation
            // through holder.
            holder.element?.join()
        } finally {
            AdManager.lock().unlock()
        }
    }
}
