/*
 * A FrameLayout that hosts a native ad's media. createAdView swaps its children for a fresh
 * MediaView from Google's ads library, but only for AdMob and Ad Manager. The two image settings
 * are only held here for other code to read.
 */
package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.google.android.gms.ads.nativead.MediaView

/**
 * The media area of a native ad layout; the ad's image or video goes inside it.
 */
class IkmWidgetMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /** Applied to the media's images when set; null leaves them as they are. */
    var mediaAdjustViewBounds: Boolean? = null
        /**
         * The setter is private, so the value changes only through setMediaAdjustViewBounds, and
         * once set it cannot return to null.
         */
        private set
    var mediaScaleType: ImageView.ScaleType? = null

    fun setMediaAdjustViewBounds(adjust: Boolean) {
        mediaAdjustViewBounds = adjust
    }

    /**
     * Puts the network's own media view in this area (Google's MediaView for AdMob and Ad Manager)
     * and returns it; other networks get none.
     */
    fun createAdView(adNetwork: AdNetwork): View? {
        // Any other network returns early, leaving the current children in place.
        if (adNetwork != AdNetwork.AD_MOB && adNetwork != AdNetwork.AD_MANAGER) return null
        // Clears earlier children, so repeated calls never stack two MediaViews.
        removeAllViews()
        return MediaView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }
}
