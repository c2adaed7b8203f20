/*
 * Picks the AdMob AdSize for an inline banner. getAdSize hands its arguments to resolveAdSize.
 * That method looks up the ad unit's widget size config through the repository singleton, then
 * branches on its adType string. Each branch builds a size from the container measurements, the
 * configured width and height, or the screen metrics. Every missing value, zero, unknown type or
 * thrown exception ends in resolveAdaptiveSize with 0, while a zero density yields the fixed
 * BANNER size. Only the "normal" type goes through InlineBannerSizeLoader, on the IO dispatcher.
 */
package com.google.ik_sdk.ads2

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.ik_sdk.banner2.AdNetworkLoader
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Strategy for inline banner (banner_inline): resolves the size from the widget's configured [IKAdSizeDto],
 * falling back to an adaptive size when it is missing, incomplete or fails.
 */
class BannerInlineSizeProvider: BannerSizeStrategy() {

    override val bannerType: String = "banner_inline"

    /**
     * Passes the Context straight through, so callers need not supply an Activity despite the
     * parameter name.
     */
    override suspend fun getAdSize(
        activity: Context,
        containerSize: IKSdkViewSize?,
        idAdUnit: String
    ): AdSize? {
        return resolveAdSize(
            context = activity,
            containerSize = containerSize,
            idAdUnit = idAdUnit
        )
    }

    suspend fun resolveAdSize(
        context: Context,
        containerSize: IKSdkViewSize?,
        idAdUnit: String
    ): AdSize? {
        // Null here covers three cases: no id, no repository instance, or no widget detail. All of
        // them lead to the screen-width adaptive size.
        val widgetAdSize = loadWidgetAdSize(idAdUnit)
        if (widgetAdSize == null) return resolveAdaptiveSize(context, 0)
        // This outer catch handles exceptions thrown outside the runCatching blocks, such as in
        // the "view_width" and "manual" branches.
        return try {
            when (widgetAdSize.adType) {
                "adaptive" -> resolveAdaptiveSize(context, 0)
                "view_width" -> containerSize?.width?.takeIf { it != 0 }?.let { w -> resolveAdaptiveSize(context, (w / context.resources.displayMetrics.density).toInt()) } ?: resolveAdaptiveSize(context, 0)
                "view_size" -> {
                    // Container sizes are treated as pixels and divided by density into dp,
                    // truncated by toInt. For example, 1080x300 at density 2.75 gives 392x109 dp.
                    val w = containerSize?.width ?: 0
                    val h = containerSize?.height ?: 0
                    if (w == 0 || h == 0) resolveAdaptiveSize(context, 0)
                    else runCatching {
                        // Only the third component of the screen metrics is read, and it is used
                        // as the density.
                        val deviceMetrics = AdNetworkLoader.getScreenMetrics(context)
                        val density = deviceMetrics.third.toFloat()
                        if (density == 0f) AdSize.BANNER else AdSize.getInlineAdaptiveBannerAdSize((w / density).toInt(), (h / density).toInt())
                    }.getOrElse { resolveAdaptiveSize(context, 0) }
                }
                "manual_width" -> {
                    // A null or zero configured width returns from resolveAdSize at once, skipping
                    // the rest of the branch.
                    val width = widgetAdSize.width?.takeIf { it != 0 } ?: return resolveAdaptiveSize(context, 0)
                    runCatching {
                        val deviceMetrics = AdNetworkLoader.getScreenMetrics(context)
                        // The second component serves as the screen width and is converted with
                        // the same density as the configured width.
                        val screenWidth = deviceMetrics.second.toInt()
                        val density = deviceMetrics.third.toFloat()
                        // widths of 10 or less fall back to the screen width
                        if (density == 0f) AdSize.BANNER else AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, ((if (width <= 10) screenWidth else width) / density).toInt())
                    }.getOrElse { resolveAdaptiveSize(context, 0) }
                }
                "manual_height" -> {
                    // The configured height is passed unscaled, while the screen width is
                    // converted from pixels to dp.
                    val height = widgetAdSize.height?.takeIf { it != 0 } ?: return resolveAdaptiveSize(context, 0)
                    runCatching {
                        val deviceMetrics = AdNetworkLoader.getScreenMetrics(context)
                        val screenWidth = deviceMetrics.second.toInt()
                        val density = deviceMetrics.third.toFloat()
                        if (density == 0f) AdSize.BANNER else AdSize.getInlineAdaptiveBannerAdSize((screenWidth / density).toInt(), height)
                    }.getOrElse { resolveAdaptiveSize(context, 0) }
                }
                "manual_height_with_ad_width" -> {
                    // The width comes from the container in pixels and the height from the config.
                    // Both must be non-zero, or the adaptive fallback is used.
                    val height = widgetAdSize.height ?: 0
                    val widthPx = containerSize?.width ?: 0
                    if (height == 0 || widthPx == 0) resolveAdaptiveSize(context, 0)
                    else runCatching {
                        val deviceMetrics = AdNetworkLoader.getScreenMetrics(context)
                        val density = deviceMetrics.third.toFloat()
                        if (density == 0f) AdSize.BANNER else AdSize.getInlineAdaptiveBannerAdSize((widthPx / density).toInt(), height)
                    }.getOrElse { resolveAdaptiveSize(context, 0) }
                }
                "manual" -> {
                    // Both configured values go to AdMob unscaled. If either is missing or zero,
                    // the adaptive size is used instead.
                    val width = widgetAdSize.width?.takeIf { it != 0 }
                    val height = widgetAdSize.height?.takeIf { it != 0 }
                    if (width != null && height != null) AdSize.getInlineAdaptiveBannerAdSize(width, height) else resolveAdaptiveSize(context, 0)
                }
                "normal" -> resolveNormalSize(context, 0)
                else -> resolveAdaptiveSize(context, 0)
            }
        } catch (e: Exception) {
            resolveAdaptiveSize(context, 0)
        }
    }

    /**
     * Returns null instead of throwing when the id is null or the repository is not available.
     */
    suspend fun loadWidgetAdSize(idAdUnit: String?): IKAdSizeDto? {
        if (idAdUnit == null)
            return null
        val repository = AdDataRepository.getInstance() ?: return null
        val config = repository.findWidgetDetail(idAdUnit)
        return config?.adSize
    }

    /**
     * Any non-positive width, not only zero, selects the device's screen width in dp.
     */
    suspend fun resolveAdaptiveSize(
        context: Context,
        screenWidth: Int
    ): AdSize = withContext(Dispatchers.IO) {
        // The size is computed on the IO dispatcher; every fallback path goes through here.
        // Zero means the screen's width in dp, as the AdMob inline banner takes it.
        AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
            context, if (screenWidth > 0) screenWidth else context.resources.configuration.screenWidthDp
        )
    }

    /**
     * The screenWidth is forwarded to the loader unchanged; resolveAdSize always passes 0 here.
     */
    suspend fun resolveNormalSize(
        context: Context,
        screenWidth: Int
    ): AdSize {
        return withContext(Dispatchers.IO) {
            // The loader receives this provider along with the context and width, and runs on the
            // IO dispatcher like the adaptive path.
            InlineBannerSizeLoader(this@BannerInlineSizeProvider, context, screenWidth).load()
        }
    }
}
