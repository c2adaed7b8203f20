/*
 * Adapts AdLoader2's generic load to banners. Both loadAd overloads launch loadCoreAd in the given
 * scope with the ad key, the type "banner", the unit's priority (0 if unset) and a view size, then
 * route the outcome to their callbacks. One overload reports through BannerLoadCallback, which
 * caches the ad and shows it at once. The other caches the ad and only tells an AdLoadListener.
 * Subclasses supply showLoadedAd, and getLoadedAds reads the pool through AdLoader2's helpers.
 */
package com.google.ik_sdk.j

import android.content.Context
import app.ads.AppContextHolder
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One network's banner loader as BannerController drives it: a unit is loaded for the banner view's
 * size (loadCoreAd, as for the other formats), and the loaded banner of the pool is handed to the
 * show callback, whose widget puts its view on screen.
 */
abstract class BannerNetworkController(adNetwork: AdNetwork) : AdLoader2(adNetwork) {

    /**
     * Type "banner" with network name N gives "banner_N"; a subclass that changes getAdType
     * changes the key with it.
     */
    override fun getAdKey(): String = getAdType() + "_" + adNetworkName()

    override fun getAdType(): String = "banner"

    /**
     * Exposes logMessage to callers outside the class, such as BannerLoadCallback.
     */
    fun log(message: String) = logMessage(message)

    /** Loads adUnit for a banner of viewSize; callback hears the loaded ad or the error once. */
    open fun loadAd(
        scope: CoroutineScope, screen: String, viewSize: IKSdkViewSize, adUnit: IKAdUnitDto, callback: BannerLoadCallback
    ) {
        // The context is checked before any coroutine starts, so a missing one fails at once with
        // CONTEXT_NOT_VALID and logTag as the message.
        val context = AppContextHolder.instance
        if (context == null) {
            callback.onAdError(logTag, IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        scope.launch {
            // Runs inside the launched coroutine and passes that coroutine as the scope, with the
            // same key, type and priority default as the other overload.
            loadCoreAd(this, context, adUnit, getAdKey(), getAdType(), adUnit.adPriority ?: 0, viewSize, true, callback)
        }
    }

    /** Loads adUnit's banner of adSize (none: the network's own size) into the pool; the listener hears onAdLoaded or the error once. */
    fun loadAd(
        coroutineScope: CoroutineScope, context: Context, screen: String, adUnit: IKAdUnitDto, adSize: IKSdkViewSize?,
        listener: AdLoadListener
    ) {
        coroutineScope.launch {
            // When no size is given, IKSdkViewSize(0, 0) is passed in its place.
            loadCoreAd(this, context, adUnit, getAdKey(), getAdType(), adUnit.adPriority ?: 0, adSize ?: IKSdkViewSize(0, 0), true, object : AdLoadCallback {
                override fun onAdError(message: String, error: IKAdError) = listener.onAdLoadFail(error)

                override fun onAdLoadedData(message: String, data: IKSdkBaseLoadedAd?) {
                    if (data == null) {
                        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                        return
                    }
                    // Runs in the caller's scope, and onAdLoaded is called only after cacheAd has
                    // returned in that same coroutine.
                    coroutineScope.launch {
                        cacheAd(data)
                        listener.onAdLoaded()
                    }
                }
            })
        }
    }

    /**
     * Shows the best usable banner of the pool in bannerView through the network's own cached show
     * (NOT_VALID_ADS_TO_SHOW without one); the event listener hears the show.
     */
    abstract fun showLoadedAd(
        scope: CoroutineScope, screen: String, bannerView: IKWidgetAdViewCore, eventListener: AdEventListener,
        callback: AdShowCallback2
    )

    /** The pool's banners that can still be shown (loaded no more than expireHours ago). */
    suspend fun getLoadedAds(useCache: Boolean, expireHours: Int): List<IKSdkBaseLoadedAd> {
        // With useCache false, prepareAds runs on the pool under lock before the read; with true
        // the pool is read without that step.
        if (!useCache) prepareAds(loadedAds, expireHours, lock)
        return loadedAds(expireHours, this, false)
    }
}
