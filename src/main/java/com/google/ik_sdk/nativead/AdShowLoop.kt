/*
 * Walks the adapters in iterator order and tries a full-screen show through the repository source
 * for each adapter's network, stopping at the first success. Elements that are not adapters, or
 * whose network is neither AdMob nor Ad Manager, are skipped with no callback. If nothing matches,
 * the function returns silently.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2

internal suspend fun adShowLoop(
    adIterator: Iterator<*>,
    scriptName: String,
    adView: IKWidgetAdViewCore,
    adLayout: IkmWidgetAdLayout,
    eventListener: AdEventListener,
    callback: AdShowCallback2?,
) {
    while (adIterator.hasNext()) {
        // runCatching turns a failed cast into null, so that element is skipped instead of ending
        // the loop.
        val adapterDto = runCatching { adIterator.next() as IKAdapterDto }.getOrNull()
        val adRepository = when (adapterDto?.adNetwork) {
            AdNetwork.AD_MOB.value -> AdRepository.instance.adMobSource.value
            AdNetwork.AD_MANAGER.value -> AdRepository.instance.adManagerSource.value
            else -> null
        }
        val network = adRepository?.adNetwork ?: continue

        val showState = AdRepository.instance.showFullScreenAd(
            adRepository,
            scriptName,
            adView,
            adLayout,
            network,
            eventListener,
            ShowListenerForwarder(callback),
        )
        // With three adapters where the first two fail to show, the callback gets onAdShowFail
        // twice before the third shows.
        if (showState) break
        // ads can not show!
        callback?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }
}
