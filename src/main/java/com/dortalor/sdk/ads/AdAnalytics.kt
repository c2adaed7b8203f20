/*
 * Sends ad events to Firebase Analytics and never lets a failure reach the caller. Both VAST
 * helpers build a bundle with action_name, action_type and ad_network, using "unknown" when the
 * network is null. They pass it to logFirebaseEvent under a fixed event name. That method drops
 * the event when the context or the name is null and swallows any exception inside runCatching.
 */
package com.dortalor.sdk.ads

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AdAnalytics {

    fun logFirebaseEvent(
        context: Context?,
        eventName: String?,
        bundle: Bundle?
    ) {
        runCatching {
            val safeFirebaseAnalytic = context?.let { FirebaseAnalytics.getInstance(context) }
            // A null event name returns from the runCatching block, so nothing is logged and no
            // error escapes.
            safeFirebaseAnalytic?.logEvent(eventName ?: return@runCatching, bundle)
        }
    }


    fun logVastAction(
        context: Context?,
        actionName: String,
        adNetwork: String?,
        actionType: String?
    ) {
        try {

            val bundle = Bundle().apply {
                putString("action_name", actionName)
                putString("ad_network", adNetwork ?: "unknown")
                putString("action_type", actionType)
            }
            logFirebaseEvent(context, "Vast", bundle)
        } catch (e: Exception) {

        }
    }


    fun logVastError(
        context: Context?,
        actionType: String,
        actionName: String,
        adNetwork: String?
    ) {
        try {

            val bundle = Bundle().apply {
                putString("action_name", actionName)
                putString("action_type", actionType)
                putString("ad_network", adNetwork ?: "unknown")

            }
            logFirebaseEvent(context, "vast_error", bundle)
        } catch (e: Exception) {

        }
    }


}
