/*
 * Log-message supplier reporting two shared boolean flags and whether a result list has entries.
 * Because it holds the Ref objects rather than their values, the text shows the flags as they are
 * when invoked, not when constructed.
 */
package com.google.ik_sdk.billing

import kotlin.jvm.internal.Ref

class BillingFailStateLog(
    private val subscribedAdsRef: Ref.BooleanRef,
    private val purchasedAdsRef: Ref.BooleanRef,
    private val resultList: List<*>
): () -> String {
    override fun invoke(): String {
        return "" +
                " onBillingFail_ isSubscribedAds=${subscribedAdsRef.element}, " +
                "isPurScribedAds=${purchasedAdsRef.element}, " +
                "resultList=${resultList.isNotEmpty()}"
    }
}
