/*
 * Running it as a suspend function asks Adjust for its ad id, passing an AdIdCallback built from
 * the context and scope. setUserIdentifier takes such an id. It logs progress and ignores a null
 * or blank id. For the first non-blank id only, it sets the id as the Firebase Analytics and
 * IronSource user id, logs a "user_id" event and stores the id in Prefs.
 */
package com.google.ik_sdk.util

import adid.AdIdCallback
import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.ik_sdk.analytics.EventLogger
import com.google.ik_sdk.prefs.Prefs
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.CoroutineScope

class AdIdSetupSuspend(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            Adjust.getAdid(AdIdCallback(context, scope))
        } catch (t: Throwable) {
        }
    }

    companion object {
        fun setUserIdentifier(scope: CoroutineScope, context: Context, adId: String?) {
            try {
                // Logged before the check, so this line appears on every call, even when an id is
                // present.
                AdLogger.log("handleFunc", PrefixedMessage("AdjustConfig", AdjustIdNullMessage))
                if (adId == null || adId.isBlank()) return

                AdLogger.log("handleFunc", PrefixedMessage("AdjustConfig", AdjustIdReadyMessage))
                // compareAndSet lets only one call ever apply an id; a later call with a different
                // id logs "ready" and does nothing more.
                if (ActivityTracker.adIdSet.compareAndSet(false, true)) {
                    FirebaseAnalytics.getInstance(context).setUserId(adId)
                    IronSource.setUserId(adId)
                    // The event and the pref write are each guarded, so a failure in one doesn't
                    // skip the other.
                    try {
                        val bundle = Bundle()
                        bundle.putString("id", adId)
                        EventLogger.logEvent("user_id", bundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        Prefs.putString("user_id", adId)
                    } catch (t: Throwable) {
                    }
                    AdLogger.log("handleFunc", PrefixedMessage("AdjustConfig", AdjustIdSetMessage(adId)))
                }
            } catch (t: Throwable) {
            }
        }
    }
}
