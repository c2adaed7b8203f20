/*
 * Picks the AdMob banner size for an inline widget from its configured size settings.
 * resolveAdSize looks up the widget's settings in AdDataRepository by key, then branches on the
 * configured type. Each branch combines the configured width or height, the host view's size and
 * screen metrics from AdNetworkLoader. A missing key, missing settings, a zero dimension, an
 * unknown type or an exception each ends in an inline adaptive banner at the screen width. The
 * sizing helpers switch to Dispatchers.Default.
 */
package com.google.ik_sdk.ads4

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.ik_sdk.banner2.AdNetworkLoader
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerSizeResolver : AdSizeProviderBase() {

    override fun getAdType() = "banner_inline"

    override suspend fun resolveAdSize(context: Context, viewSize: IKSdkViewSize?, widgetKey: String?): AdSize = resolveAdSizeByType(context, viewSize, widgetKey)

    private suspend fun resolveAdSizeByType(context: Context, viewSize: IKSdkViewSize?, widgetKey: String?): AdSize {
        // A null key, no repository instance or no widget detail all give the screen-width
        // adaptive size.
        val adSize = fetchWidgetAdSize(widgetKey) ?: return resolveAdaptiveSize(context, 0)
        val adType = adSize.adType ?: return resolveAdaptiveSize(context, 0)
        // Unknown types fall back to the adaptive size outside of the error handling
        return try {
            when (adType) {
                "adaptive" -> resolveAdaptiveSize(context, 0)
                "normal" -> resolveNormalSize(context, 0)
                "manual_height_with_ad_width" -> {
                    val h = adSize.height ?: 0
                    val vw = viewSize?.width ?: 0
                    // The view width in pixels is divided by the third screen metric. For example,
                    // vw 1080 with a ratio of 3.0 gives a 360-wide ad at the configured height h.
                    if (h != 0 && vw != 0) getGroupKeySize(context) { AdSize.getInlineAdaptiveBannerAdSize((vw / it.third).toInt(), h) } ?: resolveAdaptiveSize(context, 0)
                    else resolveAdaptiveSize(context, 0)
                }
                "manual_width" -> {
                    val w = adSize.width ?: 0
                    if (w == 0) resolveAdaptiveSize(context, 0)
                    else getGroupKeySize(context) {
                        // Widths of 10 or less are replaced by the second screen metric. For
                        // example, w 5 uses it.second, while w 960 with a ratio of 3.0 gives 320.
                        val target = if (w <= 10) it.second else w
                        AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                            context,
                            (target / it.third).toInt()
                        )
                    } ?: resolveAdaptiveSize(context, 0)
                }
                "manual_height" -> {
                    // The width comes from the second screen metric divided by the ratio, and only
                    // the height is configured.
                    val h = adSize.height ?: 0
                    if (h == 0) resolveAdaptiveSize(context, 0)
                    else getGroupKeySize(context) { AdSize.getInlineAdaptiveBannerAdSize((it.second / it.third).toInt(), h) } ?: resolveAdaptiveSize(context, 0)
                }
                "view_width" -> {
                    val vw = viewSize?.width ?: 0
                    // Passing zero to resolveAdaptiveSize would also give the screen width, so
                    // both branches reach the same size when the view width is unset. The view
                    // width is in pixels and is divided by density to get dp.
                    if (vw == 0) resolveAdaptiveSize(context, 0) else resolveAdaptiveSize(context, (vw / context.resources.displayMetrics.density).toInt())
                }
                "manual" -> {
                    val w = adSize.width ?: 0
                    val h = adSize.height ?: 0
                    // Unlike the other manual types, the width and height are passed straight
                    // through without the density ratio.
                    if (w != 0 && h != 0) AdSize.getInlineAdaptiveBannerAdSize(w, h)
                    else resolveAdaptiveSize(context, 0)
                }
                "view_size" -> {
                    val vw = viewSize?.width ?: 0
                    val vh = viewSize?.height ?: 0
                    // Both view dimensions are scaled by the ratio, so 1080 by 300 with a ratio of
                    // 3.0 becomes 360 by 100.
                    if (vw != 0 && vh != 0) getGroupKeySize(context) { AdSize.getInlineAdaptiveBannerAdSize((vw / it.third).toInt(), (vh / it.third).toInt()) } ?: resolveAdaptiveSize(context, 0)
                    else resolveAdaptiveSize(context, 0)
                }
                else -> null
            }
        } catch (_: Exception) {
            // Exceptions thrown by the size builders are caught here. getGroupKeySize handles its
            // own failures and returns null instead.
            resolveAdaptiveSize(context, 0)
        } ?: resolveAdaptiveSize(context, 0)
    }

    private suspend fun fetchWidgetAdSize(widgetKey: String?): IKAdSizeDto? {
        if (widgetKey == null) return null
        return AdDataRepository.getInstance()?.findWidgetDetail(widgetKey)?.adSize
    }

    /**
     * A width of zero or less takes the current configuration's screenWidthDp, so the result
     * follows the current orientation.
     */
    private suspend fun resolveAdaptiveSize(context: Context, width: Int): AdSize = withContext(Dispatchers.Default) {
        val adWidth = if (width > 0) width else context.resources.configuration.screenWidthDp
        AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * A positive width keeps the standard banner height. Otherwise the fixed BANNER size is
     * returned.
     */
    private suspend fun resolveNormalSize(context: Context, width: Int): AdSize = withContext(Dispatchers.Default) {
        if (width > 0) AdSize(width, AdSize.BANNER.height) else AdSize.BANNER
    }

    // Falls back to a medium rectangle when the density ratio is zero; null on failure
    private fun getGroupKeySize(
        context: Context,
        block: (Triple<*, Int, Float>) -> AdSize
    ): AdSize? {
        // The block runs inside runCatching, so its exceptions also become null and the caller's
        // elvis fallback applies.
        return runCatching {
            val key = AdNetworkLoader.getScreenMetrics(context)
            if (key.third == 0f) AdSize.MEDIUM_RECTANGLE
            else block(key)
        }.getOrNull()
    }
}
