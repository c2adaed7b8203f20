// Stand-in for Moloco's native-ad template data (not served), under the merged name and package that TemplateSection gives it (NativeMediaTemplateData's base): only its constructor; it holds nothing.
package androidx.appcompat.widget

import com.moloco.sdk.internal.publisher.nativead.ui.templates.CallToActionData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ImageData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.RatingData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TextData

internal open class TextOnlyTemplateData(
    title: TextData, description: TextData?, icon: ImageData, rating: RatingData?,
    cta: CallToActionData, onClick: (() -> Unit)?, extra: Any?,
)
