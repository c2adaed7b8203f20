/*
 * Wraps AppOpenAd.load, so that one call starts a load with a fixed context, unit id, request and
 * AdLoader callback.
 */
package com.google.ik_sdk.ads4

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoader(
    private val context: Context,
    private val adUnitId: String,
    private val adRequest: AdRequest,
    private val callback: AdLoader,
) {
    fun load() {
        AppOpenAd.load(context, adUnitId, adRequest, callback)
    }
}
