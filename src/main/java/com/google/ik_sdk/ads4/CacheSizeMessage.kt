package com.google.ik_sdk.ads4

import com.google.ik_sdk.loader.AdLoader2

/**
 * Log message with the number of cached items.
 */
internal class CacheSizeMessage(private val cache: AdLoader2) : () -> String {
    /**
     * Evaluated only when invoked, so the size is read at log time.
     */
    override fun invoke(): String = "size=${cache.loadedAds.size}"
}
