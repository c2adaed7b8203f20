/*
 * Adapts AdListener2 to two one-shot callbacks held in shared mutable refs: a failure runs the
 * error callback, a close runs the show callback, and all other events are ignored.
 */
package com.google.ik_sdk.adapters

import com.google.ik_sdk.callback.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref

class CallbackAdListener(
    val showCallback: Ref.ObjectRef<(() -> Unit)?>,
    val errorCallbackRef: Ref.ObjectRef<((IKAdError) -> Unit)?>
) : AdListener2 {
    override fun onAdData(data: Any?) = Unit

    override fun onAdValue(message: String, data: Any?) = Unit

    override fun onAdLoaded(adNetwork: String) = Unit

    override fun onAdClicked(adNetwork: String) = Unit

    override fun onAdImpression(adNetwork: String) = Unit

    override fun onAdFail(adNetwork: String, error: IKAdError) {
        errorCallbackRef.element?.invoke(error)
        // Clearing the ref after invoking makes the callback fire at most once, and any holder of
        // the same ref sees null afterwards.
        errorCallbackRef.element = null
    }

    override fun onAdId(adNetwork: String) = Unit

    override fun onAdClosed(adNetwork: String) {
        showCallback.element?.invoke()
        showCallback.element = null
    }
}
