/*
 * Wraps a single suspending call that makes the AdDisplayManager await an ad load for the given
 * context and format.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat

internal class LoadAdCoroutine(
    private val context: Context,
    private val format: DortaLorAdFormat,
    private val loader: AdDisplayManager
) {
    suspend fun run() {
        loader.awaitAdLoad(context, format)
    }
}
