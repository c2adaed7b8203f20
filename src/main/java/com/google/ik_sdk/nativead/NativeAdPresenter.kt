/*
 * Binds a loaded AdMob NativeAd into a NativeAdView built around a widget layout, then places that
 * view inside the host ad view. showInAdView checks the ad object and runs showLoadedAd through
 * launchBlock on the given scope. showLoadedAd attaches a paid-event listener and a ready
 * listener, detaches stale views, and picks the normal, portrait or square builder from the layout
 * type or the media aspect ratio. It then installs the built view and reports success or failure
 * to both listeners. Each builder maps layout subviews onto the NativeAdView asset slots, fills
 * text and visibility from the ad, registers the ad and finally reparents the layout inside the
 * new NativeAdView.
 */
package com.google.ik_sdk.nativead

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import androidx.core.view.allViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.util.AdsUtils.launchBlock
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope
import ads.widget.tasks.AdLayoutType
import ads.widget.tasks.AdObject
import java.lang.ref.WeakReference

/**
 * Native-ad presenter on top of BaseAdPresenter; adNetwork goes to the base class, and
 * adNetworkName() supplies the network name in every listener report and revenue event here.
 */
abstract class NativeAdPresenter(
    adNetwork: AdNetwork,
) : BaseAdPresenter(adNetwork) {

    /**
     * Builders and the media helper here read nothing from a presenter instance, only their
     * arguments.
     */
    companion object {
        /**
         * Square builder that uses the layout's "Square" subview set. It returns null when the ad
         * has neither headline nor body, or when no application context is available. Unlike the
         * normal builder, a missing icon is hidden with GONE.
         */
        private fun createSquareAdView(
            context: Context,
            ad: NativeAd,
            adLayout: IkmWALF,
        ): NativeAdView? {
            // showLoadedAd runs the same check before calling, so this guard matters only for
            // direct callers; a null result becomes a VIEW_AD_NULL report.
            if (ad.headline == null && ad.body == null) return null
            // The reference is dereferenced right away while context still holds the application
            // context strongly, so the block runs whenever applicationContext is non-null. The
            // NativeAdView is built on the application context, not the layout's own context.
            return WeakReference(context.applicationContext).get()?.let {
                val bannerView = NativeAdView(it)

                // If createAdView returns anything other than a MediaView, the cast yields null
                // and the NativeAdView gets no media view, so only the text and image assets are
                // bound.
                val view = adLayout.mediaViewSquare?.createAdView(AdNetwork.AD_MOB) as? MediaView
                bannerView.mediaView = view

                // Asset slots must be assigned before setNativeAd further down so the SDK knows
                // which views hold the headline, body, call to action and icon.
                bannerView.headlineView = adLayout.titleViewSquare
                bannerView.bodyView = adLayout.bodyViewSquare
                bannerView.callToActionView = adLayout.callToActionViewSquare
                bannerView.iconView = adLayout.iconViewSquare

                (bannerView.headlineView as? TextView)?.text = ad.headline

                // Each optional text asset uses the same rule: null hides the slot with GONE;
                // otherwise the slot is shown and filled if it is a TextView. A slot of another
                // type is shown but left unfilled.
                if (ad.body == null) {
                    bannerView.bodyView?.visibility = View.GONE
                } else {
                    bannerView.bodyView?.visibility = View.VISIBLE
                    (bannerView.bodyView as? TextView)?.text = ad.body
                }
                if (ad.callToAction == null) {
                    bannerView.callToActionView?.visibility = View.GONE
                } else {
                    bannerView.callToActionView?.visibility = View.VISIBLE
                    (bannerView.callToActionView as? TextView)?.text = ad.callToAction
                }
                if (ad.icon == null) {
                    bannerView.iconView?.visibility = View.GONE
                } else {
                    // With a positive roundIcon, Glide loads the icon drawable with corners of
                    // that radius in pixels, for example 12 gives 12 px corners. If building the
                    // Glide request throws, the plain drawable is set instead.
                    if (adLayout.roundIcon > 0) {
                        kotlin.runCatching {
                            (bannerView.iconView as? ImageView)?.let {
                                Glide.with(it)
                                    .load(ad.icon?.drawable)
                                    .transform(RoundedCorners(adLayout.roundIcon)) // Apply rounded corners
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(it)
                            }
                        }.onFailure {
                            (bannerView.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
                        }
                    } else (bannerView.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
                    // The icon slot is made visible even when it is not an ImageView and received
                    // no image.
                    bannerView.iconView?.visibility = View.VISIBLE
                }
                // These slots are assigned after the icon handling but still before setNativeAd,
                // which is the only ordering that matters for registration.
                bannerView.starRatingView = adLayout.starRatingViewSquare

                bannerView.priceView = adLayout.priceViewSquare
                bannerView.storeView = adLayout.storeViewSquare
                bannerView.advertiserView = adLayout.advertiserViewSquare

                if (ad.price == null) {
                    bannerView.priceView?.visibility = View.GONE
                } else {
                    bannerView.priceView?.visibility = View.VISIBLE
                    (bannerView.priceView as? TextView)?.text = ad.price
                }

                if (ad.store == null) {
                    bannerView.storeView?.visibility = View.GONE
                } else {
                    bannerView.storeView?.visibility = View.VISIBLE
                    (bannerView.storeView as? TextView)?.text = ad.store
                }

                if (ad.starRating == null) {
                    bannerView.starRatingView?.visibility = View.GONE
                } else {
                    // starRating is converted to a Float for display; for example 4.5 is shown as
                    // "4.5".
                    val rating = ad.starRating?.toFloat() ?: 0.0f

                    // A rating of zero or less hides the slot, so an ad reporting 0.0 shows no
                    // rating.
                    if (rating > 0) {
                        (bannerView.starRatingView as? TextView)?.text = rating.toString()
                        bannerView.starRatingView?.visibility = View.VISIBLE
                    } else bannerView.starRatingView?.visibility = View.GONE
                }
                // Associate the NativeAdView with the ad object.
                bannerView.setNativeAd(ad)

                // The call-to-action view becomes the click-confirming view only when the layout
                // provides one; otherwise no confirming view is set.
                if (bannerView.callToActionView != null) {
                    bannerView.setClickConfirmingView(bannerView.callToActionView)
                }
                // videoController is null when the ad has no media content, and the safe call then
                // skips muting.
                val vc = ad.mediaContent?.videoController
                // Mute the video asset as configured by the layout.
                if (vc?.hasVideoContent() == true) {
                    // A failing mute call is swallowed so the rest of the view is still built.
                    runCatching {
                        vc.mute(adLayout.muted)
                    }
                }

                // This runs after setNativeAd, so it adjusts the image children the media view
                // holds at this point; images added later are left unchanged.
                applyMediaImageSettings(bannerView, adLayout)
                // Detaching the layout from its old parent is required because addView throws when
                // the child already has a parent; a failure here is swallowed, and addView would
                // then throw out of the builder.
                kotlin.runCatching {
                    adLayout.parent?.let {
                        (it as? ViewGroup)?.removeView(adLayout)
                    }
                }
                bannerView.addView(adLayout)
                // The NativeAdView, now wrapping the layout, is the result of let and of the
                // builder.
                bannerView
            }
        }

        /**
         * Portrait builder. When the ad has video it uses the "Por" subview set, otherwise the
         * "Por2" set. It also toggles the layout's animate views according to video presence.
         */
        private fun createPorAdView(
            context: Context,
            ad: NativeAd,
            adLayout: IkmWALF,
        ): NativeAdView? {
            if (ad.headline == null && ad.body == null) return null
            return WeakReference(context.applicationContext).get()?.let {
                val bannerView = NativeAdView(it)

                val view = adLayout.mediaViewPor?.createAdView(AdNetwork.AD_MOB) as? MediaView
                bannerView.mediaView = view

                // The video controller is read early because the presence of video content selects
                // which subview set fills the asset slots.
                val vc = ad.mediaContent?.videoController
                if (vc?.hasVideoContent() == true) {
                    bannerView.headlineView = adLayout.titleViewPor
                    bannerView.bodyView = adLayout.bodyViewPor
                    bannerView.callToActionView = adLayout.callToActionViewPor
                    bannerView.iconView = adLayout.iconViewPor
                    bannerView.starRatingView = adLayout.starRatingViewPor
                    bannerView.storeView = adLayout.storeViewPor
                } else {
                    // Without video, the alternate set is used; for example an image-only portrait
                    // ad fills titleViewPor2 rather than titleViewPor.
                    bannerView.headlineView = adLayout.titleViewPor2
                    bannerView.bodyView = adLayout.bodyViewPor2
                    bannerView.callToActionView = adLayout.callToActionViewPor2
                    bannerView.iconView = adLayout.iconViewPor2
                    bannerView.starRatingView = adLayout.starRatingViewPor2
                    bannerView.storeView = adLayout.storeViewPor2
                }

                (bannerView.headlineView as? TextView)?.text = ad.headline

                if (ad.body == null) {
                    bannerView.bodyView?.visibility = View.GONE
                } else {
                    bannerView.bodyView?.visibility = View.VISIBLE
                    (bannerView.bodyView as? TextView)?.text = ad.body
                }
                if (ad.callToAction == null) {
                    bannerView.callToActionView?.visibility = View.GONE
                } else {
                    bannerView.callToActionView?.visibility = View.VISIBLE
                    (bannerView.callToActionView as? TextView)?.text = ad.callToAction
                }
                if (ad.icon == null) {
                    bannerView.iconView?.visibility = View.GONE
                } else {
                    if (adLayout.roundIcon > 0) {
                        kotlin.runCatching {
                            (bannerView.iconView as? ImageView)?.let {
                                Glide.with(it)
                                    .load(ad.icon?.drawable)
                                    .transform(RoundedCorners(adLayout.roundIcon)) // Apply rounded corners
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(it)
                            }
                        }.onFailure {
                            (bannerView.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
                        }
                    } else (bannerView.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
                    bannerView.iconView?.visibility = View.VISIBLE
                }

                // Price and advertiser slots always come from the "Por" set, whether or not the ad
                // has video.
                bannerView.priceView = adLayout.priceViewPor
                bannerView.advertiserView = adLayout.advertiserViewPor

                if (ad.price == null) {
                    bannerView.priceView?.visibility = View.GONE
                } else {
                    bannerView.priceView?.visibility = View.VISIBLE
                    (bannerView.priceView as? TextView)?.text = ad.price
                }

                if (ad.store == null) {
                    bannerView.storeView?.visibility = View.GONE
                } else {
                    bannerView.storeView?.visibility = View.VISIBLE
                    (bannerView.storeView as? TextView)?.text = ad.store
                }

                if (ad.starRating == null) {
                    bannerView.starRatingView?.visibility = View.GONE
                } else {
                    val rating = ad.starRating?.toFloat() ?: 0.0f

                    if (rating > 0) {
                        (bannerView.starRatingView as? TextView)?.text = rating.toString()
                        bannerView.starRatingView?.visibility = View.VISIBLE
                    } else bannerView.starRatingView?.visibility = View.GONE
                }
                // Associate the NativeAdView with the ad object.
                bannerView.setNativeAd(ad)

                if (bannerView.callToActionView != null) {
                    bannerView.setClickConfirmingView(bannerView.callToActionView)
                }
                // Mute the video asset as configured by the layout; without video, show the second animate view.
                if (vc?.hasVideoContent() == true) {
                    runCatching {
                        vc.mute(adLayout.muted)
                    }
                    if (adLayout.customAnimateView != null) {
                        // A VideoLifecycleHandler built from the layout is registered only when
                        // there is both video content and a customAnimateView; it replaces any
                        // callbacks already on the controller.
                        vc.videoLifecycleCallbacks = VideoLifecycleHandler(adLayout)
                    }
                } else {
                    // For ads without video, customAnimateView2 is only ever made visible here;
                    // this method never hides it again.
                    adLayout.customAnimateView2?.visibility = View.VISIBLE
                }

                applyMediaImageSettings(bannerView, adLayout)
                kotlin.runCatching {
                    adLayout.parent?.let {
                        (it as? ViewGroup)?.removeView(adLayout)
                    }
                }
                bannerView.addView(adLayout)
                bannerView
            }
        }

        // Applies the layout's media bounds and scale settings to the image children of the media view.
        private fun applyMediaImageSettings(view: NativeAdView, adLayout: IkmWidgetAdLayout) {
            // Failures while walking or adjusting the views are swallowed, so media styling never
            // stops a show.
            kotlin.runCatching {
                view.mediaView?.let {
                    // allViews yields the media view itself and all of its descendants, and only
                    // ImageView instances are changed.
                    it.allViews.forEach { child ->
                        if (child is ImageView) {
                            // The settings are read from adLayout.mediaView, the layout's normal
                            // media container, even when the square or portrait builder created
                            // the media view from another container. A null setting leaves the
                            // child's current value.
                            adLayout.mediaView?.mediaAdjustViewBounds?.let { adjustViewBounds ->
                                (child as? ImageView)?.adjustViewBounds = adjustViewBounds
                            }
                            adLayout.mediaView?.mediaScaleType?.let { scaleType ->
                                (child as? ImageView)?.scaleType = scaleType
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Normal builder, used for normal and default arrangements and for layouts that are not
     * IkmWALF. It accepts a null ad and returns null for it, as well as for an ad without headline
     * and body.
     */
    private fun createNativeAdView(
        context: Context,
        ad: NativeAd?,
        adLayout: IkmWidgetAdLayout,
    ): NativeAdView? {
        if (ad == null || (ad.headline == null && ad.body == null)) return null
        return WeakReference(context.applicationContext).get()?.let {
            val bannerView = NativeAdView(it)

            val view = adLayout.mediaView?.createAdView(AdNetwork.AD_MOB) as? MediaView
            bannerView.mediaView = view

            bannerView.headlineView = adLayout.titleView
            bannerView.bodyView = adLayout.bodyView
            bannerView.callToActionView = adLayout.callToActionView
            bannerView.iconView = adLayout.iconView

            (bannerView.headlineView as? TextView)?.text = ad.headline

            if (ad.body == null) {
                bannerView.bodyView?.visibility = View.GONE
            } else {
                bannerView.bodyView?.visibility = View.VISIBLE
                (bannerView.bodyView as? TextView)?.text = ad.body
            }
            if (ad.callToAction == null) {
                bannerView.callToActionView?.visibility = View.GONE
            } else {
                bannerView.callToActionView?.visibility = View.VISIBLE
                (bannerView.callToActionView as? TextView)?.text = ad.callToAction
            }
            if (ad.icon == null) {
                // A missing icon is made INVISIBLE rather than GONE, so it keeps its space and the
                // surrounding layout does not shift.
                bannerView.iconView?.visibility = View.INVISIBLE
            } else {
                if (adLayout.roundIcon > 0) {
                    kotlin.runCatching {
                        (bannerView.iconView as? ImageView)?.let {
                            Glide.with(it)
                                .load(ad.icon?.drawable)
                                .transform(RoundedCorners(adLayout.roundIcon)) // Apply rounded corners
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(it)
                        }
                    }.onFailure {
                        (bannerView.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
                    }
                } else (bannerView.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
                bannerView.iconView?.visibility = View.VISIBLE
            }
            bannerView.starRatingView = adLayout.starRatingView

            bannerView.priceView = adLayout.priceView
            bannerView.storeView = adLayout.storeView
            bannerView.advertiserView = adLayout.advertiserView

            if (ad.price == null) {
                bannerView.priceView?.visibility = View.GONE
            } else {
                bannerView.priceView?.visibility = View.VISIBLE
                (bannerView.priceView as? TextView)?.text = ad.price
            }

            if (ad.store == null) {
                bannerView.storeView?.visibility = View.GONE
            } else {
                bannerView.storeView?.visibility = View.VISIBLE
                (bannerView.storeView as? TextView)?.text = ad.store
            }

            if (ad.starRating == null) {
                bannerView.starRatingView?.visibility = View.GONE
            } else {
                val rating = ad.starRating?.toFloat() ?: 0.0f

                if (rating > 0) {
                    (bannerView.starRatingView as? TextView)?.text = rating.toString()
                    bannerView.starRatingView?.visibility = View.VISIBLE
                } else bannerView.starRatingView?.visibility = View.GONE
            }
            // Associate the NativeAdView with the ad object.
            bannerView.setNativeAd(ad)

            if (bannerView.callToActionView != null) {
                bannerView.setClickConfirmingView(bannerView.callToActionView)
            }
            // The same controller feeds both the mute check and nothing else here, since this
            // builder has a single subview set.
            val vc = ad.mediaContent?.videoController
            // Mute the video asset as configured by the layout.
            if (vc?.hasVideoContent() == true) {
                runCatching {
                    vc.mute(adLayout.muted)
                }
            }
            // As in the other builders, media styling and reparenting come last, after the ad has
            // been registered with the view.
            applyMediaImageSettings(bannerView, adLayout)
            kotlin.runCatching {
                adLayout.parent?.let {
                    (it as? ViewGroup)?.removeView(adLayout)
                }
            }
            bannerView.addView(adLayout)
            bannerView
        }
    }

    /**
     * Entry point for showing a stored ad object in a widget ad view. It checks adData
     * synchronously, then defers the actual show to launchBlock, passing an empty script name.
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
        // A null adData, or one of another type, fails at once with NOT_VALID_ADS_TO_SHOW to both
        // listeners, and nothing is launched.
        if (adObject.adData as? IKSdkBaseLoadedAd == null) {
            adsListener.onNetworkError(adNetworkName(), screen, "", IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }

        // Inside the block adData is cast again; if it is no longer a loaded ad by then, the block
        // returns without calling either listener.
        launchBlock(coroutineScope) {
            showLoadedAd(
                adObject.adData as? IKSdkBaseLoadedAd ?: return@launchBlock,
                adsListener,
                "",
                screen,
                adLayout,
                adView,
                showAdListener
            )
        }
    }

    /**
     * Shows a loaded ad. The steps are wiring the revenue and event listeners, detaching stale
     * views, building a NativeAdView for the layout, swapping it into adView and then reporting. A
     * null view ends with VIEW_AD_NULL before adView's container is touched.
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
        // loadedAd is expected to be a NativeAd or null; a null ad gets no paid listener but still
        // reaches the builders, which then return null.
        val loadedAd = adReady.loadedAd as NativeAd?
        if (loadedAd != null) {
            // A new paid listener is created for each show with this screen and the unit id, or
            // "unknown" if there is none, and replaces whatever listener the ad had.
            val paidEventListener = (adReady.loadedAd as NativeAd?)?.let { adLoad ->
                createPaidEventListener(
                    adLoad,
                    adReady.unitId ?: "unknown",
                    screen
                )
            }
            loadedAd.setOnPaidEventListener(paidEventListener)
        }
        logMessage("showAdWithAdObject start show")
        // The ready listener is installed before the view exists, so it is in place even when
        // building then fails.
        adReady.listener = AdReadyListener(adsListener, this, screen, scriptName, adReady)
        logMessage("showAdWithAdObject start show $screen")

        // A NativeAdView left over from an earlier show still owns the layout; removing it lets
        // the builder add the layout to the new view.
        kotlin.runCatching {
            (adLayout.parent as? NativeAdView)?.removeView(adLayout)
        }
        // If adView is nested inside another IKWidgetAdViewCore, that outer view is released
        // first, then adView itself is reset before new content is added.
        kotlin.runCatching {
            (adView.parent as? IKWidgetAdViewCore)?.release()
        }
        adView.reset()
        // IkmWALF layouts choose one of three arrangements; any other layout always uses the
        // normal builder.
        val view = if (adLayout is IkmWALF) {
            val context = adLayout.context
            val nativeAd = adReady.loadedAd as NativeAd?
            if (nativeAd != null && (nativeAd.headline != null || nativeAd.body != null)) {
                when (adLayout.ikmWALFType) {
                    // Auto mode decides from the media aspect ratio (width over height) and writes
                    // the result back into ikmWALFType, so later shows on the same layout skip
                    // this detection.
                    AdLayoutType.AutoWALF -> {
                        // Without media content the ratio is 0, which selects the portrait
                        // arrangement.
                        val aspectRatio = nativeAd.mediaContent?.aspectRatio ?: 0f
                        when {
                            // Only an exact ratio of 1 selects square; a 16:9 image at about 1.78
                            // falls to normal, while 9:16 at 0.5625 selects portrait.
                            aspectRatio == 1f -> {
                                adLayout.ikmWALFType = AdLayoutType.SQUARE
                                // Each arrangement pairs one aspect-ratio code with one visible
                                // section: normal shows primaryView with 2, square shows
                                // secondaryView with 4, and portrait shows tertiaryView with 3.
                                adLayout.setAdAspectRatio(4)
                                adLayout.primaryView?.visibility = View.GONE
                                adLayout.secondaryView?.visibility = View.VISIBLE
                                adLayout.tertiaryView?.visibility = View.GONE
                                createSquareAdView(context, nativeAd, adLayout)
                            }

                            aspectRatio < 1f -> {
                                adLayout.setAdAspectRatio(3)
                                adLayout.ikmWALFType = AdLayoutType.PORTRAIT
                                adLayout.primaryView?.visibility = View.GONE
                                adLayout.secondaryView?.visibility = View.GONE
                                adLayout.tertiaryView?.visibility = View.VISIBLE
                                createPorAdView(context, nativeAd, adLayout)
                            }

                            else -> {
                                adLayout.setAdAspectRatio(2)
                                adLayout.ikmWALFType = AdLayoutType.NORMAL
                                adLayout.primaryView?.visibility = View.VISIBLE
                                adLayout.secondaryView?.visibility = View.GONE
                                adLayout.tertiaryView?.visibility = View.GONE
                                createNativeAdView(context, nativeAd, adLayout)
                            }
                        }
                    }

                    // DEFAULT shows the normal arrangement, as the layout's click forwarding reads it.
                    AdLayoutType.DEFAULT, AdLayoutType.NORMAL -> {
                        adLayout.setAdAspectRatio(2)
                        adLayout.primaryView?.visibility = View.VISIBLE
                        adLayout.secondaryView?.visibility = View.GONE
                        adLayout.tertiaryView?.visibility = View.GONE
                        createNativeAdView(context, nativeAd, adLayout)
                    }

                    AdLayoutType.PORTRAIT -> {
                        adLayout.setAdAspectRatio(3)
                        adLayout.primaryView?.visibility = View.GONE
                        adLayout.secondaryView?.visibility = View.GONE
                        adLayout.tertiaryView?.visibility = View.VISIBLE
                        createPorAdView(context, nativeAd, adLayout)
                    }

                    AdLayoutType.SQUARE -> {
                        adLayout.setAdAspectRatio(4)
                        adLayout.primaryView?.visibility = View.GONE
                        adLayout.secondaryView?.visibility = View.VISIBLE
                        adLayout.tertiaryView?.visibility = View.GONE
                        createSquareAdView(context, nativeAd, adLayout)
                    }
                }
            } else null
        } else {
            val context = adLayout.context
            createNativeAdView(context, adReady.loadedAd as NativeAd?, adLayout)
        }
        // A null view from any path fails the show with VIEW_AD_NULL on both listeners, and
        // adView's container keeps what reset left in it.
        if (view == null) {
            adsListener.onNetworkError(
                adNetworkName(), screen, scriptName, IKAdError(
                    IKSdkErrorCode.VIEW_AD_NULL
                )
            )
            showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_AD_NULL))
            return
        }
        // The container is cleared before the new view is added, and the success callbacks fire
        // only if removeAllViews and addView did not throw.
        runCatching {
            adView.getAdViewLayout()?.removeAllViews()
            adView.getAdViewLayout()?.addView(view)
            showAdListener.onAdShowed(adReady)
            adsListener.onNetworkShowed(adNetworkName(), screen, scriptName, adReady.showPriority, adReady.uuid)
        }.onFailure {
            val err = it.message ?: ""
            adsListener.onNetworkError(adNetworkName(), screen, scriptName, IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, err))
        }
    }

    /**
     * Converts each paid event into revenue reports. valueMicros is divided by one million, so
     * 1,250,000 micros in USD is reported as 1.25 USD. The same event goes to AdTracker, with the
     * mediation adapter class name or "unknown" and placement "native_full", and to Adjust.
     */
    fun createPaidEventListener(ad: NativeAd?, adUnitId: String, screen: String): OnPaidEventListener {
        return OnPaidEventListener { adValue ->
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
            AdTracker.trackPaidAdImpression(
                adValue.valueMicros / 1_000_000.0,
                adNetworkName(),
                adValue.currencyCode,
                adUnitId,
                ad?.responseInfo?.mediationAdapterClassName ?: "unknown",
                "native_full",
                "",
                screen
            )
            // Placement and unit id are set on the Adjust revenue object before trackAdRevenue, so
            // the tracked event carries them.
            adRevenue.setAdRevenuePlacement("native_full")
            adRevenue.setAdRevenueUnit(adUnitId)
            Adjust.trackAdRevenue(adRevenue)
        }
    }
}
