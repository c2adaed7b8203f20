/*
 * Each static helper calls one dismiss-callback method, and does nothing when the callback is
 * null.
 */
package com.google.ik_sdk.ads3

/** Tells a dismiss callback, as IkSdkDismissRunnable posts it: [b] dismissed, [a] the show complete. */
object l3_2 {
    @JvmStatic
    fun a(callback: q3_2?) {
        callback?.onShowAdComplete()
    }

    @JvmStatic
    fun b(callback: q3_2?) {
        callback?.onAdDismiss()
    }
}
