/*
 * Composable content that turns a VAST ad controller and parsed native asset data into the media
 * template and renders it with visibility tracking. Media, body text and style are mapped from the
 * asset state and template parameters. The same click handler is shared by all of them and by the
 * overall click action. The privacy callback is attached only when privacy display is enabled.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import callbacks.ClickAction
import com.moloco.sdk.acm.db.ViewVisibilityTracker
import com.moloco.sdk.internal.publisher.AssetClickHandler
import com.moloco.sdk.internal.publisher.NativeTemplates
import com.moloco.sdk.internal.publisher.nativead.BoundCallback
import com.moloco.sdk.internal.publisher.nativead.ui.templates.CallToActionData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ImageData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediaTemplateData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TextData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.VastMediaData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssetData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeMediaAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdControllerImpl
import mappers.NativeAssetMappers

internal class NativeAdContent(
    private val adSource: VastAdControllerImpl,
    private val adState: NativeMediaAsset,
    private val onClick: AssetClickHandler,
    private val titleStyle: TextData,
    private val templateParams: NativeAssetData,
    private val slot: ImageData,
    private val headerSlot: CallToActionData,
    private val showPrivacy: Boolean,
    private val onPrivacyClick: BoundCallback,
    private val viewVisibilityTracker: ViewVisibilityTracker,
): (Modifier, Composer, Int) -> Unit {
    /**
     * The three mappings run on every invocation, so the template data is rebuilt each time this
     * content is composed.
     */
    override fun invoke(p1: Modifier, p2: Composer, p3: Int) {
        val media = NativeAssetMappers.mediaSource(adState, onClick)
        val mediaData = VastMediaData(adSource, media)
        val body = NativeAssetMappers.textData(templateParams, onClick)
        val style = NativeAssetMappers.styleData(templateParams, onClick)
        // Passing null for the privacy slot when showPrivacy is false lets the template tell a
        // hidden privacy control from a present one.
        val nativeParams = NativeMediaTemplateData(
            mediaData,
            titleStyle,
            body,
            slot,
            style,
            headerSlot,
            if (showPrivacy) onPrivacyClick else null,
            ClickAction(1, onClick)
        )
        // Only bits 1 to 3 of p3 are forwarded (mask 14). For example, p3 = 6 passes 6, while p3 =
        // 16 passes 0.
        NativeTemplates.trackedMediaTemplate(
            p1,
            nativeParams,
            viewVisibilityTracker,
            p2,
            p3 and 14,
            0
        )
    }
}
