/*
 * Handles the outcome of a collapsible banner load. On success it moves the AdView into the
 * widget's layout, wraps it as a loaded ad, attaches paid-event reporting and reports both the
 * show and the load success. On failure it reports a show failure and a load failure. A shared
 * AtomicBoolean ensures that only the first outcome is acted on. The wrapped ad's uuid is written
 * to a shared holder so that other listeners for the same view can tag their events with it.
 */
package com.google.ik_sdk.ads4

import android.view.ViewGroup
import com.google.android.gms.ads.AdView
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

class CollapsibleBannerCallback(
    private val handled: AtomicBoolean,
    private val adNetwork: String,
    private val adView: AdView,
    private val adUnit: IKAdUnitDto,
    private val loader: ServiceImpl,
    private val placement: String,
    private val uuidHolder: Ref.ObjectRef<String?>,
    private val showListener: AdShowCallback2?,
    private val tracker: AdEventListener,
    private val adUnitId: String,
    private val loadStartTime: Long,
    private val widget: IKWidgetAdViewCore
): AdLoadCallback2 {
    override fun onAdReady(data: Any?) {
        if (handled.compareAndSet(false, true)) {
            // The view is detached from any earlier parent first, because a View can have only one
            // parent. Any exception here or during the re-attach is swallowed.
            runCatching {
                (adView.parent as? ViewGroup)?.removeView(adView)
            }
            runCatching {
                widget.prepareAdShow()
                widget.adViewLayout?.removeAllViews()
                widget.adViewLayout?.addView(adView)
            }

            // Priority falls back to 0 when the ad unit has none, and every report below uses the
            // same fallback.
            val ad = IKSdkBaseLoadedAd(adNetwork, adView, adUnit.adPriority ?: 0, 0)
            ad.adNetwork = loader.adNetworkName()
            ad.adFormat = "banner_collapse"
            ad.lastTimeLoaded = System.currentTimeMillis()

            adView.onPaidEventListener = loader.createPaidEventListener(
                adView,
                placement
            )

            uuidHolder.element = ad.uuid
            showListener?.onAdShowed(ad)

            tracker.onNetworkShowed(
                loader.adNetworkName(),
                placement,
                adUnitId,
                adUnit.adPriority ?: 0,
                ad.uuid
            )

            loader.trackLoadSuccess(
                loadStartTime,
                adUnit.adPriority ?: 0,
                adNetwork,
                adUnitId,
                ad.uuid
            )
        }
    }

    override fun onAdFailed(error: IKAdError?) {
        if (!handled.compareAndSet(false, true)) return
        // The caller always receives NO_AD_FROM_SERVER. The original error's message and code go
        // only to load-fail tracking, and a null error gives an empty message and the code string
        // "null".
        showListener?.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        loader.trackLoadFail(
            loadStartTime,
            adUnit.adPriority ?: 0,
            adNetwork,
            adUnitId,
            error?.message.orEmpty(),
            error?.code.toString()
        )
    }

}
