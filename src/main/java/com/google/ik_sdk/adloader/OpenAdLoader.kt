/*
 * Loads an open ad for one ad unit, passing the application context rather than the given one and
 * sending results to the supplied listener.
 */
package com.google.ik_sdk.adloader

import android.content.Context
import com.dortalor.android.sdk.ads.model.open.DortaLorOpenAd

class OpenAdLoader (
    private val context: Context,
    private val adUnitId: String,
    private val loadCallback: AdLoadListener2,
) {
    suspend fun load() {
        DortaLorOpenAd().load(context.applicationContext, adUnitId, loadCallback)
    }
}
