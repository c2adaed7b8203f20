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
 * Routes show events to the tracker and caller. Dismiss, shown and failed all cancel the job held
 * in adRef.
 */
class ShowAdListenerAdapter(
    private val adRef: Ref.ObjectRef<Job?>,
    private val listener: AdShowCallback?,
    private val reloadAfterShow: Boolean,
    private val useCustomShow: Boolean,
    private val activity: Activity
) : AdEventListener() {
    override fun onAdClicked(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        AdEventTracker().onAdClicked(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        AdConfigHolder.log("showAds", AdDismissLogMessage(screen))
        AdConfigHolder.setShowingAd(false)
        // Cancels the job held in adRef, so any pending work tied to this show stops once the ad
        // is dismissed.
        AdHolderReleaser.cancelJob(adRef.element)
        AdEventTracker().onAdDismissed(adNetworkName, screen, scriptName, adUUID)
        listener?.onAdDismiss()
    }

    override fun onAdImpression(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        AdConfigHolder.log("showAds", AdImpressionLogMessage(screen))
        AdEventTracker().onAdImpression(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, isAuto: Int, adUUID: String) {
        AdConfigHolder.log("showAds", AdShowedLogMessage(screen))
        // The showing flag is set before the caller is notified, so the listener already sees the
        // ad as showing.
        AdConfigHolder.setShowingAd(true)
        AdHolderReleaser.cancelJob(adRef.element)
        listener?.onAdShowed(isAuto)
        AdEventTracker().onAdShowed(adNetworkName, screen, scriptName, isAuto, adUUID)
        if (reloadAfterShow) {
            // A reload starts as soon as the ad is shown, so a new ad can be ready by the next
            // show. Its result is ignored.
            AdConfigHolder.loadAd(EmptyAdLoadCallback(), screen)
        }
    }

    override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        // The showing flag is cleared first, so the custom fallback below is not blocked by a
        // stale flag.
        AdConfigHolder.setShowingAd(false)
        AdConfigHolder.log("showAds", ShowFailedLogMessage(screen, error))
        AdHolderReleaser.cancelJob(adRef.element)
        AdEventTracker().onAdShowFailed(adNetworkName, screen, scriptName, error)
        // Without custom show, the caller gets the failure directly and no reload happens.
        if (!useCustomShow) {
            listener?.onAdShowFail(error)
            return
        }
        AdConfigHolder.log("showAds", ShowFailedStartCustomLogMessage(screen))
        // The fallback runs on Main because it shows UI from the activity. The caller's listener
        // goes to the fallback rather than getting onAdShowFail here.
        AdsUtils.launch(AdConfigHolder.scope, Dispatchers.Main) {
            showAdFailed(activity, screen, error, listener)
        }
        // The reload is started right away and does not wait for the custom show launched above to
        // finish.
        if (reloadAfterShow) {
            AdConfigHolder.loadAd(EmptyFirstAdLoadCallback(), screen)
        }
    }
}
