/*
 * Turns ad network show events into SDK state and caller callbacks during one interstitial show.
 * Each event is logged and forwarded to its own new InterstitialAdType. Events may also update
 * AdManager.instance.isAdShowing and cancel the job held in adRef through AdHolderReleaser. On a
 * show error it either reports the failure to the listener or, with custom show enabled, hands it
 * to showAdFailed. reloadAfterShow starts a new load after a shown ad or a custom fallback.
 */
package com.google.ik_sdk.load

import android.app.Activity
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * adRef is a mutable holder, so each event cancels whatever job it holds at that moment, not when
 * this adapter was built.
 */
class ShowAdListenerAdapter(
    private val adRef: Ref.ObjectRef<Job?>,
    private val listener: AdShowCallback?,
    private val reloadAfterShow: Boolean,
    private val useCustomShow: Boolean,
    private val activity: Activity
) : AdEventListener() {
    override fun onNetworkEvent(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        // Only forwards the event; no SDK state or listener is touched.
        InterstitialAdType().onNetworkEvent(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onNetworkShow(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        AdManager.log("showAds", AdDismissedMessage(screen))
        // The showing flag is cleared before the listener is told, so code reacting to onAdDismiss
        // sees no ad showing.
        AdManager.instance.isAdShowing = false
        AdHolderReleaser.cancelJob(adRef.element)
        InterstitialAdType().onNetworkShow(adNetworkName, screen, scriptName, adUUID)
        listener?.onAdDismiss()
    }

    override fun onNetworkDismiss(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        // Only logs and forwards; the listener is not called and isAdShowing is left unchanged.
        AdManager.log("showAds", AdImpressionLogMessage(screen))
        InterstitialAdType().onNetworkDismiss(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onNetworkShowed(adNetworkName: String, screen: String, scriptName: String, isAuto: Int, adUUID: String) {
        AdManager.log("showAds", AdShowedLogMessage(screen))
        // Marks an ad as on screen; onNetworkShow or onNetworkError clears the flag again.
        AdManager.instance.isAdShowing = true
        AdHolderReleaser.cancelJob(adRef.element)
        listener?.onAdProgress(isAuto)
        InterstitialAdType().onNetworkShowed(adNetworkName, screen, scriptName, isAuto, adUUID)
        // The next load starts as soon as the ad is shown, and EmptyAdLoadCallback discards its
        // result.
        if (reloadAfterShow) {
            AdManager.instance.loadAd(EmptyAdLoadCallback(), screen)
        }
    }

    override fun onNetworkError(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        AdManager.instance.isAdShowing = false
        AdManager.log("showAds", ShowFailedLogMessage(screen, error))
        AdHolderReleaser.cancelJob(adRef.element)
        InterstitialAdType().onNetworkError(adNetworkName, screen, scriptName, error)
        // Without custom show, the listener gets the error and no reload is started, even when
        // reloadAfterShow is set.
        if (!useCustomShow) {
            listener?.onAdShowFail(error)
            return
        }
        AdManager.log("showAds", ShowFailedStartCustomLogMessage(screen))
        // AdsUtils.launchOn gets AdManager.scope and the main dispatcher for the fallback. The
        // listener is then reached through showCustom, not directly here.
        AdsUtils.launchOn(AdManager.scope, Dispatchers.Main) {
            showAdFailed(activity, screen, error, listener)
        }
        // Its outcome is ignored through EmptyFirstAdLoadCallback.
        if (reloadAfterShow) {
            AdManager.instance.loadAd(EmptyFirstAdLoadCallback(), screen)
        }
    }
}
