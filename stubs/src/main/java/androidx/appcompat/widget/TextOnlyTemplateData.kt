// Stand-in for Moloco's native-ad template data (not served), under the merged name and package that TemplateSection gives it (NativeMediaTemplateData's base): its constructor, and the slots the templates read (b title, c description, d icon, f rating, g call to action, h and i the two clicks). Public, as NativeTemplateCompact's public renderCompactTemplate takes it.
package androidx.appcompat.widget

import com.moloco.sdk.internal.publisher.nativead.ui.templates.CallToActionData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ImageData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.RatingData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TextData

open class TextOnlyTemplateData internal constructor(
    title: TextData, description: TextData?, icon: ImageData, rating: RatingData?,
    cta: CallToActionData, onClick: (() -> Unit)?, extra: Any?,
) {
    val b: Any? = title
    val c: Any? = description
    val d: Any? = icon
    val f: Any? = rating
    val g: Any? = cta
    val h: Any? = onClick
    val i: Any? = extra
}
