package com.google.ik_sdk.ads4

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.ik_sdk.banner2.AdNetworkLoader
import kotlinx.coroutines.CoroutineScope

class NormalSizeTask(
    private val owner: BannerSizeResolver,
    private val context: Context,
    private val maxWidth: Int
) : suspend (CoroutineScope) -> AdSize {

    /**
     * Any exception falls back to MEDIUM_RECTANGLE. Example: maxWidth 1080 at density 2.75 gives
     * 392dp, so 392x250; maxWidth 600 at density 3 gives 200dp, raised to 300x250.
     */
    override suspend fun invoke(scope: CoroutineScope): AdSize {
        return try {
            owner::class.java
            // 1. Get screen metrics (width and density)
            val screenSize = AdNetworkLoader.getScreenMetrics(context)

            val screenWidthDp = (screenSize.second as Number).toInt()
            val screenDensity = (screenSize.third as Number).toFloat()

            // 2. Avoid division by zero
            if (screenDensity == 0.0f) {
                // Dividing by a zero density would give Infinity, which toInt turns into
                // Int.MAX_VALUE.
                return AdSize.MEDIUM_RECTANGLE
            }

            // 3. Use maxWidth if > 10, otherwise fall back to screen width
            val targetWidthPx = if (maxWidth <= 10) screenWidthDp else maxWidth

            // 4. Convert Pixels to DP
            val targetWidthDp = (targetWidthPx / screenDensity).toInt()

            // 5. Enforce Min Width of 300dp
            val finalWidthDp = if (targetWidthDp < 300) 300 else targetWidthDp

            // 6. Create Inline Adaptive Banner with fixed Height 250dp
            AdSize.getInlineAdaptiveBannerAdSize(finalWidthDp, 250)

        } catch (e: Exception) {
            // Fallback for any crash
            AdSize.MEDIUM_RECTANGLE
        }
    }
}
