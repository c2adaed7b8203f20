/*
 * Renders the full native ad card inside renderTemplate's shared frame. The card shows an icon
 * beside medium text, optional small text and an optional five-star rating, then caller-supplied
 * content, then a call-to-action button. Fields of the c4_2 data are cast to the holder types, and
 * each element forwards its own onClick.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.appcompat.widget.TextOnlyTemplateData as c4_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.RatingBarSmall
import com.moloco.sdk.internal.publisher.nativead.ui.ActionTextMediumAlt as actionTextMediumAlt
import com.moloco.sdk.internal.publisher.nativead.ui.ActionTextSmall as actionTextSmall
import com.moloco.sdk.internal.publisher.nativead.ui.clickableIconImage
import com.moloco.sdk.internal.publisher.nativead.ui.textButton

/**
 * Horizontal inset in dp for the icon row, applied at both start and end.
 */
private val cardPadding: Float = 19f

@Composable
internal fun renderNativeTemplate(
    modifier: Modifier = Modifier,
    data: c4_2,
    content: @Composable ColumnScope.() -> Unit
) {
    // hasBody is true only when data.c is set. The lambda's own hasBody receives renderTemplate's
    // showHeader, so top padding is 0dp under the 20dp-padded header row and 16dp otherwise.
    renderTemplate(
        modifier = modifier,
        hasBody = data.c != null,
        onPrimaryAction = data.h as (() -> Unit)?,
        onSecondaryAction = data.i as (() -> Unit)?
    ) { hasBody ->
        Row(
            modifier = Modifier.padding(
                start = cardPadding.dp,
                top = if (hasBody) 0.dp else 16.dp,
                end = cardPadding.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            (data.d as ImageData).run { clickableIconImage(imageUri = uri, onClick = onClick) }

            // Optional elements are skipped when their cast value is null. A fractional rating is
            // truncated by toInt(), so 4.7 fills 4 of the 5 stars.
            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                (data.b as TextData).run { actionTextMediumAlt(text = text, onClick = onClick) }
                (data.c as TextData?)?.run { actionTextSmall(text = text, onClick = onClick) }
                (data.f as RatingData?)?.run { RatingBarSmall(totalCount = 5, filledCount = rating.toInt(), onClick = onClick) }
            }
        }

        // Extra content sits between the icon row and the button.
        content()

        (data.g as CallToActionData).run { textButton(text = text, onClick = onClick) }
    }
}
