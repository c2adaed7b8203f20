/*
 * Playgap interstitial adapter that holds back loading until the SDK is likely initialized. If
 * PlaygapHelper.initialized is already true, load calls the base implementation directly.
 * Otherwise a coroutine waits 2 s, waits a further 1.2 s if initialization is still incomplete,
 * and then calls the base load either way. isShowing is only changed through setShowing, which
 * PlaygapShowInterstitialCoroutine calls before it shows an ad.
 */
package com.google.ik_sdk.playgap

import android.content.Context
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.load.InterstitialAdBase
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlaygapLazyAdapter : InterstitialAdBase(AdNetwork.PLAYGAP) {
    /** True from the start of an interstitial's show until it ends. */
    var isShowing: Boolean = false
        private set

    /**
     * Public entry point, because the property's own setter is private.
     */
    fun setShowing(isShowing: Boolean) {
        this.isShowing = isShowing
    }

    override fun load(coroutineScope: CoroutineScope, dto: IKAdapterDto, listener: AdLoadListener) {
        if (PlaygapHelper.initialized) {
            super.load(coroutineScope, dto, listener)
            return
        }
        AdsUtils.launchBlock(coroutineScope, {
            delay(2000)
            //如果没有初始化好，则再延迟一会
            if (!PlaygapHelper.initialized) {
                delay(1200)
            }
            // Runs whether or not init finished; for example, init done at 1.5 s means loading at
            // 2 s, while init not done by 2 s means loading at 3.2 s.
            super@PlaygapLazyAdapter.load(coroutineScope, dto, listener)
        })
    }

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        dto: IKAdUnitDto,
        adUnitId: String,
        placement: String,
        priority: Int,
        size: IKSdkViewSize,
        autoShow: Boolean,
        listener: AdLoadCallback
    ) {
    }
}
