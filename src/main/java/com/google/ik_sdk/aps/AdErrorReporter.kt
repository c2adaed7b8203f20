/*
 * Reports a custom event's failed load to the AdMob mediation callback, which receives only the
 * message. report skips a null callback and otherwise goes through reportLoadFailure.
 */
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

    /** reportLoadFailure for a callback that may be gone (nothing to tell then). */
    fun report(code: Int, message: String, domain: String, callback: MediationAdLoadCallback<*, *>?) {
        // A null callback means nothing is reported and nothing is thrown.
        callback?.let { reportLoadFailure(code, message, domain, it) }
    }
}
