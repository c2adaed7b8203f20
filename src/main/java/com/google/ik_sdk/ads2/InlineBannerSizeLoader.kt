/*
 * Works out an inline adaptive banner size, capped at 250 dp tall, from a requested pixel width.
 * It falls back to a medium rectangle when density is zero or the metrics lookup throws.
 */
package com.google.ik_sdk.ads2

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.ik_sdk.banner2.AdNetworkLoader

class InlineBannerSizeLoader(
    private val loader: BannerInlineSizeProvider,
    private val context: Context,
    private val width: Int
) {

    fun load(): AdSize {
        return try {
            val (_, screenWidth, density) = AdNetworkLoader.getScreenMetrics(context)
            if (density == 0f) {
                AdSize.MEDIUM_RECTANGLE
            } else {
                // A requested width of 10 or less falls back to the screen width
                val adWidthPixels = if (width > 10) width else screenWidth
                // Converts pixels to dp and truncates, so 1080 px at density 3.0 gives 360.
                val metrics: Int = (adWidthPixels.toFloat() / density).toInt()
                // Widths under 300 dp are raised to 300, so 720 px at 3.0 gives 240, which becomes
                // 300.
                val widthFinal = if (metrics < 300) {
                    300
                } else {
                    metrics
                }

                val size = AdSize.getInlineAdaptiveBannerAdSize(widthFinal, 250)
                size
            }
        } catch (e: Exception) {
            AdSize.MEDIUM_RECTANGLE
        }
    }
}
