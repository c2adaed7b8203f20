/*
 * Provides the shared card frame used by both native templates: a full-width white Column that is
 * clickable as a whole when a secondary action is given. An optional header row shows a sponsored
 * label when hasBody is true and a primary action button when onPrimaryAction is set. The caller's
 * content is drawn below and is told whether the header appeared.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.SponsoredLabel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.FillerSpace
import t6.primaryTextButton

/**
 * Holds white's packed color bits as a Long; toULong() restores the same bits when the Color is
 * rebuilt.
 */
private val containerColor: Long = Color.White.value.toLong()

@Composable
internal fun renderTemplate(
    modifier: Modifier = Modifier,
    hasBody: Boolean,
    onPrimaryAction: (() -> Unit)?,
    onSecondaryAction: (() -> Unit)?,
    content: @Composable ColumnScope.(hasBody: Boolean) -> Unit,
) {
    val backgroundModifier = modifier.background(Color(containerColor.toULong()))
    // Without a secondary action the card gets no clickable modifier, so the background itself
    // takes no clicks.
    val modifierTemplate = if (onSecondaryAction != null) {
        backgroundModifier.clickable {
            onSecondaryAction.invoke()
        }
    } else {
        backgroundModifier
    }

    Column(
        modifierTemplate.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header row holds the sponsored label and the primary action button
        val showHeader = hasBody || onPrimaryAction != null
        if (showHeader) {
            Row(
                modifier = Modifier.padding(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (hasBody) {
                    SponsoredLabel(
                        modifier = Modifier.padding(start = 1.dp, top = 1.dp),
                    )
                }
                // weight(1f) on FillerSpace takes the row's leftover width, pushing the button to
                // the far end.
                onPrimaryAction?.let { clickAction ->
                    FillerSpace(Modifier.weight(1f))
                    primaryTextButton(
                        onClick = clickAction,
                    )
                }
            }
        }
        content(showHeader)
    }
}
