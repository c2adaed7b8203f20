/*
 * Waits for a widget view to be shown on screen. It then either reloads an ad the view already
 * holds or starts a first load, and it reports AD_LAYOUT_NOT_SHOWN if the view never appears.
 */
package ads.widget.tasks

import android.view.View
import app.ads2.WidgetAdDelegate
import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun loadAdWithRetryLambda(
    view: IkmWidgetAdView,
    adId: String,
    listener: AdListener2?
) {
    // Waits up to 30 s for the view to be shown, checking once per second
    if (withTimeoutOrNull(30000L) {
            while (!view.isShown()) delay(1000L)
            true
        } == true) {
        // If a load is already in progress, this call does nothing.
        if (!view.isLoading) {
            if (view.hasLoaded) {
                if (view.getContext() != null) {
                    view.setVisibility(View.VISIBLE)
                    IKWidgetAdViewCore.log(
                        "reCallLoadAd",
                        MessageSelector.START_RUN_MESSAGE
                    )
                    // isLoading is read again after the view is made visible and logged; if it is
                    // now set, the reload is skipped.
                    if (view.isLoading) {
                        IKWidgetAdViewCore.log(
                            "reCallLoadAd",
                            MessageSelector.START_FAIL_LOADING_MESSAGE
                        )
                    } else {
                        IKWidgetAdViewCore.log(
                            "reCallLoadAd",
                            MessageSelector.RELOAD_RESTART_MESSAGE
                        )
                        // State is reset and isLoading is set before launching, so a call that
                        // arrives before reloadAdTask runs sees a load in progress.
                        view.currentAd = null
                        view.isReloadRequested = true
                        view.isLoading = true
                        view.adScope.launch(Dispatchers.Main.plus(e_2.m())) {
                            reloadAdTask(view)
                        }
                    }
                }
            } else {
                // Visibility errors are swallowed so that the first load is still requested.
                runCatching { view.setVisibility(View.VISIBLE) }
                view.loadAd(adId, WidgetAdDelegate(view, adId, listener))
            }
        }
    } else {
        listener?.onAdShowFail(IKAdError(IKSdkErrorCode.AD_LAYOUT_NOT_SHOWN))
    }
}
