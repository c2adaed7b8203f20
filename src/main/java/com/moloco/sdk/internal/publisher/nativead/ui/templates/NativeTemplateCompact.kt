/*
 * Renders a compact native ad card in renderTemplate's frame. The card shows an icon beside medium
 * text and optional small text, then a call-to-action button, with no rating and no extra content.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.appcompat.widget.TextOnlyTemplateData as c4_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.ActionTextMediumAlt as actionTextMediumAlt
import com.moloco.sdk.internal.publisher.nativead.ui.ActionTextSmall as actionTextSmall
import com.moloco.sdk.internal.publisher.nativead.ui.clickableIconImage
import com.moloco.sdk.internal.publisher.nativead.ui.textButton

/**
 * Outer inset in dp for the icon row's start, end and bottom, and for its top when no header is
 * shown.
 */
private const val outerPadding = 18f
/**
 * Gap in dp between the icon and its text column.
 */
private const val innerSpacing = 10f

@Composable
fun renderCompactTemplate(modifier: Modifier = Modifier, data: c4_2) {
    // The lambda's hasBody receives renderTemplate's showHeader, so with a header above it the
    // row's top padding is 0dp, and 18dp otherwise.
    renderTemplate(
        modifier = modifier,
        hasBody = data.c != null,
        onPrimaryAction = data.h as (() -> Unit)?,
        onSecondaryAction = data.i as (() -> Unit)?
    ) { hasBody ->
        Row(
            modifier = Modifier.padding(
                start = outerPadding.dp,
                top = if (hasBody) 0.dp else outerPadding.dp,
                end = outerPadding.dp,
                bottom = outerPadding.dp
            )
        ) {
            (data.d as ImageData).run { clickableIconImage(imageUri = uri, onClick = onClick) }

            Column(modifier = Modifier.padding(start = innerSpacing.dp)) {
                (data.b as TextData).run { actionTextMediumAlt(text = text, onClick = onClick) }
                (data.c as TextData?)?.run { actionTextSmall(text = text, onClick = onClick) }
            }
        }

        (data.g as CallToActionData).run { textButton(text = text, onClick = onClick) }
    }
}
