package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdNetworkCallback

/**
 * Bridges network callbacks to a plain load listener and drops the network name and the loaded ad.
 */
class LoadListenerAdapter(private val delegate: AdLoadListener) :
    AdNetworkCallback<IKSdkBaseLoadedAd, IKAdError> {
    override fun onNetworkAdLoaded(adNetwork: String, loadedAd: IKSdkBaseLoadedAd) {
        delegate.onAdLoaded()
    }

    override fun onNetworkAdLoadFail(adNetwork: String, error: IKAdError) {
        delegate.onAdLoadFail(error)
    }
}
