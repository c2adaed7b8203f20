package cache2

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import imagerequest.ImageRequest

/**
 * Compute the cache key from the data Uri.
 *
 * Include the current night mode value in the cache key if loading a resource
 * uri to account for loading alternate resources based on the night mode.
 */
internal class UriCacheKeyFactory : CacheKeyFactory {
    /**
     * The data must be a Uri, or the cast throws ClassCastException.
     */
    override fun cacheKey(data: Any, request: ImageRequest): String {
        val uri = data as Uri
        return when (uri.scheme) {
            // Resource uris get the night bits appended, for example "…-32" in night mode and
            // "…-16" otherwise, so day and night variants cache separately. Other schemes ignore
            // night mode.
            ContentResolver.SCHEME_ANDROID_RESOURCE -> {
                "$uri-${request.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
            }
            else -> uri.toString()
        }
    }
    
}
