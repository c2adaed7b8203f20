/*
 * Handles a load failure by invoking the stored error callback, then clearing it and the loading
 * reference and resetting AdsInitState.resetPending.
 */
package com.google.ik_sdk.ad

import listener.AdsCallback
import com.google.ik_sdk.callback.AdLoadErrorListener
import com.google.ik_sdk.util.AdsInitState
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class CmpLoadFailCallback(
    val callbackRef: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    val loadingRef: Ref.ObjectRef<Any?>,
    val timeoutRef: Ref.ObjectRef<Any?>,
    val retryRef: Ref.ObjectRef<Job?>,
    val adCallback: AdsCallback?
) : AdLoadErrorListener {
    override fun handleLoadFail(error: IKAdError) {
        callbackRef.element?.invoke(error)
        // Nulling the callback after invoking it means a later failure finds nothing to call, so
        // each stored callback receives at most one error.
        callbackRef.element = null
        loadingRef.element = null
        AdsInitState.resetPending = false
    }
}
