/*
 * Handles the outcome of a banner ad load into an AdManagerAdView, processing only the first
 * success or failure through a shared AtomicBoolean. On success it moves the ad view into the
 * widget's ad layout and wraps it as an IKSdkBaseLoadedAd with network, format and load time. It
 * then reports the show to the listener and the event tracker and logs a load success. On failure
 * it reports a show failure and logs the load error.
 */
package com.google.ik_sdk.ads2

import android.view.ViewGroup
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class GetCustomNclContinuation(
    private val isHandled: AtomicBoolean,
    private val adName: String,
    private val adView: AdManagerAdView,
    private val adUnit: IKAdUnitDto,
    private val adSource: AdFactoryImpl,
    private val placement: String,
    private val adListener: AdShowCallback2?,
    private val uuidHolder: Ref.ObjectRef<String>,
    private val eventTracker: AdEventListener,
    private val adUnitId: String,
    private val startTime: Long,
    private val widget: IKWidgetAdViewCore
) : AdLoadCallback2 {
    override fun onAdReady(result: Any?) {
        // The result must be an AdManagerAdView; any other type throws here before the flag is
        // set, but the view attached below is the constructor's adView.
        result as AdManagerAdView
        // Only the first result (loaded or failed) is handled.
        if (isHandled.compareAndSet(false, true)) {
            val childView = adView
            // Detach the ad view from any previous parent before attaching it to the widget.
            runCatching {
                val parent = childView.parent
                if (parent != null) {
                    // A parent that is not a ViewGroup is left in place; any exception in this
                    // block is swallowed so reporting still runs.
                    val parentView = (parent as? ViewGroup)
                    parentView?.removeView(childView)
                }
            }

            val adContainer = widget
            val newAdView = adView
            // Errors while preparing or filling the widget are swallowed, so the show is still
            // reported even if the view was not attached.
            runCatching {
                adContainer.prepareAdShow()
                adContainer.adViewLayout?.removeAllViews()
                adContainer.adViewLayout?.addView(newAdView)
            }

            val ikAd = IKSdkBaseLoadedAd(
                adName, newAdView, adUnit.adPriority ?: 0, 0
            )
            ikAd.apply {
                this.adNetwork = adSource.adNetworkName()
                this.adFormat = "banner_collapse"
                this.lastTimeLoaded = System.currentTimeMillis()
                // The paid-event listener is built with the placement, so revenue events from this
                // view carry it.
                newAdView.onPaidEventListener = adSource.paidEventListener(newAdView, placement)
            }
            adListener?.onAdShowed(ikAd)

            // Storing the uuid lets the code holding uuidHolder match later events to this shown
            // ad.
            uuidHolder.element = ikAd.uuid
            eventTracker.onNetworkShowed(
                adSource.adNetworkName(),
                placement,
                adUnitId,
                adUnit.adPriority ?: 0,
                ikAd.uuid
            )
            adSource.logLoadSuccess(
                startTime,
                adUnit.adPriority ?: 0,
                adName,
                adUnitId,
                ikAd.uuid
            )
        }
    }

    /**
     * Shares the flag with onAdReady, so a failure after a success is ignored, and the reverse.
     */
    override fun onAdFailed(error: IKAdError?) {
        if (isHandled.compareAndSet(false, true)) {
            // The listener always gets NO_AD_FROM_SERVER; the incoming message and code go only to
            // the log, and a null error logs a null message and the code "null".
            adListener?.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            adSource.logLoadFail(
                startTime,
                adUnit.adPriority ?: 0,
                adName,
                adUnitId,
                error?.message,
                error?.code.toString()
            )
        }
    }
}
