/*
 * Handles the show callbacks of one show attempt. Each callback updates AdManager's showing flag,
 * cancels the job held in adRef, forwards to a new OpenEvent, notifies the optional AdShowCallback
 * and writes a log entry. The showed and error callbacks also start a fresh loadAd for the same
 * screen with a listener that ignores the result, so the next ad gets prepared. On error, the
 * custom fallback is launched on the main dispatcher in AdManager.scope, so it may finish after
 * this handler returns.
 */
package com.google.ik_sdk.ad2

import android.app.Activity
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.util.launchOn
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * adRef holds the job that keeps the show's lock; each outcome ends it.
 */
class AdErrorCallback(
    private val adRef: Ref.ObjectRef<Job?>,
    private val listener: AdShowCallback?,
    private val activity: Activity,
) : AdEventListener() {
    /**
     * Each handler forwards to a fresh OpenEvent (the open ad's event tracking).
     */
    override fun onNetworkEvent(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        OpenEvent().onNetworkEvent(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onNetworkShow(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        // Clears the showing flag and releases the job before the listener runs, which receives
        // onAdDismiss here; the log records a dismissal for the screen.
        AdManager.setShowing(false)
        AdHolderReleaser.cancelJob(adRef.element)
        OpenEvent().onNetworkShow(adNetworkName, screen, scriptName, adUUID)
        listener?.onAdDismiss()
        AdManager.showLog("showAds", DismissLog(screen))
    }

    override fun onNetworkDismiss(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        OpenEvent().onNetworkDismiss(adNetworkName, screen, scriptName, adUUID)
        AdManager.showLog("showAds", ImpressionLog(screen))
    }

    override fun onNetworkShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        index: Int,
        adUUID: String,
    ) {
        // The showing flag is set before the listener hears onAdProgress, so anything the listener
        // checks already sees the ad as showing.
        AdManager.setShowing(true)
        AdManager.showLog("showAds", ShowedLog(screen))
        AdHolderReleaser.cancelJob(adRef.element)
        listener?.onAdProgress(index)
        OpenEvent().onNetworkShowed(adNetworkName, screen, scriptName, index, adUUID)
        // Starts loading the next ad for this screen; the no-op listener means its outcome is
        // never reported.
        AdManager.loadAd(NoopAdListener(), screen)
    }

    override fun onNetworkError(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError,
    ) {
        AdManager.setShowing(false)
        AdManager.showLog("showAds", ShowFailedLog(screen, error))
        AdHolderReleaser.cancelJob(adRef.element)
        OpenEvent().onNetworkError(adNetworkName, screen, scriptName, error)
        // showErrorRoutine suspends, so it is launched rather than awaited; the log and reload
        // below run without waiting for it.
        AdManager.scope.launchOn(Dispatchers.Main) {
            showErrorRoutine(activity, error, listener)
        }
        AdManager.showLog("showAds", ShowCustomFailedLog(screen))
        AdManager.loadAd(NoopAdLoadListener(), screen)
    }
}
