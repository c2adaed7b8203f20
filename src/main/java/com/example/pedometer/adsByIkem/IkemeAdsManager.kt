/*
 * Loads and shows banner, interstitial and native ads through an ad SDK from one singleton.
 * Banners go straight into an IkmWidgetAdView, either plainly or tied to a screen key and launched
 * on the view's UI scope. One interstitial holder is kept in interAd: loadIkemInterAd creates and
 * loads it once, setInterAd can replace or clear it, and the two show methods read it and fall
 * back to the caller's callback when it is null or the device is offline. Native ads are built by
 * choosing a layout, shimmer and button corner radius from stored remote config for the screen
 * key, then passing them to a load handler before the load starts.
 */
package com.example.pedometer.adsByIkem

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.example.pedometer.adsByIkem.dortalorRemoteWork.RemoteConfigByIkemeForNativeAds
import com.google.ik_sdk.ad.AdLoadListenerWrapper
import com.google.ik_sdk.ad.ScreenStartRunLog
import com.google.ik_sdk.load.AdManager
import com.google.ik_sdk.load.LifecycleAdListener
import com.google.ik_sdk.nativead.AdNetworkRouter
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import adwidget.LoadBannerWithKeyTask
import ads.widget.tasks.WidgetAdHolder
import analytics.AdAnalytics
import app.ads2.FunctionAdsListener
import app.ads2.NativeAdLoadHandler
import app.ads2.WidgetAdDelegate
import adcallbacks.DialogDismissListener
import interstitial.AdLifecycleHolder
import network.NetworkUtils
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Keep stops code shrinking from removing or renaming this object, and being an object it holds
 * one process-wide interAd shared by every caller.
 */
@Keep
object IkemeAdsManager {
    /**
     * The only interstitial holder. It is null until loadIkemInterAd or setInterAd sets it, and
     * while it is null both show methods skip straight to their fallback callback.
     */
    private var interAd: AdLifecycleHolder? = null

    /**
     * Makes adsView visible before loading and wraps callback in a WidgetAdHolder given to
     * loadSAWAd, so when callback runs depends on that holder; nothing here waits for the load.
     */
    fun loadBanner(
        lifecycleOwner: LifecycleOwner,
        activity: Activity,
        adsView: IkmWidgetAdView,
        callback: () -> Unit = {},
    ) {
        adsView.p(lifecycleOwner.lifecycle)
        adsView.setEnableShimmer(true)
        Log.d("banner_ad_log", "Load Banner AD")
        adsView.visibility = View.VISIBLE
        val widgetAdHolder = WidgetAdHolder(adsView, callback)
        adsView.loadSAWAd(widgetAdHolder)

    }

    /**
     * Like loadBanner but tied to bannerAdsScreenKey: the load runs as a coroutine, and the
     * delegate turns its result into the Boolean passed to callback.
     */
    fun loadBannerWithScreenKey(
        lifecycleOwner: LifecycleOwner,
        activity: Activity,
        adsView: IkmWidgetAdView,
        bannerAdsScreenKey: String,
        callback: (Boolean) -> Unit = {},
    ) {
        adsView.visibility = View.VISIBLE
        adsView.setEnableShimmer(true)
        adsView.p(lifecycleOwner.lifecycle)
        Log.d("banner_ad_log", "Load Banner AD $bannerAdsScreenKey")

        // Load banner ad with screen key
        val listener = WidgetAdDelegate(bannerAdsScreenKey, adsView) { shown -> callback(shown as Boolean) }
        // LoadBannerWithKeyTask is passed as the coroutine body, so this method returns at once
        // and the load finishes later on the view's UI scope.
        adsView.getUiScope().launch(
            block = LoadBannerWithKeyTask(adsView, bannerAdsScreenKey, listener)
        )

    }

    //Inter ad
    fun loadIkemInterAd(lifecycleOwner: LifecycleOwner) {
        // Guards against a second load: once interAd is set, later calls do nothing until
        // setInterAd(null) clears it, so the first lifecycle passed in stays bound.
        if (interAd == null) {
            interAd = AdLifecycleHolder(lifecycleOwner.lifecycle)
            Log.d("interstitial_ad_log", "Load Interstitial Ad:")
            interAd?.run {
                val localAdListener = DialogDismissListener(0)
                val uid = UUID.randomUUID().toString()
                // The listener is stored under a fresh random key, and the same key goes to
                // LifecycleAdListener below, so the holder's callbacks map links this load to that
                // listener.
                callbacks[uid] = localAdListener

                // Every load uses the fixed id inter_screen_id, whichever screen later shows the
                // ad.
                AdManager.instance.loadAd(
                    LifecycleAdListener(interAd!!, uid), "inter_screen_id"
                )
            }
        }
    }

    //Native Ad
    @SuppressLint("StaticFieldLeak")
    fun nativeGetReadyAdAndShow(
        lifecycleOwner: Lifecycle,
        activity: Context,
        adView: IkmWidgetAdView,
        frameLayout: FrameLayout,
        screenKey: String,
        nativeAdsPosition: Int,
        callback: (Boolean) -> Unit = {},
    ) {

        // Initialize layout and shimmer resource variables
        var adsLayout: IkmWidgetAdLayout? = null
        // adsLayout and shimmerResId stay null unless a branch below sets them. viewRadius starts
        // at 50 and keeps that value whenever a branch leaves it alone, for example design type 3,
        // or types 4 and 7 with cta_position bottom or top.
        var shimmerResId: Int? = null
        // These shimmer ids are shared: the 10 and 10b ones by design types 5 and 10, and the
        // size2 one by type 2 bottom and the default branch.
        val shimmer10bLayout = R.layout.layout_custom_ikem_admob_10b_shimmer
        val shimmer10Layout = R.layout.layout_custom_ikem_admob_10_shimmer
        val shimmer2Layout = R.layout.layout_custom_ikem_admob_size2_shimmer
        var viewRadius: Float = 50f
        // This default applies to types that never read cta_position; types 2 and 4 to 10
        // overwrite it from config.
        var nativeButtonPosition = "bottom"
        val configRemote = RemoteConfigByIkemeForNativeAds
        // Called before any config field is read, so the design type, color and position used
        // below are the ones present after it runs for screenKey.
        configRemote.applyStoredConfig(screenKey)
        Log.d(
            "applyStoredConfig", "applyStoredConfig:native_design_type  ${configRemote.native_design_type}"
        )
        Log.d("applyStoredConfig", "applyStoredConfig:ctr_color  ${configRemote.ctr_color}")
        Log.d(
            "applyStoredConfig", "applyStoredConfig:cta_position  ${configRemote.cta_position}"
        )

        // Pick the layout by the design type from remote config
        val designType = configRemote.native_design_type

        // Chooses layout, shimmer and radius. Example: type 5 with cta_position top inflates
        // layout 10b with shimmer 10b and radius 70. Type 1 ignores cta_position and gets size1
        // with radius 20. An unlisted type such as 0 or 11 falls to the size2 layout with radius
        // 20.
        when (designType) {
            1 -> {
                adsLayout = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_custom_ikem_admob_size1_new, null, false)
                        // The as? cast yields null when the inflated root is not an
                        // IkmWidgetAdLayout, and every later adsLayout call is then skipped.
                        as? IkmWidgetAdLayout
                shimmerResId = R.layout.layout_custom_ikem_admob_size1_shimmer
                viewRadius = 20f
            }

            2 -> {
                // Only the exact text bottom or top matches after toString. Anything else also
                // leaves shimmerResId null, while radius still becomes 20 at the end of this
                // branch.
                nativeButtonPosition = configRemote.cta_position.toString()
                adsLayout = when (nativeButtonPosition) {
                    "bottom" -> {
                        shimmerResId = shimmer2Layout
                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_custom_ikem_admob_size2, null, false)
                                as? IkmWidgetAdLayout
                    }
                    "top" -> {
                        shimmerResId = R.layout.layout_custom_ikem_admob_size2b_shimmer
                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_custom_ikem_admob_size2b, null, false)
                                as? IkmWidgetAdLayout
                    }

                    else -> null
                }
                viewRadius = 20f
            }

            3 -> {
                adsLayout = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_custom_ikem_admob_size3, null, false)
                        as? IkmWidgetAdLayout
                // Type 3 sets no radius, so its button keeps the starting 50.
                shimmerResId = R.layout.layout_custom_ikem_admob_3_shimmer

            }

            4 -> {
                nativeButtonPosition = configRemote.cta_position.toString()
                // Only a resource id is picked here and inflation happens afterwards, so the else
                // branch returns null and nothing is inflated.
                val layoutResId = when (nativeButtonPosition) {
                    "bottom" -> {
                        // Bottom and top set no radius here, so both keep the starting 50.
                        shimmerResId = R.layout.layout_custom_ikem_admob_4_shimmer
                        R.layout.layout_custom_ikem_admob_size4
                    }
                    "top" -> {
                        shimmerResId = R.layout.layout_custom_ikem_admob_4b_shimmer
                        R.layout.layout_custom_ikem_admob_size4b
                    }
                    else -> {
                        viewRadius = 20f

                        null
                    }
                }

                adsLayout = layoutResId?.let {

                    LayoutInflater.from(activity)
                        .inflate(it, null, false) as? IkmWidgetAdLayout
                }
            }

            // Types 5 and 10 produce identical layouts, shimmers and radii for each position.
            5 -> {
                nativeButtonPosition = configRemote.cta_position.toString()

                adsLayout = when (nativeButtonPosition) {
                    "bottom" -> {
                        viewRadius = 70f

                        shimmerResId = shimmer10Layout
                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_custom_ikem_admob_10, null, false)
                                as? IkmWidgetAdLayout
                    }
                    "top" -> {
                        shimmerResId = shimmer10bLayout
                        viewRadius = 70f

                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_custom_ikem_admob_10b, null, false)
                                as? IkmWidgetAdLayout
                    }

                    else -> {
                        viewRadius = 20f

                        null
                    }
                }
            }

            6 -> {
                nativeButtonPosition = configRemote.cta_position.toString()

                adsLayout = when (nativeButtonPosition) {
                    "bottom" -> {
                        viewRadius = 70f

                        shimmerResId = R.layout.layout_custom_ikem_admob_6_shimmer
                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_custom_ikem_admob_6, null, false)
                                as? IkmWidgetAdLayout
                    }
                    "top" -> {
                        viewRadius = 70f

                        shimmerResId = R.layout.layout_custom_ikem_admob_6b_shimmer
                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_custom_ikem_admob_6b, null, false)
                                as? IkmWidgetAdLayout
                    }

                    else -> {
                        viewRadius = 20f


                        null
                    }
                }
            }

            7 -> {
                nativeButtonPosition = configRemote.cta_position.toString()
                // Same shape as type 4: radius stays 50 for bottom and top and becomes 20 only
                // when neither matches.
                val layoutResId = when (nativeButtonPosition) {
                    "bottom" -> {
                        shimmerResId = R.layout.layout_custom_ikem_admob_7_shimmer
                        R.layout.layout_custom_ikem_admob_size7
                    }
                    "top" -> {
                        shimmerResId = R.layout.layout_custom_ikem_admob_7b_shimmer
                        R.layout.layout_custom_ikem_admob_size7b
                    }
                    else -> {
                        viewRadius = 20f


                        null
                    }
                }

                adsLayout = layoutResId?.let {

                    LayoutInflater.from(activity)
                        .inflate(it, null, false) as? IkmWidgetAdLayout
                }
            }

            8 -> {
                nativeButtonPosition = configRemote.cta_position.toString()

                adsLayout = when (nativeButtonPosition) {
                    "bottom" -> {
                        viewRadius = 70f

                        shimmerResId = R.layout.layout_custom_ikem_admob_8_shimmer
                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_custom_ikem_admob_size8, null, false)
                                as? IkmWidgetAdLayout
                    }
                    "top" -> {
                        viewRadius = 70f

                        shimmerResId = R.layout.layout_custom_ikem_admob_8b_shimmer
                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_custom_ikem_admob_size8b, null, false)
                                as? IkmWidgetAdLayout
                    }

                    else -> {
                        viewRadius = 20f

                        null
                    }
                }
            }

            9 -> {
                nativeButtonPosition = configRemote.cta_position.toString()

                adsLayout = when (nativeButtonPosition) {
                    "bottom" -> {
                        viewRadius = 70f

                        shimmerResId = R.layout.layout_custom_ikem_admob_9_shimmer
                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_custom_ikem_admob_size9, null, false)
                                as? IkmWidgetAdLayout
                    }
                    "top" -> {
                        viewRadius = 70f

                        shimmerResId = R.layout.layout_custom_ikem_admob_9b_shimmer
                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_custom_ikem_admob_size9b, null, false)
                                as? IkmWidgetAdLayout
                    }

                    else -> {
                        viewRadius = 20f

                        null
                    }
                }
            }

            10 -> {
                nativeButtonPosition = configRemote.cta_position.toString()

                adsLayout = when (nativeButtonPosition) {
                    "bottom" -> {
                        viewRadius = 70f

                        shimmerResId = shimmer10Layout
                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_custom_ikem_admob_10, null, false)
                                as? IkmWidgetAdLayout
                    }
                    "top" -> {
                        viewRadius = 70f

                        shimmerResId = shimmer10bLayout
                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_custom_ikem_admob_10b, null, false)
                                as? IkmWidgetAdLayout
                    }

                    else -> {
                        viewRadius = 20f


                        null
                    }
                }
            }

            else -> {
                // Default layout
                viewRadius = 20f
                // Any design type outside 1 to 10 gets the same layout and shimmer as type 2 with
                // cta_position bottom.
                shimmerResId = shimmer2Layout
                adsLayout = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_custom_ikem_admob_size2, null, false)
                        as? IkmWidgetAdLayout
            }
        }


        // Binds headline, body, button, icon and media by fixed ids. A chosen layout that lacks
        // one of these ids passes null to that setter, and with a null adsLayout each call is
        // skipped.
        adsLayout?.setTitleView(adsLayout?.findViewById(R.id.custom_headlineSquare))
        adsLayout?.setBodyView(adsLayout?.findViewById(R.id.custom_bodySquare))
        adsLayout?.setCallToActionView(adsLayout?.findViewById(R.id.custom_call_to_actionSquare))
        // Types 3, 4 and 9 hide whatever icon view the layout already reports instead of binding
        // custom_app_iconSquare.
        if (designType == 3 || designType == 4 || designType == 9) {
            adsLayout?.getIconView()?.visibility = View.GONE
        } else {
            adsLayout?.setIconView(adsLayout?.findViewById(R.id.custom_app_iconSquare))
        }
        adsLayout?.setMediaView(adsLayout?.findViewById(R.id.custom_mediaSquare))

        // Needs a non-null layout with a call-to-action view. If cta_position is neither "bottom"
        // nor "top" for types 2 and 4 to 10, adsLayout stays null and the button styling is
        // skipped.
        val callToActionView = adsLayout?.getCallToActionView()

        // Apply the background color of the call-to-action button
        val backgroundDrawable = GradientDrawable()
        // GradientDrawable takes the radius in pixels, so 20, 50 and 70 are pixel values, not dp.
        backgroundDrawable.cornerRadius = viewRadius
        // ctr_color is used as a packed ARGB color int.
        backgroundDrawable.setColor(configRemote.ctr_color)
        // The button is styled only when a call-to-action view exists; otherwise the drawable is
        // built and dropped.
        callToActionView?.background = backgroundDrawable

        adView.p(lifecycleOwner)
        adView.setEnableShimmer(true)
        adsLayout?.setMute(false)
        adsLayout?.getMediaView()?.setMediaAdjustViewBounds(true)
        adsLayout?.setRoundIconValue(20)
        adView.visibility = View.VISIBLE
        // Both views are made visible before the load begins, so hiding them on failure is left to
        // the handler below.
        frameLayout.visibility = View.VISIBLE
        // NativeAdLoadHandler receives the layout, shimmer resource and container, so it can fill or hide
        // them when loading ends. shimmerResId may be null when no layout branch matched.
        val adLogger = NativeAdLoadHandler(
            { nativeAd -> callback(nativeAd != null) }, screenKey,
            Ref.ObjectRef<Any>().apply { element = adsLayout }, adView,
            Ref.ObjectRef<Any>().apply { element = shimmerResId }, frameLayout
        )


        // Logged once per call, before the load request is made.
        AdAnalytics.logEvent(
            "loadNativeDisplayAd", ScreenStartRunLog(screenKey)
        )
        // screenKey serves as both the listener tag and the load id. callback gets true or false,
        // depending on whether the ad is non-null, each time the handler invokes its lambda.
        AdNetworkRouter.instance.loadNativeDisplay(
            listener = AdLoadListenerWrapper(screenKey, adLogger),
            id = screenKey
        )

    }

    /**
     * Returns the shared holder as it is, null included.
     */
    fun getInterAd(): AdLifecycleHolder? = interAd

    fun showIkemInterAd(
        activity: Activity,
        screenName: String,
        canGoBack: (Boolean) -> Unit = {},
        adDissmissed: () -> Unit = {},
        ikemScreenKey: String
    ) {

        // Exact, case-sensitive match: this screen name never shows an ad and only runs
        // adDissmissed.
        if (screenName == "ProfileFragment") {
            Log.d("interstitial_ad_log", "On Setting Screen, currently No ad we load here")
            adDissmissed()
        } else if (NetworkUtils.isOnline(activity)) {

            Log.d("internetCheck", "showIkemInterAd: ${NetworkUtils.isOnline(activity)}")
            // On every path that skips show, adDissmissed runs at once. When show is called,
            // adDissmissed goes to FunctionAdsListener together with an empty second function.
            if (interAd != null && NetworkUtils.isOnline(activity)) {
                interAd?.show(activity, ikemScreenKey, FunctionAdsListener(adDissmissed) {})
            } else {
                adDissmissed()

            }
        } else {
            Log.d("internetCheck", "showIkemInterAd: ${NetworkUtils.isOnline(activity)}")

            adDissmissed()
        }

    }

    // Show an interstitial before the bottom sheet
    fun showIkemInterAdForBottomSheet(
        activity: Activity,
        screenName: String,
        adDismisCallback: () -> Unit,
        showBottomSheetCallback: () -> Unit,
        ikemScreenKey: String
    ) {

        // Offline or with no holder, only showBottomSheetCallback runs and adDismisCallback is
        // never called. Only the show path passes both callbacks, showBottomSheetCallback first.
        if (NetworkUtils.isOnline(activity)) {
            if (interAd != null) {
                // Both callbacks are handed to FunctionAdsListener, which receives the outcome of
                // show.
                interAd?.show(
                    activity, ikemScreenKey, FunctionAdsListener(
                        showBottomSheetCallback, adDismisCallback
                    )
                )
            } else {
                showBottomSheetCallback()
                Log.d("interstitial_ad_log", "showIkemInterAdForBottomSheet: interAd $interAd")

            }
        } else {
            showBottomSheetCallback()
            Log.d("interstitial_ad_log", "showIkemInterAdForBottomSheet:No internet interAd $interAd")
        }
    }

    /**
     * Replaces or clears the shared holder; passing null lets the next loadIkemInterAd create and
     * load a new one.
     */
    fun setInterAd(interAd: AdLifecycleHolder?) {
        IkemeAdsManager.interAd = interAd
    }
}
