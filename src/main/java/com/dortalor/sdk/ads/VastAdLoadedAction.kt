/*
 * Records a loaded VAST ad. It logs a ready event, builds an AdPayload from the model's data with
 * defaults for missing fields, appends it to the display manager's list and tells the listener.
 */
package com.dortalor.sdk.ads

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class VastAdLoadedAction(
    private val owner: VastPlayer,
    private val vastModel: VastModel
) {
    operator fun invoke() {
        // Throws NullPointerException when the player has no state.
        val state = owner.state!!
        
        val ctx = state.context
        val network = state.vastModel.data?.network
        val s = "ready"
        AdAnalytics.logVastAction(ctx, s, network, "load")
        val originalAdUnit = NullSafeUtils.nullToString(state.vastModel.data?.adType)
        val network2 = state.vastModel.data?.network ?: "unknown"
        val adUnitFormat = state.adFormat.value
        val price = NullSafeUtils.nullToDouble(state.vastModel.data?.price)
        val timeUtc = NullSafeUtils.nullToString(state.vastModel.data?.createdAt)
        // createdAt is read as UTC. Text that does not match this pattern logs a stack trace and
        // leaves time at 0.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val time = try {
            dateFormat.parse(timeUtc)?.time ?: 0L
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
        // The payload holds the constructor's vastModel, while its fields come from
        // state.vastModel.
        val payload = AdPayload(null, originalAdUnit, vastModel, network2, adUnitFormat, price, time).apply {
            tag = state.vastModel.data?.id
        }
        // Appended without removing older ads of this format; readyAd prefers the last one.
        state.displayManager.loadedAds.add(payload)
        state.listener.onAdLoaded()
    }
}
