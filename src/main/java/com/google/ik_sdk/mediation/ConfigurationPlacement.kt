package com.google.ik_sdk.mediation

import com.google.android.gms.ads.mediation.MediationAdConfiguration

/**
 * The FairBid id that AdMob's mediation group gives the custom event (its server parameter), or
 * null when it gives none; written from its callers, the custom event's loads. "parameter" is the
 * key under which Google's mediation hands a custom event its server parameter.
 */
fun MediationAdConfiguration.stateForConfiguration(): String? =
    serverParameters.getString("parameter")?.takeIf { it.isNotBlank() }
