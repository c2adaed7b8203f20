/*
 * Static helpers that each call one show-listener method; a null listener makes the call do
 * nothing.
 */
package com.google.ik_sdk.ads3

/** Tells a show listener one event, as IkSdkActionRunnable posts it (modes 0 to 2). */
object a4_2 {
    @JvmStatic
    fun a(listener: g4_2?) {
        listener?.onAdsShowTimeout()
    }

    @JvmStatic
    fun b(listener: g4_2?) {
        listener?.onAdsRewarded()
    }

    @JvmStatic
    fun c(listener: g4_2?) {
        listener?.onAdsShowed()
    }
}
