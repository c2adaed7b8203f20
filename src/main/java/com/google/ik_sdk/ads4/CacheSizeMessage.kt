package com.google.ik_sdk.ads4

/**
 * Log message with the number of cached items.
 */
internal class CacheSizeMessage(private val cache: BannerCache) : () -> String {
    /**
     * Evaluated only when invoked, so the size is read at log time.
     */
    override fun invoke(): String = "size=${cache.items.size}"
}
