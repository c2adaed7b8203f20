package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import adlistener.AdListener2
import ads.widget.tasks.DestroyObserver
import ads.widget.tasks.nativeFullShow
import com.google.ik_sdk.util.AdsUtils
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

    /**
     * Loads and shows the full-screen native ad of the screen key in the app's own ad layout: the
     * layout and listener are handed to the view first, then the widget's full-screen show runs
     * (nativeFullShow) on the view's UI scope.
     */
    fun o(layout: IkmWidgetAdLayout, screen: String, listener: AdListener2?) {
        setMAdLayout(layout)
        k = screen
        r = listener
        AdsUtils.launchBlock(n) { nativeFullShow(screen) }
    }
}
