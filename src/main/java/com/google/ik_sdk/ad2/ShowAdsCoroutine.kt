/*
 * Runs one show attempt for a placement while holding a shared lock. It asks the loader to load
 * all four networks, picks the winning ad from the priority list, starts a background load job,
 * logs the choice, and hands the show to the matching network's shower on the main dispatcher. The
 * lock stays held until that load job finishes.
 */
package com.google.ik_sdk.ad2

import android.app.Activity
import com.google.ik_sdk.adapters.BannerShowAction
import com.google.ik_sdk.ads2.AppOpenAdShower
import com.google.ik_sdk.ads4.AppOpenShower
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsUtils.launchOn
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ShowAdsCoroutine(
    private val adList: ArrayList<SDKAdPriorityDto>,
    private val loadJob: Ref.ObjectRef<Job?>,
    private val adShowHandler: AdShowCallback?,
    private val activity: Activity,
    private val placement: String,
    private val listener: AdErrorCallback,
    private val loader: AdManager
) {
    suspend fun CoroutineScope.run() {
        // The lock is taken before any loading and released only in the finally block, so show
        // attempts run one at a time and an exception or cancellation still frees it.
        val lock = AdManager.getSourceConfig()
        lock.lock(null)

        try {
            // Each network is loaded in turn with the same argument 4 before the priority pick
            // below.
            loader.loadAds(this@ShowAdsCoroutine.adList, AdNetwork.AD_MOB, 4)
            loader.loadAds(this@ShowAdsCoroutine.adList, AdNetwork.AD_MANAGER, 4)
            loader.loadAds(this@ShowAdsCoroutine.adList, AdNetwork.AD_MAX, 4)
            loader.loadAds(this@ShowAdsCoroutine.adList, AdNetwork.AD_IK, 4)

            // Among the ads with the highest ad priority, pick the one with the highest show priority
            val adMeta = adList.maxByOrNull { it.adPriority ?: 0 }
            // Null priorities count as 0. Example: A(ad 2, show 1), B(ad 2, show 5), C(ad 1, show
            // 9) gives B, because C is dropped by its ad priority. An empty list yields null and
            // falls to the else branch.
            val filteredAds = adList.filter {
                (it.adPriority ?: 0) >= (adMeta?.adPriority ?: 0)
            }.maxByOrNull {
                it.showPriority ?: 0
            } ?: adList.firstOrNull()
            val adNetwork = filteredAds?.adNetwork

            val job = this.launch {
                loadAdsAction()
            }
            // Publishing the job through the shared reference lets the caller see or cancel the
            // background load.
            this@ShowAdsCoroutine.loadJob.element = job
            AdManager.logEvent("showAds", ShowAdsEvent(this@ShowAdsCoroutine.placement, adNetwork))

            // A null or unmatched network reports NO_AD_FROM_SERVER to the listener instead of
            // showing anything.
            when (adNetwork) {
                AdNetwork.AD_MOB.value -> {
                    adShowHandler?.onShowPriority(filteredAds!!.showPriority ?: 0)
                    launchOn(this, Dispatchers.Main) { AppOpenShower(AdManager.admobLoader(), this@ShowAdsCoroutine.listener, this@ShowAdsCoroutine.placement, this@ShowAdsCoroutine.activity).show() }
                }
                AdNetwork.AD_MANAGER.value -> {
                    adShowHandler?.onShowPriority(filteredAds!!.showPriority ?: 0)
                    launchOn(this, Dispatchers.Main) { AppOpenAdShower(AdManager.adManagerLoader(), this@ShowAdsCoroutine.listener, this@ShowAdsCoroutine.placement, this@ShowAdsCoroutine.activity).show() }
                }
                AdNetwork.AD_IK.value -> {
                    adShowHandler?.onShowPriority(filteredAds!!.showPriority ?: 0)
                    AdManager.ikLoader.value?.let {
                        launchOn(this, Dispatchers.Main) { it.show(this, activity, placement, listener) }
                    }
                }
                AdNetwork.AD_MAX.value -> {
                    // This branch reports show priority 0 whatever the chosen ad holds.
                    adShowHandler?.onShowPriority(0)
                    // If the loader reference is empty, nothing is launched and no error is
                    // reported.
                    AdManager.maxLoader.value?.let {
                        launchOn(this, Dispatchers.Main) { BannerShowAction(it, this@ShowAdsCoroutine.listener, this@ShowAdsCoroutine.placement).run() }
                    }
                }
                else -> {
                    listener.onNetworkError(
                        "", placement, "", IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
                    )
                    AdLogger.log("IKOpenAdC", AdLogEvent("showAds", PlacementRef(this@ShowAdsCoroutine.placement)))
                }
            }

            // Joining the load job keeps the lock held until background loading ends.
            this@ShowAdsCoroutine.loadJob.element?.join()
        } finally {
            lock.unlock(null)
        }
    }
}
