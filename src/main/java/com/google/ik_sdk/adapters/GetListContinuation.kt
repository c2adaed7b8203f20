/*
 * Relays a shown MAX ad's listener events to the SDK's AdEventListener, tagging each with the
 * network name, screen, a priority-based script name and the ad's uuid. The two Ref holders are
 * shared with whoever created this listener, so the tasks they hold can be swapped or cleared from
 * outside.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

/**
 * A MAX open ad's show events (BannerShowAction), handed on to the show's listener. Its closing
 * (closeTask) and its show failure (failTask) each end the ad; whichever comes first clears both,
 * so the listener hears the ad's end once.
 */
class GetListContinuation(
    private val adapter: BannerAdHolder,
    private val callback: AdEventListener,
    private val screen: String,
    private val ad: IKSdkBaseLoadedAd,
    private val closeTask: Ref.ObjectRef<AppOpenDestroyTask?>,
    private val failTask: Ref.ObjectRef<AppOpenShowErrorCallback?>,
) : MaxAdListener {
    /**
     * Recomputed on every read. Example: adPriority 2 gives "show__2".
     */
    private val scriptName get() = "show__${ad.adPriority}"

    override fun onAdLoaded(maxAd: MaxAd) = Unit

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = Unit

    /**
     * Display sends both onNetworkShowed and onNetworkDismiss at once. The callback hears about
     * hiding only through closeTask.
     */
    override fun onAdDisplayed(maxAd: MaxAd) {
        adapter.logMessage("onAdDisplayed")
        callback.onNetworkShowed(adapter.adNetworkName(), screen, scriptName, ad.adPriority, ad.uuid)
        callback.onNetworkDismiss(adapter.adNetworkName(), screen, scriptName, ad.uuid)
    }

    override fun onAdClicked(maxAd: MaxAd) {
        callback.onNetworkEvent(adapter.adNetworkName(), screen, scriptName, ad.uuid)
    }

    override fun onAdHidden(maxAd: MaxAd) {
        adapter.logMessage("onAdHidden")
        // The task is read before both holders are nulled. A later hide or display failure then
        // finds nothing to run, so only the first end event invokes a task.
        val task = closeTask.element
        closeTask.element = null
        failTask.element = null
        task?.invoke()
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        adapter.logMessage("showAd onAdDisplayFailed error:$error")
        val task = failTask.element
        closeTask.element = null
        failTask.element = null
        task?.invoke(IKAdError(error))
    }
}
