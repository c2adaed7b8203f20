/*
 * A banner container that asks a shared loader to fill it, caps its own measured height, and runs
 * a reload timer only while it is loaded, visible and attached. loadAd hands the whole view to the
 * loader on the main thread, and the listener delegate is also built around this view. Attach,
 * detach and window focus start, cancel, pause or resume that single timer. A configuration change
 * whose orientation differs from the one seen at construction clears the child views.
 */
package com.dortalor.android.sdk.ads.model.banner

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.sdk.ads.AdListenerDelegate
import com.dortalor.sdk.ads.AdLogger
import com.dortalor.sdk.ads.AdReloadHelper
import com.dortalor.sdk.ads.AdServiceHolder
import com.dortalor.sdk.ads.BannerLayoutFactory
import com.dortalor.sdk.ads.BannerLoader
import com.dortalor.sdk.ads.DisplayMetricsHolder
import com.dortalor.sdk.ads.ReloadTimer

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DortaLorAdView(context: Context) : FrameLayout(context) {

    var adListener: DortaLorAdListener? = null
    /**
     * At most one timer is held. Null means none is running, which initRefresh treats as
     * permission to build a new one.
     */
    private var countDownTimer: ReloadTimer? = null

    @JvmField
    var isRecall = false
    @JvmField
    var isLoaded = false
    var revenue = 0.0
    /**
     * Captured once at construction and never updated, so later orientation checks always compare
     * against the starting orientation.
     */
    private val currentOrientation: Int

    init {
        runCatching {
            // Any failure while building the layout params is swallowed, leaving the view with
            // whatever params it had.
            this.layoutParams = BannerLayoutFactory.createLayoutParams(context)
        }
        this.currentOrientation = context.resources.configuration.orientation

    }

    private var impl: BannerLoader =
        AdServiceHolder.getService()

    var adUnitId = ""
    var networkName = ""
    var adId = ""
    val currentAdListener: DortaLorAdListener = AdListenerDelegate(this)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Banner height is capped at 56dp.
        val bannerHeight = 56f
        // Integer.MIN_VALUE is the AT_MOST mode, so the child may be shorter than the cap. At
        // density 2.0 the cap is 56 × 2.0 = 112 px.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(
                bannerHeight.times(DisplayMetricsHolder.displayMetrics.density).roundToInt(),
                Integer.MIN_VALUE
            )
        )
    }

    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun initRefresh() {
        // A visibility of 0 is View.VISIBLE. The timer stays off until a load has succeeded and
        // the view is both shown and attached.
        if (!isLoaded || visibility != 0 || !isAttachedToWindow) {
            return
        }
        AdLogger.logDebug("initRefresh start")
        // A timer that exists but has not started is thrown away and replaced. One that is already
        // running is left alone, so repeated calls never stack timers.
        if (countDownTimer == null || countDownTimer?.started == false) {
            cancelCountDownTimer()
            countDownTimer = AdReloadHelper(this)
            countDownTimer?.start()
        }
    }

    fun loadAd() {
        isLoaded = false
        // Clearing the loaded flag and the loader's last error first means any later success or
        // failure comes only from this attempt.
        impl.lastError =
            DortaLorAdError.UNKNOWN
        // A blank unit id fails synchronously through the listener and never reaches the loader.
        if (adUnitId.isBlank()) {
            currentAdListener.onAdFailedToLoad(
                DortaLorAdError.AD_UNIT_INVALID
            )
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                impl.loadBanner(this@DortaLorAdView)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration is also treated as an orientation change.
        if (newConfig == null || newConfig.orientation != this.currentOrientation) {
            AdLogger.logDebug("onConfigurationChanged")
            runCatching {
                removeAllViews()
            }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        AdLogger.logDebug("onWindowFocusChanged $hasWindowFocus")
        handleReload(hasWindowFocus)
    }

    /**
     * With no timer, both null-safe comparisons are false, so nothing happens.
     */
    private fun handleReload(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            if (countDownTimer?.isPaused() == true) {
                countDownTimer?.resume()
            }
        } else if (countDownTimer?.isPaused() == false) {
            countDownTimer?.pause()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AdLogger.logDebug("onAttachedToWindow")
        initRefresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AdLogger.logDebug("onDetachedFromWindow")
        // Cancelling here means a reattach has to go through initRefresh again to get a fresh
        // timer.
        cancelCountDownTimer()
    }

}
