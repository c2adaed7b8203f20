/*
 * Swaps whatever the view's q container holds for a loading placeholder chosen by ad format.
 */
package ads.widget.tasks

import android.view.LayoutInflater
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

internal fun showShimmerJob(adView: IKWidgetAdViewCore, format: IKAdFormat) {
    adView.q?.removeAllViews()
    // A value of -1 means no custom layout; any other value is inflated for every format.
    val view = if (adView.mLoadingAdLayout != -1) {
        IKWidgetAdViewCore.log("showShimmer") { "using custom loading layout for format: $format" }
        LayoutInflater.from(adView.context)
            .inflate(adView.mLoadingAdLayout, adView.q, false)
    } else {
        // For example, BANNER gets the banner shimmer, while MREC shares the native one.
        val loadingLayout = when (format) {
            IKAdFormat.BANNER_INLINE, IKAdFormat.MREC, IKAdFormat.NATIVE ->
                R.layout.shimmer_loading_native
            IKAdFormat.NATIVE_BANNER -> R.layout.shimmer_loading_native_banner
            else -> R.layout.shimmer_loading_banner
        }
        IKWidgetAdViewCore.log("showShimmer") { "using loading layout for format: $format" }
        LayoutInflater.from(adView.context).inflate(loadingLayout, adView.q, false)
    }
    // If q is null, the inflated view is never attached, and any exception from addView is
    // swallowed by runCatching.
    runCatching {
        adView.q?.addView(view)
    }
}
