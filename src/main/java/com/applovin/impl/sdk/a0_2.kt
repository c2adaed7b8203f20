/*
 * d returns a new builder on each call, so callers set their options and build independently.
 */
package com.applovin.impl.sdk

import android.adservices.topics.GetTopicsRequest

/** AppLovin's Topics request helper (a0_2.d in its callers): a fresh platform request builder. */
object a0_2 {
    @JvmStatic
    fun d(): GetTopicsRequest.Builder = GetTopicsRequest.Builder()
}
