/*
 * Shows a full-screen ad that arrives as a FullScreanAd inside a DataBinder under the intent extra
 * "full_screen_ads", reporting the outcome through the ad's fullScreenCallback. onCreate reads the
 * ad, fixes the orientation and inflates the layout, then takes one of three paths. With no ad,
 * only a close button is shown. A video ad is handed to a FullScreenAdFragment, and any other ad
 * has its webAdView embedded with a close button, back handling and a countdown. The close and
 * back handlers on the web path dismiss only once adLoading is false, and onCreate clears that
 * flag itself only on the no-ad path.
 */
package com.dortalor.android.sdk.ads.view

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AppCompatActivity
import com.dortalor.android.sdk.ads.R
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import com.dortalor.sdk.ads.ActivityAdListener
import com.dortalor.sdk.ads.AdActivityBackCallback
import com.dortalor.sdk.ads.AdLayoutBinding
import com.dortalor.sdk.ads.AdLogger
import com.dortalor.sdk.ads.AdsCore
import com.dortalor.sdk.ads.CloseCountdownTimer
import com.dortalor.sdk.ads.DataBinder
import com.dortalor.sdk.ads.FullScreenAd
import com.dortalor.sdk.ads.FullScreenAdFragment
import com.dortalor.sdk.ads.reportAdEvent

internal class DortaLorAdActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any click or back handler can read it.
     */
    lateinit var binding: AdLayoutBinding
    /**
     * Stays null when the extra is missing or unreadable, so every later callback through it is
     * skipped.
     */
    var fullScreenAd: FullScreenAd? = null

    // While true, the close button and back presses are ignored
    var adLoading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView at the inflate step, which is why it precedes the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.statusBarColor = Color.BLACK
        supportActionBar?.hide()

        // A missing extras bundle (the !! throws), a binder of another type or data of another
        // type all land in the catch and yield null, which selects the close-only path below.
        val dortalorAd = try {
            val binder =
                intent.extras!!.getBinder("full_screen_ads") as DataBinder
            binder.data as FullScreenAd?
        } catch (e: Throwable) {
            null
        }

        // Only an ad whose adType equals DortaLorAdType.VIDEO.value counts as video, and a null ad
        // gives false.
        val isVideoInterstitial = dortalorAd?.run { adType == DortaLorAdType.VIDEO.value } ?: false
        // A video launched in landscape is locked to sensor landscape and may still flip 180
        // degrees. Every other case is locked to sensor portrait, and a failing orientation
        // request is ignored so the ad still shows.
        try {
            if (isVideoInterstitial) {
                requestedOrientation =
                    when (resources.configuration.orientation) {
                        Configuration.ORIENTATION_LANDSCAPE -> {
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        }

                        else -> {
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        }
                    }
            } else {
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        } catch (e: Throwable) {
        }

        binding = AdLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.fullScreenAd = dortalorAd

        // fullScreenAd is null here, so the close click only finishes without a dismiss callback.
        // No back callback is registered, and onAdShowed is never reached because of the return.
        if (dortalorAd == null) {
            AdLogger.logDebug("dortalorAd: null")
            adLoading = false
            binding.interIKAdCloseContainer.visibility = View.VISIBLE
            binding.interIKAdCloseContainer.setOnClickListener {
                this.fullScreenAd?.fullScreenCallback?.onAdDismissed()
                finish()
            }
            return
        }

        // This path sets no close listener, back callback or countdown. The commit tolerates a
        // state that is already saved instead of throwing.
        if (isVideoInterstitial) {
            binding.webViewContainer.visibility = View.GONE
            binding.mainFrameLayoutContainer.visibility = View.VISIBLE
            val fragment = supportFragmentManager.beginTransaction()
            fragment.replace(
                R.id.mainFrameLayoutContainer,
                FullScreenAdFragment(),
                FullScreenAdFragment::class.java.name
            ).commitAllowingStateLoss()
        } else {
            val webView = dortalorAd.webAdView
            if (webView == null) {
                // Reports the failure and finishes before onAdShowed, so a caller sees show-failed
                // and never showed for this ad.
                dortalorAd.fullScreenCallback?.onAdFailedToShow(DortaLorAdError.AD_VIEW_INVALID)
                finish()
                return
            } else {
                // The layout uses full width and the web view's own height, centred in the
                // container.
                val mParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                mParams.gravity = Gravity.CENTER
                // A colour value of 0 is fully transparent, so the container's background shows
                // around the ad content.
                webView.setBackgroundColor(0)

                binding.webViewContainer.visibility = View.VISIBLE
                binding.mainFrameLayoutContainer.visibility = View.GONE
                // The listener is attached before the view joins the hierarchy.
                webView.adListener = ActivityAdListener(this)
                binding.webViewContainer.addView(webView, mParams)
                // The interstitial impression is reported by tag with the format in upper case,
                // except for one network name. It is skipped when tag is null.
                if (this@DortaLorAdActivity.fullScreenAd?.networkName != "GAM") {
                    this@DortaLorAdActivity.fullScreenAd?.tag?.let {
                        AdsCore.reportAdEvent(it, DortaLorAdFormat.INTERSTITIAL.value.uppercase())
                    }
                }
            }
            // From API 33 the platform back dispatcher is used, and below it a lifecycle-bound
            // AdActivityBackCallback is used. The API 33 lambda, like the close button, dismisses
            // only when adLoading is false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                    if (!adLoading) {
                        this.fullScreenAd?.fullScreenCallback?.onAdDismissed()
                        finish()
                    }
                }
            } else {
                onBackPressedDispatcher.addCallback(this, AdActivityBackCallback(this))
            }
            binding.interIKAdCloseContainer.setOnClickListener {
                if (!adLoading) {
                    this.fullScreenAd?.fullScreenCallback?.onAdDismissed()
                    finish()
                }
            }
            binding.interIKAdCloseContainer.visibility = View.VISIBLE
            // The timer receives the activity and starts only after the close container is
            // visible.
            CloseCountdownTimer(this).start()
        }
        // Reached for video and web ads alike; a missing web view has already returned above
        // after show failure was reported.
        this.fullScreenAd?.fullScreenCallback?.onAdShowed()
    }
}
