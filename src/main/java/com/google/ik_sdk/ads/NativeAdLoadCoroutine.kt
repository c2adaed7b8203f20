/*
 * Sets up the interstitial screen around a native ad and keeps a countdown running. The close
 * timeout comes from a custom config with an 11000 ms floor. It drives both a child coroutine
 * running CloseButtonCountdown and a CountDownTimer stored on the activity, where
 * interAdCleanupCoroutine can cancel it. A native layout is inflated and its subviews are bound to
 * IkmWALF slots, then InterAdTimeoutShower is launched on the activity's lifecycle scope. The
 * function returns only after the CloseButtonCountdown job ends.
 */
package com.google.ik_sdk.ads

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.nativeAdLoadCoroutine(view: TextView?, activity: IkmInterAdActivity) {
    val sdkCustomNCLDetailDto: IKSdkCustomNCLDetailDto? = AdDataRepository.getInstance()?.findCustomNclDetail("ik_native_ct_it")
    // A missing config gives 11000. A configured 5000 is raised to 11000, while 15000 stays as it
    // is.
    var timeout = sdkCustomNCLDetailDto?.timeOutClose ?: 11000L
    if (timeout < 11000L) timeout = 11000L

    val backupJob = launch { CloseButtonCountdown(Ref.LongRef().also { it.element = timeout }, view, activity).start() }
    // The first label is one below the whole seconds: 11000 gives 11 - 1 = 10, and 15500 gives 15
    // - 1 = 14.
    val countDownTimeOut = timeout / 1000 - 1
    view?.text = countDownTimeOut.toString()

    activity.countDownTimer = object : CountDownTimer(timeout, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, so 10500 ms left shows 10.
            view?.text = (millisUntilFinished / 1000).toString()
        }

        override fun onFinish() {
            view?.text = "0"
        }

    }
    // The timer is started only after it is assigned to the activity, so a later cancel through
    // the activity reaches this timer.
    activity.countDownTimer?.start()

    val flIkAds = activity.findViewById<IkmWidgetAdView?>(R.id.interAd_containerAds)
    // The view is inflated with a null parent and attachToRoot false, so this call does not attach
    // it anywhere.
    val nativeAdView = LayoutInflater.from(activity.applicationContext).inflate(R.layout.layout_native_full, null, false)
    // If the inflated root is not an IkmWALF, adView is null and every binding below is skipped.
    val adView = nativeAdView as? IkmWALF

    flIkAds?.let { it.mEnableFullView = true }

    // init layout custom media view
    adView?.titleView = adView?.findViewById(R.id.custom_headline)
    adView?.bodyView = adView?.findViewById(R.id.custom_body)
    adView?.callToActionView = adView?.findViewById(R.id.custom_call_to_action)
    adView?.iconView = adView?.findViewById(R.id.custom_app_icon)
    adView?.mediaView = adView?.findViewById(R.id.custom_media)
    adView?.storeView = adView?.findViewById(R.id.custom_store)
    adView?.starRatingView = adView?.findViewById(R.id.custom_rate)
    // Each family of ids (plain, Por, Por2, Square and the containers) fills its own slots. An id
    // that is absent from the layout leaves its slot null.
    adView?.titleViewPor = adView?.findViewById(R.id.custom_headlinePor)
    adView?.bodyViewPor = adView?.findViewById(R.id.custom_bodyPor)
    adView?.callToActionViewPor = adView?.findViewById(R.id.custom_call_to_actionPor)
    adView?.iconViewPor = adView?.findViewById(R.id.custom_app_iconPor)
    adView?.mediaViewPor = adView?.findViewById(R.id.custom_mediaPor)
    adView?.titleViewPor2 = adView?.findViewById(R.id.custom_headlinePor2)
    adView?.bodyViewPor2 = adView?.findViewById(R.id.custom_bodyPor2)
    adView?.callToActionViewPor2 = adView?.findViewById(R.id.custom_call_to_actionPor2)
    adView?.iconViewPor2 = adView?.findViewById(R.id.custom_app_iconPor2)
    adView?.storeViewPor2 = adView?.findViewById(R.id.custom_storePor2)
    adView?.starRatingViewPor2 = adView?.findViewById(R.id.custom_ratePor2)
    adView?.titleViewSquare = adView?.findViewById(R.id.custom_headlineSquare)
    adView?.bodyViewSquare = adView?.findViewById(R.id.custom_bodySquare)
    adView?.callToActionViewSquare = adView?.findViewById(R.id.custom_call_to_actionSquare)
    adView?.iconViewSquare = adView?.findViewById(R.id.custom_app_iconSquare)
    adView?.mediaViewSquare = adView?.findViewById(R.id.custom_mediaSquare)
    adView?.storeViewSquare = adView?.findViewById(R.id.custom_storeSquare)
    adView?.starRatingViewSquare = adView?.findViewById(R.id.custom_rateSquare)
    adView?.containerNor = adView?.findViewById(R.id.custom_containerAds)
    adView?.containerPor = adView?.findViewById(R.id.custom_containerAdsPor)
    adView?.containerSquare = adView?.findViewById(R.id.custom_containerAdsSquare)
    adView?.customAnimateView = adView?.findViewById(R.id.custom_actionContainerPor)
    adView?.customAnimateView2 = adView?.findViewById(R.id.custom_actionContainerPor2)
    adView?.setMute(false)
    adView?.mediaView?.setMediaAdjustViewBounds(true)
    adView?.a(true)
    // Falls back to 0 when resources is null.
    adView?.setRoundIconValue(activity.resources?.getDimensionPixelOffset(R.dimen.sdk_icon_round) ?: 0)

    flIkAds?.setEnableShimmer(false)
    // Shows the loading view; CountDownAdShowCallback hides it again once the ad is shown.
    activity.findViewById<View?>(R.id.interAd_loadingAds)?.visibility = View.VISIBLE
    val textTime = activity.findViewById<TextView?>(R.id.interAd_timeAdText)

    // This job is launched on the activity's scope, not this one, so the join below does not wait
    // for it.
    activity.lifecycleScope.launch {
        InterAdTimeoutShower(activity, adView, flIkAds, textTime!!).show()
    }

    // Keeps this coroutine suspended until the CloseButtonCountdown child finishes.
    backupJob.join()
}
