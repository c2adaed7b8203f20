/*
 * Loads AppLovin MAX native ads, turns a loaded ad into a MaxNativeAdView built from the app's
 * widget layout, puts that view into the widget ad view, and reports load, show and revenue events
 * to the SDK listeners. initAdapter holds back the base adapter setup until
 * AppLovinHelper.initialized is true, or until at most about three seconds have passed. loadCoreAd
 * rejects a blank unit, a cached ad that is already ready or an uninitialized MAX, and otherwise
 * starts a MaxNativeAdLoader whose listeners share Ref holders with an AdResultHandler. Both show
 * entry points end in showLoadedAd, which uses createNativeAdView to build the view. Each paid
 * impression goes to both Adjust and AdTracker.
 */
package com.google.ik_sdk.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import ads.widget.tasks.AdObject
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.nativead.AdReadyListener
import com.google.ik_sdk.nativead.AdShowDelegateCallback
import com.google.ik_sdk.nativead.NetworkShowHandler
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference

/**
 * Implementation of [NetworkShowHandler] that loads, renders and shows AppLovin MAX native ads.
 */
class ApplovinNativeAdNetwork : NetworkShowHandler(AdNetwork.AD_MAX) {

    /**
     * When MAX is already initialized the base setup runs at once; otherwise it is deferred to a
     * coroutine.
     */
    override fun initAdapter(
        coroutineScope: CoroutineScope,
        adapterDto: IKAdapterDto?,
        callback: AdLoadListener?,
    ) {
        if (AppLovinHelper.initialized) {
            super.initAdapter(coroutineScope, adapterDto, callback)
        } else {
            // The base setup runs in both branches, whether or not the flag ever turns true: after
            // 2 s if MAX is ready by then, otherwise after 3 s in total.
            AdsUtils.launchOn(scope = coroutineScope) {
                // Wait for the Applovin SDK before running the base setup
                delay(2000L)
                if (AppLovinHelper.initialized) {
                    super.initAdapter(coroutineScope, adapterDto, callback)
                } else {
                    delay(1000L)
                    super.initAdapter(coroutineScope, adapterDto, callback)
                }
            }
        }
    }

    /** The base setup that initAdapter runs once MAX is ready (delayedAdShowTask's step). */
    fun callSuperLoadAd(scope: CoroutineScope, adapterDto: IKAdapterDto, callback: AdLoadListener) =
        super.initAdapter(scope, adapterDto, callback)

    /**
     * The checks run in a fixed order (blank unit, ready cached ad, MAX not initialized). Each one
     * reports its own error code and returns before any loader is created.
     */
    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        activity: Context,
        adUnit: IKAdUnitDto,
        nameSpace: String,
        monetization: String,
        loadedCurSize: Int,
        maxAdSize: IKSdkViewSize,
        pair: Boolean,
        adListener: AdLoadCallback,
    ) {
        logMessage("loadCoreAd pre start")

        // Trimming makes an id of only spaces count as blank, and a null id also fails the check
        // below.
        val adUnitId = adUnit.adUnitId?.trim()

        if (adUnitId.isNullOrBlank()) {
            adListener.onAdError(adTypeName, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            logMessage("loadCoreAd unit empty")
            return
        }

        if (!pair) {
            // A missing priority or cache size counts as 0. A paired load (pair == true) skips
            // this check, so it goes on even when a cached ad is ready.
            val isAdReady = checkCurrentAd(adUnit.adPriority ?: 0, adUnit.cacheSize ?: 0, 8)

            if (isAdReady) {
                adListener.onAdError(adTypeName, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
                logMessage("loadCoreAd an ad ready")
                return
            }

        }

        // The served SDK answers no load before MAX has started (as MAX's other loaders): the load ends here.
        if (!AppLovinHelper.initialized) {
            adListener.onAdError(adTypeName, IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
            logMessage("loadCoreAd ${IKSdkErrorCode.NETWORK_NOT_INITIALIZED.message}")
            return
        }
        logMessage("loadCoreAd start")

        // The same Ref holders are passed to both listener objects, so a value that one of them
        // stores is visible to the other and to the result handler.
        val timeDelay = Ref.ObjectRef<AdResultHandler?>()
        timeDelay.element = AdResultHandler(adTypeName, adUnit, adListener)
        val nativeAdView = Ref.ObjectRef<Any?>()
        val adLoadHandler = Ref.ObjectRef<AdLoaderLoadListener>()
        adLoadHandler.element = AdLoaderLoadListener(nativeAdView, this, loadedCurSize, adUnit, timeDelay, scope, nameSpace)
        // A new loader is created for every load. It is bound to this unit id and the given
        // context.
        val loader = MaxNativeAdLoader(adUnitId, activity)
        // The listener is attached before loadAd so that the load result has a receiver.
        loader.setNativeAdListener(NativeAdLoadListener(adLoadHandler, loader, this, nativeAdView))
        loader.loadAd()
        // The result handler is started only after the load request has been issued.
        timeDelay.element?.handle(this, nameSpace)
    }

    /**
     * A missing adData is rejected at once, before any coroutine is launched. In that case both
     * adsListener and the delegate of the show callback get NOT_VALID_ADS_TO_SHOW.
     */
    override fun showInAdView(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adObject: AdObject,
        adsListener: AdEventListener,
        showAdListener: AdShowCallback2,
    ) {
       if (adObject.adData == null) {
           adsListener.onNetworkError(adTypeName, screen, "", IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
           (showAdListener as AdShowDelegateCallback).delegate.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
           return
       }

        AdsUtils.launchOn(scope = coroutineScope) {
            logMessage("showAd pre show")

            val ad = adObject.adData as? IKSdkBaseLoadedAd
            // The ad can be shown only if its loadedAd holds a NativeMaxAdHolder. If either layer
            // is absent, the show fails with NOT_VALID_ADS_TO_SHOW.
            val nativeMaxAdHolder = ad?.loadedAd as NativeMaxAdHolder?
            if (ad == null || nativeMaxAdHolder == null) {
                logMessage("showAd pre not valid Ad,loadS 1")

                adsListener.onNetworkError(
                    adTypeName,
                    screen,
                    "",
                    IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
                )
                showAdListener.onAdShowFail(
                    IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
                )
                return@launchOn
            }

            // Shows from this path carry an empty script name.
            showLoadedAd(ad, adsListener, "", screen, adLayout, adView, showAdListener)
        }
    }

    /**
     * The cached-ad show runs on the main dispatcher, because Android views may only be touched on
     * the UI thread.
     */
    override fun showWithDisplayAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adsListener: AdEventListener,
        showAdListener: AdShowCallback2,
    ) {
        AdsUtils.launchOn(
            scope = coroutineScope,
            dispatcher = Dispatchers.Main,
            block = ShowCachedNativeAd(
                this@ApplovinNativeAdNetwork,
                adsListener,
                "",
                screen,
                adLayout,
                adView,
                showAdListener
            )
        )
    }


    /**
     * The steps run in this order: attach the revenue listener, replace the ready listener, detach
     * old parents, reset the widget, build the MAX view, insert it, then fire the show callbacks.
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
        val nativeMax = adReady.loadedAd as NativeMaxAdHolder?

        nativeMax?.loader?.setRevenueListener(createRevenueListener(screen))

        logMessage("showAdWithAdObject start show")

        // Each show replaces any earlier listener on the loaded ad.
        adReady.listener = (
            AdReadyListener(
                adsListener,
                this,
                screen,
                scriptName,
                adReady
            )
        )

        logMessage("showAdWithAdObject start show ${screen}")

        try {
            // A layout left inside a MaxNativeAdView from an earlier render is taken out so it can
            // be bound again. Errors are swallowed so that cleanup never stops the show.
            val parent = adLayout.parent
            if (parent is MaxNativeAdView) {
                parent.removeView(adLayout)
            }
        } catch (ex: Throwable) {
            // Ignore exception
        }

        try {
            val parent = adView.parent
            // A parent that is itself a widget ad view is released before this widget is reused.
            if (parent is IKWidgetAdViewCore) {
                parent.release()
            }
        } catch (ex: Throwable) {
            // Ignore exception
        }
        adView.reset()

        val createdAdView =
            createNativeAdView(adLayout.context, adReady.loadedAd as NativeMaxAdHolder?, adLayout)
        // Null means either the holder was missing or no application context was available. Both
        // cases are reported as VIEW_GROUP_NULL.
        if (createdAdView == null) {
            val error = IKSdkErrorCode.VIEW_GROUP_NULL
            adsListener.onNetworkError(adTypeName, screen, scriptName, IKAdError(error))
            showAdListener.onAdShowFail(IKAdError(error))
            return
        }

        // Any exception while inserting the view or firing the callbacks is reported only to
        // adsListener, as SHOWING_FAIL with the exception's message, or an empty string if it has
        // none.
        runCatching {
            adView.getAdViewLayout()?.removeAllViews()
            adView.getAdViewLayout()?.addView(createdAdView)

            // The callbacks fire in this order: onAdShowed, then onNetworkDismiss, then
            // onNetworkShowed. The last two carry the loaded ad's uuid.
            showAdListener.onAdShowed(adReady)
            adsListener.onNetworkDismiss(adTypeName, screen, scriptName, adReady.uuid)
            adsListener.onNetworkShowed(
                adTypeName,
                screen,
                scriptName,
                adReady.showPriority,
                adReady.uuid
            )
        }.onFailure {
            adsListener.onNetworkError(adTypeName, screen, scriptName, IKAdError(
                IKSdkErrorCode.SHOWING_FAIL.code, it.message ?: ""))
        }
    }


    /**
     * Every revenue callback from MAX is forwarded to trackApplovinRevenue together with the
     * screen captured here.
     */
    fun createRevenueListener(screen: String): MaxAdRevenueListener {
        return MaxAdRevenueListener {
            trackApplovinRevenue(this@ApplovinNativeAdNetwork, screen, it)
        }
    }

    companion object {

        @JvmStatic
        fun performButtonClick(downloadButton: Button, target: View) {
            downloadButton.performClick()
        }

        @JvmStatic
        fun trackApplovinRevenue(
            adapter: ApplovinNativeAdNetwork,
            screen: String,
            maxAd: MaxAd
        ) {
            // Adjust tracking
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")

            adjustAdRevenue.setRevenue(maxAd.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(maxAd.networkName)
            adjustAdRevenue.setAdRevenueUnit(maxAd.adUnitId)
            adjustAdRevenue.setAdRevenuePlacement("native")
            adjustAdRevenue.setAdRevenueUnit(maxAd.adUnitId ?: "unknown")
            Adjust.trackAdRevenue(adjustAdRevenue)
            AdTracker.trackPaidAdImpression(
                maxAd.revenue,
                adapter.adTypeName,
                "USD",
                maxAd.adUnitId,
                maxAd.networkName ?: "unknown",
                "native",
                "",
                screen
            )
        }

        @JvmStatic
        fun createNativeAdView(
            context: Context,
            adReady: NativeMaxAdHolder?,
            adView: IkmWidgetAdLayout,
        ): MaxNativeAdView? {
            if (adReady == null) {
                return null
            }

            // The MaxNativeAdView is built on the application context, not on the layout's
            // context.
            val contextExt = context.applicationContext.let {
                WeakReference(it)
            }.get()
            if (contextExt != null) {
                // The layout's call-to-action view is bound directly only when it is a Button.
                val downloadButton =
                    if (adView.getCallToActionView() is Button) adView.getCallToActionView() else null

                // When the layout has no Button for the call to action, a hidden one forwards the clicks
                val finalDownloadButton: View? = downloadButton ?: Button(context).apply {
                    // The binder finds the hidden button by this resource id. Its 1×1 size and
                    // INVISIBLE state keep it in the layout without being seen, and
                    // CallToActionTextWatcher is given the layout to handle text set on the
                    // button.
                    id = R.id.applovinBtnCallAction
                    adView.getCallToActionView()?.setOnClickListener {
                        performButtonClick(this@apply, it)
                    }
                    addTextChangedListener(CallToActionTextWatcher(adView))
                    visibility = View.INVISIBLE
                    adView.addView(this, ViewGroup.LayoutParams(1, 1))  // Add to view (Invisible)
                }

                try {
                    // An Android view that already has a parent cannot be added to another one, so
                    // the layout is detached before MaxNativeAdView takes it as its content.
                    adView.let {
                        if (it.parent != null) {
                            (it.parent as? ViewGroup)?.removeView(it)
                        }
                    }
                } catch (e: Throwable) {
                    // Ignore exception
                }

                // A view the layout lacks is bound with id 0.
                var adViewBinderCreation = MaxNativeAdViewBinder.Builder(adView)
                    .setTitleTextViewId(adView.getTitleView()?.id ?: 0)
                    .setBodyTextViewId(adView.getBodyView()?.id ?: 0)
                    .setIconImageViewId(adView.getIconView()?.id ?: 0)
                    .setMediaContentViewGroupId(adView.getMediaView()?.id ?: 0)
                    .setCallToActionButtonId(finalDownloadButton?.id ?: 0)
                    .build()

                // Both media-mix views start hidden. Only the mix branch below shows one of them
                // again.
                adView.getMediaMixView()?.visibility = View.GONE
                adView.getMediaMixViewVideo()?.visibility = View.GONE
                // Handle if no ICON
                if (adView.mediaMixEnabled) {
                    // With media mix enabled and an icon-less ad, the icon view is hidden. The
                    // video mix view is shown, or the plain mix view if there is no video one, and
                    // the binder is rebuilt so that media content goes into that view instead of
                    // getMediaView.
                    if (adReady.adData.nativeAd?.icon == null) { // icon null
                        adView.getIconView()?.visibility = View.GONE
                        val mediaView =
                            (adView.getMediaMixViewVideo() ?: adView.getMediaMixView())?.apply {
                                visibility = View.VISIBLE
                            }
                        adViewBinderCreation = MaxNativeAdViewBinder.Builder(adView)
                            .setTitleTextViewId(adView.getTitleView()?.id ?: 0)
                            .setBodyTextViewId(adView.getBodyView()?.id ?: 0)
                            .setIconImageViewId(adView.getIconView()?.id ?: 0)
                            .setMediaContentViewGroupId(mediaView?.id ?: 0)
                            .setCallToActionButtonId(finalDownloadButton?.id ?: 0)
                            .build()
                    }
                }
                // The holder's own loader fills the bound views from adData.
                return MaxNativeAdView(adViewBinderCreation, contextExt).apply {
                    adReady.loader.render(this, adReady.adData)
                }
            }
            return null
        }
    }

}
