/*
 * Implementations receive both the raw data and its request, and return the key as a string.
 */
package cache2

import imagerequest.ImageRequest

/**
 * Computes the memory-cache key of a request's data (the key that UriCacheKeyFactory builds).
 */
internal interface CacheKeyFactory {
    fun cacheKey(data: Any, request: ImageRequest): String
}
