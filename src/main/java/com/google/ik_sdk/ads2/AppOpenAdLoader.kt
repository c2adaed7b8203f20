/*
 * Wraps one app open ad request: it keeps the context, ad unit, request and callback, and load()
 * submits them.
 */
package com.google.ik_sdk.ads2

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

class AppOpenAdLoader (
    private val context: Context,
    private val adUnitId: String,
    private val request: AdRequest,
    private val callback: AppOpenAdLoadCallback,
) {
    fun load() {
        // Each call starts a new request, and the result arrives only through the stored callback.
        AppOpenAd.load(context, adUnitId, request, callback)
    }
}
