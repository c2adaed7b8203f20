package com.google.ik_sdk.load

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Adapts the per-event listener to the simpler AdShowCallback; only dismiss, paid and show-fail
 * are forwarded, network, screen, script and UUID are dropped.
 */
internal class ShowCallbackAdapter(
    private val listener: AdShowCallback?
) : AdEventListener() {
    /**
     * Show and click events are deliberately swallowed; AdShowCallback receives nothing for them.
     */
    override fun onNetworkDismiss(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
    }

    override fun onNetworkShow(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        // A null listener makes every forwarded event a no-op.
        listener?.onAdDismiss()
    }

    override fun onNetworkEvent(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
    }

    /**
     * Paid info
     *
     * @param value value
     * @param adNetworkName adNetworkName
     * @param screen screen
     * @param scriptName scriptName
     * @param adUUID adUUID
     */
    override fun onNetworkShowed(adNetworkName: String, screen: String, scriptName: String, value: Int, adUUID: String) {
        // Only the paid value reaches the callback.
        listener?.onAdProgress(value)
    }

    /**
     * Ad show fail
     *
     * @param error error
     * @param adNetworkName adNetworkName
     * @param screen screen
     * @param scriptName scriptName
     */
    override fun onNetworkError(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        listener?.onAdShowFail(error)
    }
}
