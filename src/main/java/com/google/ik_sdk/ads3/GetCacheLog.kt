/*
 * Builds a log line that tells whether a cached string is non-empty, formatted by
 * AdsUtils.fillStatus.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils

class GetCacheLog(private val cacheValue: String) : Function0<String> {
    override fun invoke(): String = buildString {
        append("getCache=")
        append(AdsUtils.fillStatus(cacheValue.length > 0))
    }
}
