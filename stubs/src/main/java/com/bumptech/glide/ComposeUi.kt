// Stand-in for Moloco's native media template composable (not served), under the merged name that TemplateContent and NativeAdComposeView give it: only the entries they call; it draws nothing (the compose view it makes is empty).
package com.bumptech.glide

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.Modifier
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediaTemplateData

internal object ComposeUi {
    fun createComposeView(context: Context, content: Any): ComposeView = ComposeView(context)

    fun mediaTemplate(modifier: Modifier, data: NativeMediaTemplateData, composer: Composer, changed: Int, defaults: Int) {
    }
}
