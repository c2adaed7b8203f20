/*
 * Composable content that bundles eight prebuilt slots and two click callbacks into the media
 * template data and renders the media template with the given modifier.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bumptech.glide.ComposeUi
import com.moloco.sdk.internal.publisher.nativead.ui.templates.CallToActionData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ImageData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediaTemplateData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.StyleData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TextData

private class TemplateContent(
    val headerSlot: ImageData,
    val titleSlot: TextData,
    val bodySlot: TextData,
    val iconSlot: ImageData,
    val styleSlot: StyleData,
    val layoutSlot: CallToActionData,
    val onClick: () -> Unit,
    val onPrivacyClick: () -> Unit
): (Modifier, Composer, Int) -> Unit {
    /**
     * Arguments go in constructor order. Two slots share the TextData type, so swapping them would
     * still compile but show the wrong text. The changed flags are masked with 14, so p3 = 7
     * forwards 6.
     */
    override fun invoke(p1: Modifier, p2: Composer, p3: Int) {
        ComposeUi.mediaTemplate(
            p1,
            NativeMediaTemplateData(
                headerSlot,
                titleSlot,
                bodySlot,
                iconSlot,
                styleSlot,
                layoutSlot,
                onClick,
                onPrivacyClick
            ),
            p2,
            p3 and 14,
            0
        )
    }
}
