/*
 * Creates a banner in the first tracked activity, shows it, and passes it to the adapter's
 * showAdObject with the listener, unit, placement and widget. A failed check (SDK not initialized,
 * no tracked activity, or no banner created) reports onAdShowFail once and stops. Banner show
 * failures reach the callback through ShowFailListener.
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

internal suspend fun showBanner(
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
    // Only the first value of the tracked map is used, and an empty map or a null first entry
    // fails with CONTEXT_NOT_VALID before any banner is built.
    if (ActivityTracker.activities.values.firstOrNull() == null) {
        callback.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        return
    }

    val container = IKSdkBaseLoadedAd()
    // The weak reference is read at once, so it yields the same object that first() returned.
    val activity = WeakReference(ActivityTracker.activities.values.first()).get() as Activity?

    if (activity == null) {
        callback.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        return
    }

    container.loadedAd = PlaygapAds.createBanner(activity, ShowFailListener(callback))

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
