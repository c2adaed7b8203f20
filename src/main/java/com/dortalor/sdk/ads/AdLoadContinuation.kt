/*
 * Continuation for BannerLoader.loadBanner. On resume it stores the Result in result, sets the
 * sign bit of label, and calls loadBanner again with this object as the continuation and null for
 * the other two arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ads

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class AdLoadContinuation(private val loader: BannerLoader, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var holder: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return BannerLoader.loadBanner(loader, null, null, this)
    }
}
