/*
 * Collects VAST ad events for one native media asset, turning error events into an asset-load
 * error tagged with the asset id and readiness events into a true or false callback.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdRendererErrorType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdErrorEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdReadyEvent

private class VastErrorCollector(
    val onError: (AdRendererErrorType, Int) -> Unit,
    val assetId: Int,
    val onReady: (Boolean) -> Unit
): suspend (VastAdEvent) -> Unit {

    override suspend fun invoke(event: VastAdEvent) {
        // Any event other than an error or a readiness state is ignored.
        when(event) {
            is VastAdErrorEvent -> {
                // The asset id tells the caller which media asset failed to load.
                onError(AdRendererErrorType.NATIVE_AD_MEDIUM_VIEW_VAST_ASSET_LOAD_ERROR, assetId)
            }
            VastAdReadyEvent.NotReady -> onReady(false)
            VastAdReadyEvent.Ready -> onReady(true)
            else -> {}
        }
    }
}
