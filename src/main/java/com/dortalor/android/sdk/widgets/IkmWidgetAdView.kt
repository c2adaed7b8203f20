package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import adlistener.AdListener2
import ads.widget.tasks.DestroyObserver
import androidx.lifecycle.Lifecycle

/**
 * The banner and native ad view that the app's layouts hold (adsView).
 */
class IkmWidgetAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : IKWidgetAdViewCore(context, attrs) {
    /**
     * Ties the ad to the screen's lifecycle: the ad is destroyed with the screen.
     */
    fun p(lifecycle: Lifecycle) {
        lifecycle.addObserver(DestroyObserver(this, lifecycle))
    }

    /**
     * Loads and shows the banner of the current screen key.
     */
    fun loadSAWAd(listener: AdListener2?) {
        loadAd(k, listener)
    }
}
