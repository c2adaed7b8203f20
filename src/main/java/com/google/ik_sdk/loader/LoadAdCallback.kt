/*
 * Forwards a load result to the listener stored in holder, logs it, and then clears holder.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref

internal class LoadAdCallback(
    private val loader: AdLoader2,
    private val holder: Ref.ObjectRef<AdLoadListener?>
) : AdLoadListener {

    override fun onAdLoaded() {
        holder.element?.onAdLoaded()
        loader.logMessage("loadAd loaded")
        // Because holder is cleared, any second callback reaches no listener.
        holder.element = null
    }

    override fun onAdLoadFail(error: IKAdError) {
        holder.element?.onAdLoadFail(error)
        loader.logMessage("loadAd fail")
        holder.element = null
    }
}
