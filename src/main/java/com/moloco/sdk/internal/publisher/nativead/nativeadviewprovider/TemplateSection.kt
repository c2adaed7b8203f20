/*
 * Composable content for the text-only native template. It bundles two text styles, an image,
 * style, call-to-action data and the click callbacks, then draws the template with the given
 * modifier.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.appcompat.widget.TextOnlyTemplateData
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.moloco.sdk.internal.publisher.nativead.ui.templates.CallToActionData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ImageData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.StyleData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TextData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TextOnlyTemplate

internal class TemplateSection(
    private val primaryStyle: TextData,
    private val secondaryStyle: TextData,
    private val slot: ImageData,
    private val params: StyleData,
    private val headerSlot: CallToActionData,
    private val onClick: (() -> Unit)?,
    private val onPrivacyClick: () -> Unit
): (Modifier, Composer, Int) -> Unit {
    /**
     * The order of values must match TextOnlyTemplateData's constructor. primaryStyle and
     * secondaryStyle share a type, so a swap would compile unnoticed. onClick may be null and is
     * passed through unchanged, while onPrivacyClick is always supplied. The changed flags are
     * masked with 14.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        TextOnlyTemplate.content(
            modifier,
            TextOnlyTemplateData(
                primaryStyle,
                secondaryStyle,
                slot,
                params,
                headerSlot,
                onClick,
                onPrivacyClick
            ),
            composer,
            changed and 14,
            0
        )
    }
}
