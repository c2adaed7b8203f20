/*
 * Turns interstitial show callbacks into AdEvent notifications, posting each one to the given
 * Handler so it runs on that handler's thread, not the caller's. A dismiss also records the
 * dismiss time on the AdsManager. The suspend callback posts a showing notice and writes a loading
 * log through that same manager.
 */
package com.google.ik_sdk.ads3

import android.os.Handler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdShowCallback
import kotlin.jvm.internal.Ref
import listeners.ShowAdListener

internal class InterstitialShowCallback(
    private val handler: Handler,
    private val dismissTimer: AdsManager,
    listener: ShowAdListener?,
    private val sdkAdListener: AdEvent,
    private val timeOutShowAd: Ref.ObjectRef<*>
) : AdShowCallback {
    // Set from the constructor argument.
    var listener: ShowAdListener? = listener

    companion object {
        // Shown, dismissed and show-fail go to sdkAdListener; ShowAdListener has no member to call.
        @JvmStatic
        fun notifyShown(listener: ShowAdListener?, sdkAdListener: AdEvent): Unit = sdkAdListener.onAdsShowed()

        @JvmStatic
        fun notifyShowing(listener: ShowAdListener?): Unit = Unit

        @JvmStatic
        fun notifyDismissed(
            listener: ShowAdListener?,
            timeOutShowAd: Ref.ObjectRef<*>,
            sdkAdListener: AdEvent
        ): Unit = sdkAdListener.onAdsDismiss()

        @JvmStatic
        fun notifyShowFail(
            listener: ShowAdListener?,
            timeOutShowAd: Ref.ObjectRef<*>,
            sdkAdListener: AdEvent,
            error: IKAdError
        ): Unit = sdkAdListener.onAdsShowFail(error)
    }

    /**
     * Reports the ad as shown, whatever progress value arrives.
     */
    override fun onAdProgress(value: Int) {
        handler.post { notifyShown(listener, sdkAdListener) }
    }

    override fun onAdDismiss() {
        handler.post { notifyDismissed(listener, timeOutShowAd, sdkAdListener) }
        // The time is set on the calling thread at once, usually before the posted dismiss notice
        // runs; runCatching keeps any failure here from escaping the callback.
        runCatching {
            dismissTimer.lastDismissTime = System.currentTimeMillis()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        handler.post { notifyShowFail(listener, timeOutShowAd, sdkAdListener, error) }
    }

    /**
     * Posts the showing notice and logs loading.
     */
    override suspend fun awaitResult(value: Int) {
        handler.post { notifyShowing(listener) }
        dismissTimer.showLogD("showInterstitialAd", ShowLoadingLog)
    }
}
