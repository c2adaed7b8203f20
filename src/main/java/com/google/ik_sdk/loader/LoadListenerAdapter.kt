/*
 * Bridges AdNetworkCallback to AdLoadListener, dropping the network name and the loaded ad, so the
 * delegate only learns of success or failure.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdNetworkCallback

class LoadListenerAdapter(private val delegate: AdLoadListener) :
    AdNetworkCallback {
    override fun onAdLoaded(adNetwork: String, loadedAd: Any?) {
        delegate.onAdLoaded()
    }

    override fun onAdLoadFail(adNetwork: String, error: Any?) {
        // The error must be a non-null IKAdError; any other value, null included, makes this cast
        // throw.
        delegate.onAdLoadFail(error as IKAdError)
    }
}
