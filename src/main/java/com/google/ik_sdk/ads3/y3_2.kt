/*
 * The overloads of a are chosen by the argument's static type: a g4_2 gets onAdsDismiss and an
 * AdShowCallback gets onAdDismiss. The two-argument a delegates to the one-argument g4_2 form, and
 * a null target is ignored throughout.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.callback.AdShowCallback

/**
 * Tells a show listener or a show callback that the ad was dismissed, and a show listener that it
 * showed, as IkSdkActionRunnable, IkSdkConsentRunnable and IkSdkShutdownRunnable post it. The
 * two-argument forms are lambda bodies: their first argument, the owner, is always null and unread.
 */
object y3_2 {
    @JvmStatic
    fun a(listener: g4_2?) {
        listener?.onAdsDismiss()
    }

    @JvmStatic
    fun a(callback: AdShowCallback?) {
        callback?.onAdDismiss()
    }

    @JvmStatic
    fun a(owner: y3_2?, listener: g4_2?) {
        a(listener)
    }

    @JvmStatic
    fun b(owner: y3_2?, listener: g4_2?) {
        listener?.onAdsShowed()
    }
}
