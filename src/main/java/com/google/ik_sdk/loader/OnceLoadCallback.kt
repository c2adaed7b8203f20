package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref

/**
 * 将加载结果转发给引用中的监听器，回调后清空引用，保证只通知一次。
 */
internal class OnceLoadCallback(
    private val listenerRef: Ref.ObjectRef<AdLoadListener?>
) : AdLoadListener {
    /**
     * The reference is nulled after forwarding, so a second failure or success on this callback
     * reaches no one.
     */
    override fun onAdLoadFail(error: IKAdError) { listenerRef.element?.onAdLoadFail(error); listenerRef.element = null }
    /**
     * Clearing the shared reference also silences any other callback holding the same Ref object.
     */
    override fun onAdLoaded() { listenerRef.element?.onAdLoaded(); listenerRef.element = null }
}
