/*
 * Chooses an adapter config for a backup banner and shows it. load prefers the repository's backup
 * banner when its single unit has a non-blank id. Otherwise it falls back to a built-in adapter
 * string, parsed once and cached in AdConfigHolder.firstAdapter. showAd runs load inside the given
 * scope and passes the resulting unit to an AdSizeProviderBase, whose outcome reaches the caller
 * through a BannerLoadCallback.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.ads4.AdSizeProviderBase
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.j.BannerLoadCallback
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal object BackupBannerLoader {
    /**
     * Built-in fallback adapter data, parsed by SDKDataHolder only when no backup unit id is
     * configured.
     */
    private const val DEFAULT_ADAPTER_DATA =
        "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUXF2yTljxo0g2X2Aa6QLRhrAx1Fakw3rJ34Rnpy0gqHhkQThXmcC2tnLjQ28IEqiT9f6snwJNCZg0F2Osd+f40u5YRIcso7IZk8tqUifZbQY8I25U+Udmyu0TO0tFQ0ego="
    suspend fun load(): IKAdapterDto? {
        val backupBannerAd = AdDataRepository.getInstance()?.getBackupAd()?.banner

        // A missing repository, a missing backup ad or a blank single.adUnitId all lead to the
        // fallback.
        val apdaterDtoBanner = if (backupBannerAd?.single?.adUnitId.isNullOrBlank()) {
            // The fallback is parsed only while the cache is null, and a parse failure stores
            // null, so the next call tries again.
            if (AdConfigHolder.firstAdapter == null) {
                val json = DEFAULT_ADAPTER_DATA
                AdConfigHolder.firstAdapter = runCatching {
                    SDKDataHolder.getObjectSdk(json, IKAdapterDto::class.java)
                }.getOrNull()
            }
            AdConfigHolder.firstAdapter
        } else {
            backupBannerAd
        }

        return apdaterDtoBanner
    }

    /**
     * Shows the backup banner's unit in bannerView through AdMob's banner: loaded, then shown; the
     * callback hears the outcome (NO_DATA_TO_LOAD_AD without a backup unit).
     */
    fun showAd(
        scope: CoroutineScope, screen: String, bannerView: IKWidgetAdViewCore, eventListener: AdEventListener,
        callback: AdShowCallback2
    ) {
        scope.launch {
            // A null adapter or a null single unit both end in NO_DATA_TO_LOAD_AD.
            val unit = load()?.single
            if (unit == null) {
                callback.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                return@launch
            }
            // A fresh controller is created for each show and is also handed to the callback, with
            // the view's current width and height as the requested size.
            val controller = AdSizeProviderBase()
            controller.loadAd(
                scope, screen, IKSdkViewSize(bannerView.width, bannerView.height), unit,
                BannerLoadCallback(controller, scope, eventListener, callback, bannerView, "", screen)
            )
        }
    }
}
