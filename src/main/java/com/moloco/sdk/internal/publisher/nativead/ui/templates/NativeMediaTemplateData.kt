/*
 * Extends the c4_2 template data with a media slot that holds either a VastTemplateData or an
 * ImageData, depending on which constructor runs.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.appcompat.widget.TextOnlyTemplateData as c4_2
import g1.y0_2

internal class NativeMediaTemplateData : c4_2 {
    /**
     * Typed Any?, so readers must check which of the two types it holds. It is null only when the
     * first constructor is given null media.
     */
    internal val media: Any?

    constructor(
        media: VastTemplateData?,
        title: TextData,
        description: TextData?,
        icon: ImageData,
        rating: RatingData?,
        cta: CallToActionData,
        onClick: (() -> Unit)?,
        y0: y0_2?,
    ) : super(title, description, icon, rating, cta, onClick, y0) {
        this.media = media
    }

    /**
     * Passes onGiftCardClick as the last super argument, where the other constructor passes y0.
     */
    constructor(
        mainImage: ImageData,
        title: TextData,
        description: TextData?,
        icon: ImageData,
        rating: RatingData?,
        cta: CallToActionData,
        onClick: (() -> Unit)?,
        onGiftCardClick: (() -> Unit)?,
    ) : super(title, description, icon, rating, cta, onClick, onGiftCardClick) {
        this.media = mainImage
    }
}
