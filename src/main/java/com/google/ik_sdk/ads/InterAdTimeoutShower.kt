/*
 * Loads the "ik_native_ct_it" interstitial within a time limit and shows it on the last tracked
 * activity if it loaded; otherwise it fills the widget ad container instead.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import android.widget.TextView
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.ActivityTracker
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import adcontrol.SdkController
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

class InterAdTimeoutShower(
    private val activity: IkmInterAdActivity,
    private val adLayout: IkmWALF?,
    private val widgetAdView: IkmWidgetAdView?,
    private val countDownView: TextView,
) {
    suspend fun show() {
        val loadState = CompletableDeferred<Boolean>()
        // The limit comes from the "ik_native_ct_op" config entry's timeOutLoad, or is 4000 ms
        // when the repository or entry is absent.
        val timeout = AdDataRepository.getInstance()?.findCustomNclDetail("ik_native_ct_op")?.timeOutLoad ?: 4000L
        // withTimeoutOrNull yields null on expiry, so a load still pending at the limit takes the
        // same fallback as a false result.
        val loadResult = withTimeoutOrNull(timeout) {
            AdLoadWaiter(loadState).await()
            loadState.await()
        }
        if (loadResult as? Boolean == true) {
            // The last value in ActivityTracker.activities is passed, or null when nothing is
            // tracked.
            SdkController.adsManager?.showInterstitialAdCoreCustom(
                ActivityTracker.activities.values.lastOrNull() as Activity?,
                "ik_native_ct_it",
                InterAdListener(activity, adLayout, widgetAdView, countDownView),
                false
            )
        } else {
            // Not loaded in time: fall back to the widget ad
            adLayout?.let { container ->
                widgetAdView?.o(
                    container,
                    "ik_native_ct_it",
                    CountDownAdShowCallback(activity, countDownView)
                )
            }
        }
    }
}
