/*
 * Starts banner and full-screen native ad shows from a view built on IKWidgetAdViewCore. Each
 * entry point first stores its listener, and for the full-screen path the layout and screen name,
 * on the core. It then launches the work on uiScope through AdsUtils.launchBlock. p ties
 * destruction to a Lifecycle by adding a DestroyObserver. The flags are plain properties that
 * other code reads and writes.
 */
package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import adlistener.AdListener2
import ads.widget.tasks.DestroyObserver
import ads.widget.tasks.ShowWidgetBannerJob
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
    /** True from a reload's start (loadAdWithRetryLambda) until its recall has run (RecallAdBlock). */
    var isLoading: Boolean = false

    /** Whether the view has shown an ad: such a view is recalled, not loaded anew. */
    val hasLoaded: Boolean
        get() = isAdShowed

    /** Set when a loaded view's reload is asked (loadAdWithRetryLambda). */
    var isReloadRequested: Boolean = false

    /**
     * Ties the ad to the screen's lifecycle: the ad is destroyed with the screen.
     */
    fun p(lifecycle: Lifecycle) {
        // Adds one observer per call; calling p twice with the same lifecycle registers two
        // observers.
        lifecycle.addObserver(DestroyObserver(this, lifecycle))
    }

    /**
     * Shows the banner of the current screen key through the SDK's banner controller
     * (ShowWidgetBannerJob, on the view's UI scope); a key with no banner widget of its own, as the
     * splash's, gets the job's default banner entry. The listener hears the outcome.
     */
    fun loadSAWAd(listener: AdListener2?) {
        // Assigned before the launch, so the job started next finds this call's listener rather
        // than an earlier one.
        showListener = listener
        AdsUtils.launchBlock(uiScope) { ShowWidgetBannerJob(this@IkmWidgetAdView)() }
    }

    /**
     * Loads and shows the full-screen native ad of the screen key in the app's own ad layout: the
     * layout and listener are handed to the view first, then the widget's full-screen show runs
     * (nativeFullShow) on the view's UI scope.
     */
    fun o(layout: IkmWidgetAdLayout, screen: String, listener: AdListener2?) {
        // The layout, screen and listener are all assigned before the launch, so any code it runs
        // sees this call's values rather than those of an earlier call.
        setMAdLayout(layout)
        screenName = screen
        showListener = listener
        AdsUtils.launchBlock(uiScope) { nativeFullShow(screen) }
    }
}
