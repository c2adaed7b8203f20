/*
 * Shows a full-screen native ad with the app's name and icon while the ad loads, and sets up back
 * handling and the close click first. The static adDismissListener is shared between the activity
 * and its caller: onCreate reports progress 0, and onDestroy reports dismissal and then clears it,
 * so it must be set before the activity starts. The ad layout is built in code. Its view ids are
 * bound to IkmWALF slots for several arrangements, then passed to adView.o with a location key and
 * a load listener that holds the close button.
 */
package com.dortalor.android.sdk.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.s_2
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.ik_sdk.ads.OpenAdBackCallback
import com.google.ik_sdk.ads.OpenAdExitCallback
import com.google.ik_sdk.ads.OpenAdLoadListener
import com.google.ik_sdk.ads.OpenAdTimeoutHider
import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.init.ApiCompat
import kotlinx.coroutines.launch
import app.listeners.ClickHandler

class IkmOpenAdActivity : AppCompatActivity() {

    companion object {
        /**
         * Static, so a single listener serves every instance, and destroying any instance clears
         * it for all of them.
         */
        @JvmField
        var adDismissListener : AdShowCallback? = null
    }

    @JvmField
    var backDisabled = true

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // super dispatches through onBackPressedDispatcher first, so the callbacks added in
        // onCreate handle the press before this flag is checked.
        super.onBackPressed()
        if (!backDisabled) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView; calling it afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(R.layout.ikml_open_activity)
        supportActionBar?.hide()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, a callback is also registered on the platform
            // onBackInvokedDispatcher, and the AndroidX callback is OpenAdBackCallback instead of
            // OpenAdExitCallback.
            ApiCompat.registerActivityCallback(onBackInvokedDispatcher, s_2(this, 3))

            onBackPressedDispatcher.addCallback(this, OpenAdBackCallback(this))
        } else {
            onBackPressedDispatcher.addCallback(this, OpenAdExitCallback(this))
        }

        val customAppName = findViewById<TextView>(R.id.custom_appText)
        val customAppIcon = findViewById<ImageView>(R.id.custom_appIcon)
        val customCloseButton = findViewById<View>(R.id.custom_close_btn)
        val customLoadingAds = findViewById<View>(R.id.custom_adsLoadingView)

        // Each header view is optional: a null lookup skips it, and any error while filling it is
        // swallowed.
        customAppName?.let { appNameView ->
            runCatching {
                appNameView.text = try {
                    val labelRes = applicationInfo.labelRes
                    // A labelRes of 0 means there is no string resource, so the non-localized
                    // label is used; any failure leaves the text empty.
                    if (labelRes == 0) applicationInfo.nonLocalizedLabel.toString() else getString(labelRes)
                } catch (e: Throwable) {
                    ""
                }
            }
        }

        customAppIcon?.let { appIconView ->
            runCatching {
                appIconView.setImageDrawable(try {
                    packageManager.getApplicationIcon(packageName)
                } catch (e: Throwable) {
                    null
                })
            }
        }

        // Reports progress 0 before any ad request is made.
        adDismissListener?.onAdProgress(0)

        findViewById<View>(R.id.custom_close_container)?.setOnClickListener(ClickHandler(this, 9))

        // Launched in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { OpenAdTimeoutHider(this@IkmOpenAdActivity, customLoadingAds, customCloseButton).hide() }

        val adView = findViewById<IkmWidgetAdView>(R.id.openAd_containerAds)

        // The layout is inflated with no parent. The safe cast gives null if the root is not an
        // IkmWALF, which stops the load further down.
        val ikmWidgetAdLayout = LayoutInflater.from(applicationContext).inflate(R.layout.layout_native_full, null, false) as? IkmWALF
        adView?.setMEnableFullView(true)

        // Inside apply, the inflated layout is the innermost receiver, so these lookups resolve
        // against the inflated layout's ids rather than the activity's content, as long as IkmWALF
        // provides findViewById.
        ikmWidgetAdLayout?.apply {
            setTitleView(findViewById(R.id.custom_headline))
            setBodyView(findViewById(R.id.custom_body))
            setCallToActionView(findViewById(R.id.custom_call_to_action))
            setIconView(findViewById(R.id.custom_app_icon))
            setMediaView(findViewById(R.id.custom_media))
            setStoreView(findViewById(R.id.custom_store))
            setStarRatingView(findViewById(R.id.custom_rate))

            setTitleViewPor(findViewById(R.id.custom_headlinePor))
            setBodyViewPor(findViewById(R.id.custom_bodyPor))
            setCallToActionViewPor(findViewById(R.id.custom_call_to_actionPor))
            setIconViewPor(findViewById(R.id.custom_app_iconPor))
            setMediaViewPor(findViewById(R.id.custom_mediaPor))

            setTitleViewPor2(findViewById(R.id.custom_headlinePor2))
            setBodyViewPor2(findViewById(R.id.custom_bodyPor2))
            setCallToActionViewPor2(findViewById(R.id.custom_call_to_actionPor2))
            setIconViewPor2(findViewById(R.id.custom_app_iconPor2))
            setStoreViewPor2(findViewById(R.id.custom_storePor2))
            setStarRatingViewPor2(findViewById(R.id.custom_ratePor2))

            setTitleViewSquare(findViewById(R.id.custom_headlineSquare))
            setBodyViewSquare(findViewById(R.id.custom_bodySquare))
            setCallToActionViewSquare(findViewById(R.id.custom_call_to_actionSquare))
            setIconViewSquare(findViewById(R.id.custom_app_iconSquare))
            setMediaViewSquare(findViewById(R.id.custom_mediaSquare))
            setStoreViewSquare(findViewById(R.id.custom_storeSquare))
            setStarRatingViewSquare(findViewById(R.id.custom_rateSquare))

            setContainerNor(findViewById(R.id.custom_containerAds))
            setContainerPor(findViewById(R.id.custom_containerAdsPor))
            setContainerSquare(findViewById(R.id.custom_containerAdsSquare))

            setCustomAnimateView(findViewById(R.id.custom_actionContainerPor))
            setCustomAnimateView2(findViewById(R.id.custom_actionContainerPor2))

            setMute(false)

            getMediaView()?.setMediaAdjustViewBounds(true)
        }

        adView?.setEnableShimmer(false)

        ikmWidgetAdLayout?.apply {
            setRoundConnerMedia(true)
            // Uses a corner radius of 0 if resources is null.
            setRoundIconValue(this@IkmOpenAdActivity.resources?.getDimensionPixelOffset(R.dimen.sdk_icon_round) ?: 0)
        }


        val customLoadingAdsView = findViewById<View>(R.id.openAd_loadingAds)
        // The loading view is made visible before the request and is not hidden in this method.
        customLoadingAdsView?.visibility = View.VISIBLE

        // If the cast failed or the container is missing, the method returns with the loading view
        // showing and no ad requested.
        if (ikmWidgetAdLayout == null || adView == null) return
        val adLocation = "ik_native_ct_op"
        adView.o(ikmWidgetAdLayout, adLocation, OpenAdLoadListener(this, customCloseButton))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissal is reported on every destroy, and the field is then cleared so it holds no
        // listener after the activity is gone.
        adDismissListener?.onAdDismiss()
        adDismissListener = null
    }

}
