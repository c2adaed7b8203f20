/*
 * Bridges MAX native-ad callbacks for one load into the SDK's load flow. Success wraps MAX's ad
 * and the loader in NativeMaxAdHolder for onAdReady, and failure converts MAX's error to
 * IKAdError. The handler and the shown ad are read from their Ref holders at callback time, so
 * both can be filled after this listener is created.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

/**
 * MAX's native listener of one load: the loaded ad (with its loader, which renders it) or MAX's
 * error goes to the load's handler; a click goes to the shown ad's listener.
 */
internal class NativeAdLoadListener(
    private val loadHandler: Ref.ObjectRef<AdLoaderLoadListener>,
    private val nativeLoader: MaxNativeAdLoader,
    private val adapter: ApplovinNativeAdNetwork,
    private val nativeAdView: Ref.ObjectRef<Any?>,
) : MaxNativeAdListener() {

    /**
     * The view argument is not used. The loader travels with the ad so it can render it later.
     */
    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
        adapter.logMessage("loadCoreAd onNativeAdLoaded")
        loadHandler.element.onAdReady(NativeMaxAdHolder(nativeLoader, ad))
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        adapter.logMessage("loadCoreAd onNativeAdLoadFailed $adUnitId")
        loadHandler.element.onAdFailed(IKAdError(error))
    }

    /**
     * The safe cast drops clicks until the holder contains a loaded-ad object.
     */
    override fun onNativeAdClicked(ad: MaxAd) {
        (nativeAdView.element as? IKSdkBaseLoadedAd)?.listener?.onAdClicked(adapter.adNetworkName())
    }
}
