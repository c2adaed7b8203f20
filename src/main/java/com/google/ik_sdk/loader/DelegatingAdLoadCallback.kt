/*
 * Relays one ad load result to the listener held in a shared reference, clearing the loader's
 * loading flag and logging the outcome.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref

internal class DelegatingAdLoadCallback(
    private val adLoader: AdLoader2,
    private val wrapperRef: Ref.ObjectRef<AdLoadListener?>,
) : AdLoadListener {

    override fun onAdLoadFail(error: IKAdError) {
        adLoader.setLoading(false)
        wrapperRef.element?.onAdLoadFail(error)
        adLoader.logMessage("loadAd fail")
        // Nulling the shared reference means a later result is not forwarded again.
        wrapperRef.element = null
    }


    override fun onAdLoaded() {
        wrapperRef.element?.onAdLoaded()
        adLoader.setLoading(false)
        adLoader.logMessage("loadAd loaded")
        wrapperRef.element = null
    }
}
