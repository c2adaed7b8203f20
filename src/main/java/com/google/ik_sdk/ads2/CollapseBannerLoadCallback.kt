package com.google.ik_sdk.ads2

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * The Ad Manager collapsible banner's load outcome; only the first of loaded or failed counts. A
 * loaded banner is the shown ad (its uuid then tags the view's click and impression events); a
 * failed load is a failed show.
 */
class CollapseBannerLoadCallback(
    private val handled: AtomicBoolean,
    private val adUnitId: String,
    private val adView: AdManagerAdView,
    private val adUnit: IKAdUnitDto,
    private val loader: AdFactoryImpl,
    private val screen: String,
    private val showListener: AdShowCallback2?,
    private val uuidHolder: Ref.ObjectRef<String>,
    private val tracker: AdEventListener,
    private val scriptName: String,
    private val loadStartTime: Long,
    private val widget: IKWidgetAdViewCore
) : AdLoadCallback2 {
    override fun onAdReady(data: Any?) {
        if (!handled.compareAndSet(false, true)) return
        val ad = loader.createLoadedAd(0, adView, adUnit)
        uuidHolder.element = ad.uuid
        showListener?.onAdShowed(ad)
        tracker.onNetworkLoad(loader.adNetworkName(), screen, scriptName, 0, ad.uuid)
    }

    override fun onAdFailed(error: IKAdError?) {
        if (!handled.compareAndSet(false, true)) return
        loader.logMessage("loadCoreAd $adUnitId fail after ${System.currentTimeMillis() - loadStartTime} ms: ${error?.message}")
        showListener?.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
    }
}
