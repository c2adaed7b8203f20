package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.SponsoredLabel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.FillerSpace
import h3.i_2
import s0.r_2
import t6.primaryTextButton
import v.g_2
import v.t0_2

/**
 * Container background as a packed colour value; it is reinterpreted as ULong to build the Compose
 * Color.
 */
private val containerColor: Long = r_2.d

/**
 * Shared shell for native templates: background, optional whole-card click, optional header row,
 * then the caller's content.
 */
@Composable
internal fun renderTemplate(
    modifier: Modifier = Modifier,
    hasBody: Boolean,
    onPrimaryAction: (() -> Unit)?,
    onSecondaryAction: (() -> Unit)?,
    content: @Composable ColumnScope.(hasBody: Boolean) -> Unit,
) {
    val backgroundModifier = modifier.background(Color(containerColor.toULong()))
    // The whole card becomes clickable only when a secondary action exists; otherwise taps fall
    // through to the inner elements.
    val modifierTemplate = if (onSecondaryAction != null) {
        backgroundModifier.clickable {
            onSecondaryAction.invoke()
        }
    } else {
        backgroundModifier
    }

    Column(
        modifierTemplate.fillMaxWidth(),
        verticalArrangement = g_2.c,
        horizontalAlignment = i_2.u,
    ) {
        // The header row holds the sponsored label and the primary action button
        val showHeader = hasBody || onPrimaryAction != null
        // With no body and no primary action the header row is skipped entirely, so no 20dp padded
        // empty row appears.
        if (showHeader) {
            Row(
                modifier = Modifier.padding(20.dp),
                horizontalArrangement = g_2.a,
                verticalAlignment = i_2.s,
            ) {
                if (hasBody) {
                    SponsoredLabel(
                        modifier = Modifier.padding(start = 1.dp, top = 1.dp),
                    )
                }
                // The filler space is added only alongside the button, pushing it to the row's
                // end.
                onPrimaryAction?.let { clickAction ->
                    FillerSpace(t0_2.a())
                    primaryTextButton(
                        onClick = clickAction,
                    )
                }
            }
        }
        // Content learns whether the header was drawn so it can adjust its own top padding.
        content(showHeader)
    }
}
