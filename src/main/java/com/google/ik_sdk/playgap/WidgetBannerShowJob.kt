/*
 * Builds a banner in the first tracked activity, shows it with automatic notch support, and hands
 * it to the adapter's showAdObject for the given widget, unit and placement. Failures at any step
 * (SDK not initialized, no tracked activity, no banner created) each produce a single onAdShowFail
 * and return. Show failures from the banner itself come back through BannerFailListener.
 */
package com.google.ik_sdk.playgap

import android.app.Activity
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.ActivityTracker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import io.playgap.sdk.PlaygapAdView
import io.playgap.sdk.PlaygapAds
import java.lang.ref.WeakReference

internal suspend fun showWidgetBanner(
    callback: AdShowCallback2,
    manager: PlaygapAdapter,
    eventCallback: AdEventListener,
    adUnitId: String,
    placement: String,
    widget: IKWidgetAdViewCore
) {
    if (!PlaygapHelper.initialized) {
        callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        return
    }
    // An empty activity map, or a null first entry, fails here with CONTEXT_NOT_VALID before any
    // banner is created.
    if (ActivityTracker.activities.values.firstOrNull() == null) {
        callback.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        return
    }

    val container = IKSdkBaseLoadedAd()
    // Reading the fresh weak reference at once returns the same activity that first() gives.
    val activity = WeakReference(ActivityTracker.activities.values.first()).get() as Activity?

    if (activity == null) {
        callback.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        return
    }

    container.loadedAd = PlaygapAds.createBanner(activity, BannerFailListener(callback))

    if (container.loadedAd != null) {
        manager.logMessage("showAd cache1")
        (container.loadedAd as? PlaygapAdView)?.show(activity)
        (container.loadedAd as? PlaygapAdView)?.enableAutomaticNotchSupport(activity)
        manager.showAdObject(
            container,
            eventCallback,
            adUnitId,
            placement,
            widget,
            callback
        )
    } else {
        callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }
}
