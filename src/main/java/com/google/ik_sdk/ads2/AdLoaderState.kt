/*
 * Loads Ad Manager native ads and shows them by building a NativeAdView around the widget's
 * layout. A load fails early on an empty unit or an ad that is already ready. Otherwise it wires
 * GetNativeFullScreenContinuation and CoreBannerAdListener through shared Ref slots, sends the
 * request and then calls handle on the AdResultHandler. There are three ways to show: showInAdView
 * for a preloaded AdObject, showWithDisplayAd, which launches ShowNativeAdSuspend on the main
 * thread, and showLoadedAd, which does the view binding itself. Paid events from a shown ad go to
 * both Adjust and AdTracker.
 */
package com.google.ik_sdk.ads2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ads.widget.tasks.AdObject
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.nativead.AdReadyListener
import com.google.ik_sdk.nativead.NetworkShowHandler
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Loads native ads through the Ad Manager and shows them inside the widget layout.
 */
class AdLoaderState : NetworkShowHandler(AdNetwork.AD_MANAGER) {

    override fun showInAdView(
        coroutineScope: CoroutineScope, screen: String, adView: IKWidgetAdViewCore, adLayout: IkmWidgetAdLayout,
        adObject: AdObject,
        adsListener: AdEventListener, showAdListener: AdShowCallback2,
    ) {
        // A missing loaded ad is reported to both listeners, and nothing is launched.
        if (adObject.adData == null) {
            // adsListener gets the network name and an empty script name; showAdListener gets only
            // the error.
            adsListener.onNetworkError(adNetworkName(), screen, "", IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        // The ShowNativePreloaded instance is built and invoked at once inside the launched block.
        AdsUtils.launchBlock(coroutineScope) {
            ShowNativePreloaded(
                this@AdLoaderState, adObject, adsListener, screen, "", showAdListener, adLayout, adView
            )()
        }
    }

    /**
     * Every early exit reports through callback.onAdError and returns before any request is sent.
     * A successful start hands one AdResultHandler to the continuation through callbackHolder, and
     * the same handler's handle runs after loadAd.
     */
    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        adUnit: IKAdUnitDto,
        scriptName: String,
        screen: String,
        loadTimeout: Int,
        viewSize: IKSdkViewSize,
        forceLoad: Boolean,
        callback: AdLoadCallback,
    ) {
        // c_ and callback are the same object; both names are used below.
        val c_ = callback
        logMessage("loadCoreAd pre start")
        // The trimmed id is the one AdLoader.Builder receives, so " abc " is requested as "abc".
        val g = adUnit.adUnitId?.trim()
        // The id is trimmed first, so an id of spaces only counts as empty and fails with
        // NO_DATA_TO_LOAD_AD.
        if (g.isNullOrBlank()) {
            val error = IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
            // The error carries this network's name.
            callback.onAdError(adNetworkName(), error)
            logMessage("loadCoreAd unit empty")
            return
        }
        // Unless forced, an ad that is already ready ends the load here.
        if (!forceLoad) {
            // Missing priority or cache size counts as 0.
            val i = adUnit.adPriority?.toInt() ?: 0
            val j = adUnit.cacheSize?.toInt() ?: 0
            if (checkCurrentAd(i, j, 8)) {
                // An ad that is already ready is reported through onAdError with READY_CURRENT_AD,
                // not as a success.
                val error = IKAdError(IKSdkErrorCode.READY_CURRENT_AD)
                c_.onAdError(adNetworkName(), error)
                logMessage("loadCoreAd an ad ready")
                return
            }
        }
        logMessage("loadCoreAd start")
        // These shared holders let the forNativeAd lambda, the load listener and
        // CoreBannerAdListener read and clear the same slots.
        val callbackHolder = Ref.ObjectRef<Any?>()
        // The handler exists before the request, so the continuation built next and the call to
        // handle after loadAd both reach the same instance.
        callbackHolder.element = AdResultHandler(adNetworkName(), adUnit, c_)
        // Starts empty; it is given only to the continuation and CoreBannerAdListener, which share
        // it.
        val loadCoreHolder = Ref.ObjectRef<Any?>()
        val loadCoreCallback = Ref.ObjectRef<Any?>()
        // Holds the continuation until the first ad is delivered, after which forNativeAd clears
        // it.
        loadCoreCallback.element = GetNativeFullScreenContinuation(
            loadCoreHolder, this, loadTimeout, adUnit, callbackHolder, coroutineScope, scriptName
        )
        // The builder is given the same context that the load was called with.
        val builder = AdLoader.Builder(context, g)
        // The loaded ad goes to the callback once, then the callback is dropped.
        builder.forNativeAd { unifiedNativeAd ->
            (loadCoreCallback.element as AdLoadCallback2?)?.onAdReady(unifiedNativeAd)
            // Clearing the slot makes any further delivery a no-op, so each load hands over at
            // most one ad.
            loadCoreCallback.element = null
        }
        // Video starts muted; showInAdView can change this later from adLayout.muteVideo.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        // These options apply to every native ad this loader returns.
        builder.withNativeAdOptions(nativeAdOptions)
        // CoreBannerAdListener receives the same two slots as the forNativeAd lambda and the
        // continuation, so all of them see one state.
        val adLoader = builder.withAdListener(
            CoreBannerAdListener(
                this,
                loadCoreCallback,
                loadCoreHolder
            )
        ).build()
        // The request carries no targeting or extras.
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
        // Runs as soon as the request is issued, without waiting for it to finish; the loaded ad
        // reaches the listener separately through forNativeAd.
        (callbackHolder.element as AdResultHandler?)?.handle(this, scriptName)
    }

    /**
     * Unlike showInAdView, nothing is checked before the launch, and the script name passed on is
     * empty.
     */
    override fun showWithDisplayAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adsListener: AdEventListener,
        showAdListener: AdShowCallback2,
    ) {
        AdsUtils.launchOn(coroutineScope, Dispatchers.Main) {
            ShowNativeAdSuspend(
                this@AdLoaderState,
                adsListener,
                "",
                screen,
                adLayout,
                adView,
                showAdListener,
            )()
        }
    }

    /**
     * Attaches a paid-event listener first, then installs an AdReadyListener. It frees adLayout
     * and adView from earlier shows and binds the NativeAd into a new NativeAdView that wraps
     * adLayout, then puts that view into adView's layout. A null ad, an ad with neither headline
     * nor body, or no application context ends in VIEW_AD_NULL for both listeners.
     */
    override fun showLoadedAd(
        adReady: IKSdkBaseLoadedAd,
        adsListener: AdEventListener,
        scriptName: String,
        screen: String,
        adLayout: IkmWidgetAdLayout,
        adView: IKWidgetAdViewCore,
        showAdListener: AdShowCallback2,
    ) {
        (adReady.loadedAd as NativeAd?)?.setOnPaidEventListener(
            (adReady.loadedAd as NativeAd?)
                ?.let {
                    // A missing unit id is reported as "unknown" rather than skipping revenue
                    // tracking.
                    createPaidEventListener(
                        it,
                        adReady.unitId ?: "unknown",
                        screen
                    )
                }
        )
        logMessage("showAdWithAdObject start show")
        // Any listener the wrapper held before is replaced, so later events are reported for this
        // screen and scriptName.
        adReady.listener = (
            AdReadyListener(
                adsListener,
                this,
                screen,
                scriptName,
                adReady
            )
        )
        logMessage("showAdWithAdObject start show $screen")
        // Stays null unless a NativeAdView is built; the check after the block chooses between
        // failure and show on it.
        var cAd: View? = null
        try {
            // Detaches adLayout from any NativeAdView it joined in an earlier show; failures are
            // ignored so the show goes on.
            val pAd = adLayout.parent
            if (pAd is NativeAdView) {
                pAd.removeView(adLayout)
            }
        } catch (e: Throwable) {
        }
        try {
            val pAd = adView.parent
            // Clears the earlier ad from the outer widget before the new one is shown.
            if (pAd is IKWidgetAdViewCore) {
                // Only a parent of the widget type is released; any other parent is left alone.
                pAd.release()
            }
        } catch (e: Throwable) {
        }
        // The widget itself is reset whatever its parent was.
        adView.reset()
        // Only the application context of this context is used when the view is built below.
        val context = adLayout.context
        (adReady.loadedAd as NativeAd?)?.let { nativeAd ->
            if (nativeAd.headline != null || nativeAd.body != null) {
                // If no context is available, the block exits with cAd still null, which also ends
                // in VIEW_AD_NULL.
                val currentContext = WeakReference(context.applicationContext).get() ?: return@let
                // A new NativeAdView is made for each show. Inside this block the name adView
                // means this view and shadows the widget parameter, which is reached again only
                // after the block.
                val adView = NativeAdView(currentContext)
                // cAd is set before any asset binding, so an exception below would not return it
                // to null.
                cAd = adView
                // The cast yields null when the network view is not a MediaView, which leaves the
                // ad without a media view.
                adView.mediaView = (adLayout.mediaView?.createAdView(AdNetwork.AD_MOB) as? MediaView)
                // The layout's own views become the ad's asset views, so setNativeAd later
                // registers them.
                adView.headlineView = adLayout.titleView
                adView.bodyView = adLayout.bodyView
                adView.callToActionView = adLayout.callToActionView
                adView.iconView = adLayout.iconView

                (adView.headlineView as? TextView)?.text = nativeAd.headline
                // Every optional text asset follows this rule: a null value hides its view with
                // GONE, otherwise the view is made visible and, if it is a TextView, gets the
                // text. The same rule applies to the call to action, price and store.
                if (nativeAd.body == null) {
                    adView.bodyView?.visibility = View.GONE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as? TextView)?.text = nativeAd.body
                }

                if (nativeAd.callToAction == null) {
                    adView.callToActionView?.visibility = View.GONE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as? TextView)?.text = nativeAd.callToAction
                }

                // 1 means an icon drawable was actually set, 0 means none was; with
                // mediaMixEnabled, 0 lets mixed media take the icon's place.
                var differentViewForAdmob = 0
                // Traced: an icon of null gives 0. An icon with a drawable and roundIcon 0 gives
                // 1. An icon whose drawable is null, with roundIcon 0, gives 0 and leaves the
                // view's visibility as it was.
                if (nativeAd.icon == null) {
                    // INVISIBLE rather than GONE, so the icon keeps its space in the layout.
                    adView.iconView?.visibility = View.INVISIBLE
                    differentViewForAdmob = 0
                } else {
                    // roundIcon is the corner radius in pixels for Glide's RoundedCorners; for
                    // example, 12 rounds the corners by 12 px.
                    if (adLayout.roundIcon > 0) {
                        // runCatching only covers starting the request. Glide loads into the view
                        // asynchronously, so a failure that comes later is not caught here.
                        val iconResult = runCatching {
                            (adView.iconView as? ImageView)?.let { iconImage ->
                                Glide.with(iconImage)
                                    .load(nativeAd.icon?.drawable)
                                    .transform(RoundedCorners(adLayout.roundIcon))
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(iconImage)
                            }
                        }
                        // If rounded loading throws, the plain drawable is used when one exists;
                        // the icon counts as shown only when something was set.
                        differentViewForAdmob = if (iconResult.exceptionOrNull() == null) {
                            1
                        } else if (nativeAd.icon?.drawable != null) {
                            // Rounded loading failed, fall back to the plain drawable.
                            (adView.iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
                            1
                        } else {
                            0
                        }
                    } else {
                        // Without rounding, the drawable is set directly and synchronously.
                        differentViewForAdmob = if (nativeAd.icon?.drawable != null) {
                            (adView.iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
                            1
                        } else {
                            0
                        }
                    }
                    // The icon is made visible only once a drawable is set; otherwise it keeps its
                    // earlier visibility.
                    if (differentViewForAdmob != 0) {
                        adView.iconView?.visibility = View.VISIBLE
                    }
                }

                // The advertiser view is registered with the ad, but nothing here sets its text or
                // visibility.
                adView.starRatingView = adLayout.starRatingView
                adView.priceView = adLayout.priceView
                adView.storeView = adLayout.storeView
                adView.advertiserView = adLayout.advertiserView

                if (nativeAd.price == null) {
                    adView.priceView?.visibility = View.GONE
                } else {
                    adView.priceView?.visibility = View.VISIBLE
                    (adView.priceView as? TextView)?.text = nativeAd.price
                }

                if (nativeAd.store == null) {
                    adView.storeView?.visibility = View.GONE
                } else {
                    adView.storeView?.visibility = View.VISIBLE
                    (adView.storeView as? TextView)?.text = nativeAd.store
                }

                // For example, a rating of 4.5 shows as "4.5".
                val star = nativeAd.starRating
                if (star == null) {
                    adView.starRatingView?.visibility = View.GONE
                } else {
                    // A zero or negative rating is hidden instead of shown as "0.0".
                    if (star.toFloat() > 0.0f) {
                        (adView.starRatingView as? TextView)?.text = "${star.toFloat()}"
                        adView.starRatingView?.visibility = View.VISIBLE
                    } else {
                        adView.starRatingView?.visibility = View.GONE
                    }
                }

                // Null when the ad has no media content, which the video checks below treat like
                // an ad without video.
                val videoController = nativeAd.mediaContent?.videoController
                if (videoController != null && videoController.hasVideoContent()) {
                    try {
                        // The layout's mute setting overrides the start-muted option from loading,
                        // but only for ads with video.
                        videoController.mute(adLayout.muted)
                    } catch (_: Throwable) {
                    }
                }

                // Both mixed media views are hidden first, so at most one of them ends up visible
                // below.
                adLayout.mediaMixView?.visibility = View.GONE
                adLayout.mediaMixViewVideo?.visibility = View.GONE
                if (adLayout.mediaMixEnabled) {
                    // Mixed media is used only when no icon was drawn, and it hides the icon in
                    // that case.
                    if (differentViewForAdmob == 0) {
                        // When mixed media is on and no icon was drawn, the icon is hidden before
                        // the media content is checked.
                        adView.iconView?.visibility = View.GONE
                        // Without media content, the icon is set to INVISIBLE, overriding the GONE
                        // above, because adLayout.iconView is the same view that was assigned to
                        // the ad's icon slot.
                        if (nativeAd.mediaContent != null) {
                            // Video content uses the video view; anything else uses the image
                            // view.
                            val mediaView =
                                if (videoController != null && videoController.hasVideoContent()) {
                                    adLayout.mediaMixViewVideo
                                } else {
                                    adLayout.mediaMixView
                                }
                            // Replaces the media view set earlier, so setNativeAd registers the
                            // mixed view's MediaView instead.
                            adView.mediaView = (mediaView?.createAdView(AdNetwork.AD_MOB) as? MediaView)
                            adView.mediaView?.visibility = View.VISIBLE
                            // Both the network's MediaView and its container are made visible.
                            mediaView?.visibility = View.VISIBLE
                            try {
                                // When the container has a bounds setting, a
                                // MediaViewHierarchyListener built from it is set on the
                                // container.
                                mediaView?.mediaAdjustViewBounds?.let {
                                    val listener = MediaViewHierarchyListener(mediaView, it)
                                    mediaView.setOnHierarchyChangeListener(listener)
                                }
                                // The container's scale type is applied to the ad's MediaView;
                                // failures in this setup are swallowed and the show goes on.
                                mediaView?.mediaScaleType?.let { adView.mediaView?.setImageScaleType(it) }
                            } catch (e: Throwable) {
                            }
                        } else {
                            adLayout.iconView?.visibility = View.INVISIBLE
                        }
                    }
                } else {
                    // Without mixed media, the ad keeps the MediaView created from
                    // adLayout.mediaView, and only the bounds and scale settings are applied here.
                    adLayout.mediaView?.let { nativeMediaView ->
                        try {
                            nativeMediaView.mediaAdjustViewBounds?.let {
                                val listener =
                                    MediaViewHierarchyListener(nativeMediaView, it)
                                nativeMediaView.setOnHierarchyChangeListener(listener)
                            }

                            nativeMediaView.mediaScaleType?.let { adView.mediaView?.setImageScaleType(it) }
                        } catch (e: Throwable) {
                        }
                    }
                }
                // Every asset view is assigned before setNativeAd, so the ad registers the final
                // views for clicks and impressions.
                adView.setNativeAd(nativeAd)
                adView.callToActionView?.let {
                    // Clicks on the call-to-action view are confirmed as ad clicks.
                    adView.setClickConfirmingView(it)
                }
                // A view can have only one parent, and addView throws if adLayout is still
                // attached elsewhere, so it is detached first.
                try {
                    adLayout.parent?.apply {
                        (this as? ViewGroup)?.removeView(adLayout)
                    }
                } catch (_: Throwable) {
                }
                // adLayout becomes the only child added here, so the NativeAdView wraps the whole
                // widget layout.
                adView.addView(adLayout)
            }
        }
        // Null here means the ad was missing, had neither headline nor body, or no application
        // context was found.
        if (cAd == null) {
            adsListener.onNetworkError(adNetworkName(), screen, scriptName, IKAdError(IKSdkErrorCode.VIEW_AD_NULL))
            showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_AD_NULL))
            return
        } else {
            try {
                // If getAdViewLayout returns null, both calls do nothing and the show is still
                // reported below.
                adView.getAdViewLayout()?.removeAllViews()
                adView.getAdViewLayout()?.addView(cAd)
                // onAdShowed fires before onNetworkShowed. If adding the view throws, only
                // adsListener hears of it.
                showAdListener.onAdShowed(adReady)
                // The wrapper's showPriority, not adPriority, is what gets reported.
                val dpShowed = adReady.showPriority
                adsListener.onNetworkShowed(adNetworkName(), screen, scriptName, dpShowed, adReady.uuid)
            } catch (e: Throwable) {
                // The code is SHOWING_FAIL's, and the message is the exception's message or an
                // empty string.
                adsListener.onNetworkError(
                    adNetworkName(), screen, scriptName,
                    IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, e.message ?: "")
                )
            }
        }
    }

    /**
     * Used by showLoadedAd with the NativeAd just cast, the unit id or "unknown", and the screen
     * as placement.
     */
    fun createPaidEventListener(
        ad: NativeAd?,
        adUnitId: String,
        placement: String,
    ): OnPaidEventListener {
        // The listener keeps the ad, unit id and placement, so later paid events are attributed to
        // this show.
        return OnPaidEventListener { adValue -> onPaidEvent(adUnitId, ad, placement, adValue) }
    }

    /**
     * Each paid event is recorded twice, once through AdTracker and once through Adjust.
     */
    private fun onPaidEvent(adUnitId: String, ad: NativeAd?, placement: String, adValue: AdValue) {
        // The source name passed here labels the Adjust revenue record.
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
        // Revenue arrives in micros; for example, 1500000 micros gives 1.5 in the currency
        // reported.
        adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
        // AdTracker gets this network's own name as the source.
        val source = adNetworkName()
        // The same unit conversion as the Adjust revenue, so both trackers record one amount.
        val valueMicros = adValue.valueMicros / 1000000.0
        // Despite its name, this holds the currency code, which is what AdTracker receives in that
        // position.
        val precisionType = adValue.currencyCode
        // Falls back to "unknown" when the ad or its response info carries no adapter name.
        val adapterClassName = ad?.responseInfo?.mediationAdapterClassName ?: "unknown"
        AdTracker.trackPaidAdImpression(
            valueMicros, source, precisionType, adUnitId, adapterClassName,
            "native", "", placement
        )
        // Adjust always gets "native" as the placement; the screen placement goes only to
        // AdTracker.
        adjustAdRevenue.setAdRevenuePlacement("native")
        adjustAdRevenue.setAdRevenueUnit(adUnitId)
        // Sent once per paid event, after the revenue, currency, placement and unit are set.
        Adjust.trackAdRevenue(adjustAdRevenue)
    }

}
