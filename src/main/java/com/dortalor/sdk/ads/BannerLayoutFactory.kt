/*
 * Two small holders for banner layout. createLayoutParams builds new params on every call.
 * displayMetrics reads the system resources each time, so it reflects the whole screen rather than
 * the app's own configuration.
 */
package com.dortalor.sdk.ads

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.Gravity
import android.widget.FrameLayout

/** The banner view's place in its parent: full width, as tall as its ad (capped by the view), centred. */
object BannerLayoutFactory {
    fun createLayoutParams(context: Context): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
}

/** The screen's metrics, for the banner's height cap in dp. */
object DisplayMetricsHolder {
    val displayMetrics: DisplayMetrics get() = Resources.getSystem().displayMetrics
}
