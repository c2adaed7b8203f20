// Stand-in for Moloco's text-only native-ad template (not served): only the entry that TemplateSection calls; it draws nothing.
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.appcompat.widget.TextOnlyTemplateData
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal object TextOnlyTemplate {
    fun content(modifier: Modifier, data: TextOnlyTemplateData, composer: Composer, changed: Int, defaults: Int) {
    }
}
