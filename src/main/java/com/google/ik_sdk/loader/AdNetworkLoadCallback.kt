/*
 * Bridges an AdNetworkCallback to the shared AdLoadListener reference; the adNetwork name and the
 * loaded ad object are ignored.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdNetworkCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref

/**
 * 将广告网络的加载结果转发给引用中的监听器，回调后清空引用。
 */
internal class AdNetworkLoadCallback(
    private val listenerRef: Ref.ObjectRef<AdLoadListener?>
) : AdNetworkCallback {
    /**
     * Clearing the element after notifying turns every later success or failure through the same
     * reference into a no-op.
     */
    override fun onAdLoaded(adNetwork: String, ad: Any?) { listenerRef.element?.onAdLoaded(); listenerRef.element = null }
    override fun onAdLoadFail(adNetwork: String, error: Any?) { listenerRef.element?.onAdLoadFail(error as IKAdError); listenerRef.element = null }
}
