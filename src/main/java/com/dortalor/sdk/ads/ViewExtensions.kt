/*
 * Visibility shortcuts for views, and one video cache shared by every fragment that asks for it.
 */
package com.dortalor.sdk.ads

import android.view.View
import androidx.fragment.app.Fragment
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

internal fun View.visible() {
    visibility = View.VISIBLE
}

internal fun View.gone() {
    visibility = View.GONE
}

private var videoCache: SimpleCache? = null

/** The player's video cache: one for the process, in the app's cache folder (100 MB, least used out first). */
@Synchronized
internal fun Fragment.getVideoCache(): SimpleCache =
    videoCache ?: SimpleCache(File(requireContext().cacheDir, "dortalor_video"), LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024))
        .also { videoCache = it }
