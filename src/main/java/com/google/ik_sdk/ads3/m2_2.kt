/*
 * Static helpers that forward an outcome to a t2_2 callback; both overloads are named a and differ
 * only in arity, and a null callback is ignored.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref

/**
 * Tells a callback its outcome, as IkSdkShutdownRunnable and norvetec.AdCallRunner post it: the
 * one-argument form success, the four-argument form (a lambda body: its owner is always null and
 * unread, and so is the captured [ref]) the error it is given.
 */
object m2_2 {
    @JvmStatic
    fun a(callback: t2_2?) {
        callback?.onSuccess()
    }

    @JvmStatic
    fun a(owner: m2_2?, ref: Ref.ObjectRef<*>?, callback: t2_2?, error: IKAdError?) {
        callback?.onError(error)
    }
}
