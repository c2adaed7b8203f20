package com.google.ik_sdk.nativead

import android.content.Context
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope

/**
 * Native-ad base for one network. Subclasses supply the three show paths, and type and key are
 * fixed here.
 */
abstract class NetworkShowHandler(
    adNetwork: AdNetwork
): AdLoader2(adNetwork) {

    override fun getAdType(): String {
        return "native"
    }

    /**
     * Ad type plus network, e.g. network "admob" gives "native_admob". Changing getAdType changes every key.
     */
    override fun getAdKey(): String {
        return "${getAdType()}_${adNetworkName()}"
    }

    /**
     * Loads the adapter's units with the application's context (load); a network that must start
     * first (MAX) waits for its start here.
     */
    open fun initAdapter(coroutineScope: CoroutineScope, adapterDto: IKAdapterDto?, callback: AdLoadListener?) {
        if (adapterDto != null && callback != null) {
            load(coroutineScope, adapterDto, callback)
        }
    }

    /**
     * Loads the one unit for screen (a backup show's unit) as this network's adapter with that unit
     * alone (adapterDto's network when given); the listener hears onAdLoaded, or the unit's error.
     */
    fun loadAd(
        coroutineScope: CoroutineScope, context: Context, screen: String, adUnitDto: IKAdUnitDto,
        adapterDto: IKAdapterDto?, loadAdListener: AdLoadListener
    ) {
        val adapter = IKAdapterDto(adapterDto?.adNetwork ?: adNetworkName(), adData = listOf(adUnitDto), enable = true)
        loadAd(coroutineScope, context, adapter, loadAdListener)
    }

    public abstract fun showWithDisplayAd(
        viewLifeCycle: CoroutineScope,
        screenName: String,
        adView: IKWidgetAdViewCore,
        ikmWidgetAdLayout: IkmWidgetAdLayout,
        eventCallback: AdEventListener,
        showCallback: AdShowCallback2
    )

    public abstract fun showInAdView(
        viewLifeCycle: CoroutineScope,
        screenName: String,
        onGetAdCallback: IKWidgetAdViewCore,
        ikmWidgetAdLayout: IkmWidgetAdLayout,
        adView: ads.widget.tasks.AdObject,
        eventCallback: AdEventListener,
        showCallback: AdShowCallback2
    )

    /**
     * Shows an ad that is already loaded, with the unit id and screen passed in explicitly.
     */
    public abstract fun showLoadedAd(
        adData: IKSdkBaseLoadedAd,
        eventCallback: AdEventListener,
        screen: String,
        adUnitId: String,
        viewGroup: IkmWidgetAdLayout,
        adView: IKWidgetAdViewCore,
        showListener: AdShowCallback2
    )
}
