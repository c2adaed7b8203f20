package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import listener.AdLoadListener

/**
 * Loads the native ad of a screen. The screen's native units come from the SDK's encrypted ad
 * config (sdk_data_native, through SDKDataHolder); without it no network is asked, no native
 * config or loader is held, and the load fails with NO_DATA_TO_LOAD_AD.
 */
class AdNetworkRouter private constructor() : AdHolderReleaser() {
    override fun getAdFormat(): IKAdFormat = IKAdFormat.NATIVE

    override suspend fun awaitReward(): Any? = null

    override suspend fun fetchRewardConfig(): Any? = null

    override fun getAdMobAdapter(): AdLoader2? = null

    override fun getManagerAdapter(): AdLoader2? = null

    override fun getMaxAdapter(): AdLoader2? = null

    override fun getFairBidAdapter(): AdLoader2? = null

    override fun getFallbackAdapter(): AdLoader2? = null

    fun loadNativeDisplay(listener: AdLoadListener, id: String) {
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
    }

    companion object {
        val instance: AdNetworkRouter by lazy { AdNetworkRouter() }

        /** The native manager, whose scope the native preloads run in. */
        val adHolderReleaser: AdHolderReleaser
            get() = instance
    }
}
