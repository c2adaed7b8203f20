// Stand-in for Moloco's tracked native media template, under the merged name that NativeAdContent gives it (not served): only what nativeadviewprovider/NativeAdContent names; it draws, maps and tracks nothing.
package com.moloco.sdk.internal.publisher

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.moloco.sdk.acm.db.ViewVisibilityTracker
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediaTemplateData

internal object NativeTemplates {
    fun trackedMediaTemplate(modifier: Modifier, data: NativeMediaTemplateData, tracker: ViewVisibilityTracker, composer: Composer, changed: Int, defaults: Int) {
    }
}
