/*
 * Turns a successful web ad load into an AdPayload, adds it to the AdDisplayManager's loadedAds,
 * and then notifies loadCallback. A failure is stored as lastError first. The payload combines the
 * response's ad type, trackers and id with the view's network name and revenue, the format value,
 * and the creation time as UTC epoch milliseconds. Display events are ignored here.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class AdLoadListener2(
    val result: AdDisplayManager,
    val adView: AdWebView,
    val response: DortaLorAdResponse,
    val format: DortaLorAdFormat,
    val loadCallback: AdLoadCallback
) : DortaLorAdListener {

    override fun onAdLoaded() {
        val data = response.data
        val adType: String = NullSafeUtils.nullToString(if (data != null) data.adType else null)
        val networkName: String = adView.networkName
        val formatValue = format.value
        val revenue = adView.revenue
        val createdAt =
            NullSafeUtils.nullToString(response.data?.createdAt)
        // The pattern accepts only whole seconds with a literal trailing Z. The zone is set to UTC
        // because a quoted Z is not read as a zone and the device zone would be used otherwise.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
        // If createdAt does not parse, time stays 0 and the ad is still added.
        var time = 0L
        try {
            val date = simpleDateFormat.parse(createdAt)
            if (date != null) {
                time = date.getTime()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val adPayload = AdPayload(
            adView,
            adType,
            null,
            networkName,
            formatValue,
            revenue,
            time,
            response.data?.impressiontracker,
            response.data?.clicktracker
        )
        adPayload.tag = response.data?.id
        result.loadedAds.add(adPayload)
        loadCallback.onAdLoaded()
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        // The error is recorded before loadCallback hears the failure.
        result.lastError = error
        loadCallback.onAdFailedToLoad(error)
    }

    override fun onAdImpression(adId: String) {
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
    }

    override fun onAdOpened() {
    }
}
