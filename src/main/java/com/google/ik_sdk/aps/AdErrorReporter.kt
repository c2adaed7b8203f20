package com.google.ik_sdk.aps

import com.google.android.gms.ads.mediation.MediationAdLoadCallback

/**
 * Reports a custom event's failed load to Google's mediation; written from its callers (the
 * served mediation callback takes the failure's message).
 */
object AdErrorReporter {
    fun reportLoadFailure(code: Int, message: String, domain: String, callback: MediationAdLoadCallback<*, *>) {
        callback.onFailure(message)
    }
}
