/*
 * Runs one rewarded show as a coroutine body. It adds the ready ads of AdMob, Ad Manager, MAX and
 * FairBid to priorities, picks the top entry and asks that network's loader to show it on the main
 * thread. A delay job launched beside the show is stored in showJob so the show's events can
 * cancel it. The task then joins that job, so it finishes only after the show reports or the delay
 * runs out. When nothing can be picked, eventListener hears NO_AD_FROM_SERVER and no wait starts.
 */
package com.google.ik_sdk.reward

import android.app.Activity
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdsListener
import com.google.ik_sdk.load.delayCoroutine
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One show of a rewarded ad for a screen: gathers the ready ads of every network, picks the one
 * with the highest ad priority (then show priority) and has its network's loader show it. The
 * show's events reach eventListener (RewardAdCallbackImpl), which ends the wait in showJob.
 */
internal class ShowRewardTask(
    private val priorities: ArrayList<SDKAdPriorityDto>,
    private val showJob: Ref.ObjectRef<Job?>,
    private val listener: AdsListener?,
    private val activity: Activity,
    private val screen: String,
    private val eventListener: AdEventListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Appends to the caller's list, which may already hold entries; each network is added with
        // 8 as the argument.
        RewardAdManager.addPriorities(priorities, AdNetwork.AD_MOB, 8)
        RewardAdManager.addPriorities(priorities, AdNetwork.AD_MANAGER, 8)
        RewardAdManager.addPriorities(priorities, AdNetwork.AD_MAX, 8)
        RewardAdManager.addPriorities(priorities, AdNetwork.AD_FAIR_BID, 8)
        // Compares adPriority first and showPriority second, counting null as 0. For example,
        // (2,1), (2,5) and (1,9) pick (2,5), because the tie on 2 goes to 5 over 1. When keys are
        // equal, maxWithOrNull keeps the first entry, so earlier networks win.
        val selected = priorities.maxWithOrNull(
            compareBy<SDKAdPriorityDto>({ it.adPriority ?: 0 }, { it.showPriority ?: 0 })
        )
        // An empty list gives a null pick, which, like an unknown network name, ends with no
        // loader.
        val loader: AdLoader2? = when (selected?.adNetwork) {
            AdNetwork.AD_MOB.value -> RewardAdManager.getAdMobAdapter()
            AdNetwork.AD_MANAGER.value -> RewardAdManager.getManagerAdapter()
            AdNetwork.AD_MAX.value -> RewardAdManager.getMaxAdapter()
            AdNetwork.AD_FAIR_BID.value -> RewardAdManager.getFairBidAdapter()
            else -> null
        }
        if (loader == null) {
            RewardAdManager.logDebug(ShowAdsFallbackLog(NoAdNetworkMessage(screen)))
            // The error is reported with empty network and unit strings, since no network was
            // chosen.
            eventListener.onNetworkError("", screen, "", IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            return
        }
        RewardAdManager.logDebug(ShowProcessMessage(screen, loader.adNetworkName()))
        // The wait runs beside the show; the show's first event cancels it.
        showJob.element = scope.launch { delayCoroutine() }
        // The show call is made on the main thread; withContext resumes once that call returns,
        // not when the ad closes.
        withContext(Dispatchers.Main) {
            loader.show(scope, activity, screen, eventListener)
        }
        // The wait job exists before the show starts, so even a fast first event can cancel it;
        // join returns on cancellation or when delayCoroutine ends.
        showJob.element?.join()
    }
}
