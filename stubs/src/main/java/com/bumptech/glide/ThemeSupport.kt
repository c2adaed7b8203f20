// Stand-in for Moloco's native-ad theme in its compiled form (not served), under the merged name that ProviderContent gives it: only the entry it calls; it draws nothing.
package com.bumptech.glide

import androidx.compose.runtime.Composer

object ThemeSupport {
    fun theme(colors: Any?, typography: Any?, shapes: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) {
    }
}
