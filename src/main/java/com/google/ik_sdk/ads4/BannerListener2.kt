package com.google.ik_sdk.ads4

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.ik_sdk.ui.compose.AdLoadCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

/**
 * AdListener for the banner cache. Forwards load failures to the pending load callback
 * and clicks and impressions to the loaded ad's listener; a successful load is only logged.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
internal class BannerListener2(
    private val owner: BannerCache,
    private val loadCallbackHolder: Ref.ObjectRef<AdLoadCallback2?>,
    private val loadedAdHolder: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
) : AdListener() {

    override fun onAdClicked() {
        owner.log("loadCoreAd onAdClicked")
        // Events are dropped while loadedAdHolder is empty or has no listener.
        loadedAdHolder.element?.listener?.onAdClicked(ad = owner.wrapper)
    }

    override fun onAdClosed() {
        // Not used by the banner cache
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        owner.logError("loadCoreAd onAdFailedToLoad, $loadAdError")
        // The callback is consumed on failure; later failures are only logged.
        loadCallbackHolder.element?.onFailure(IKAdError(loadAdError))
        loadCallbackHolder.element = null
    }

    override fun onAdImpression() {
        owner.log("loadCoreAd onAdImpression")
        loadedAdHolder.element?.listener?.onAdImpression(ad = owner.wrapper)
    }

    /**
     * Success is only logged and the load callback stays set, so a later failure on this listener
     * still reaches it.
     */
    override fun onAdLoaded() {
        owner.log("loadCoreAd onAdLoaded")
    }

    override fun onAdOpened() {
        // Not used by the banner cache
    }
}
