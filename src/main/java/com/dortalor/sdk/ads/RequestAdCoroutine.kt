/*
 * Wraps one suspending call that has the AdDisplayManager await an ad load for a given context,
 * format and explicit ad unit id.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat

internal class RequestAdCoroutine(
    private val loader: AdDisplayManager,
    private val context: Context,
    private val format: DortaLorAdFormat,
    private val adUnit: String
) {
    suspend fun run() {
        loader.awaitAdLoadWithId(context, format, adUnit)
    }
}
