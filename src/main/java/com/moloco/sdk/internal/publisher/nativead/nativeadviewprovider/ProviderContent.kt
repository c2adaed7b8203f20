/*
 * Composable entry that draws the given native-ad content, either directly at full size or wrapped
 * in the theme.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bumptech.glide.ThemeSupport
import composables.ComposableLambdas

private class ProviderContent(
    val kind: Int,
    val content: (Modifier, Composer, Int) -> Unit
): (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Kind 0 draws the content itself; any other kind wraps kind 0 in the theme.
        when(kind) {
            // The theme branch reaches this same call through the nested kind-0 instance, so both
            // kinds draw the content filling the available size.
            0 ->  content(Modifier.fillMaxSize(), p1, 6)
            else -> ThemeSupport.theme(
                null,
                null,
                null,
                ComposableLambdas.remembered(p1, -1783088154, ProviderContent(0, content)),
                p1,
                3072,
                7
            )
        }
    }
}
