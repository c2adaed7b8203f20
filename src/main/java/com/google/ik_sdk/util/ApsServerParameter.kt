/*
 * Reads named fields from the JSON object in the APS custom event's server parameter, returning
 * null for any value that is missing, blank or unparsable.
 */
package com.google.ik_sdk.util

import android.os.Bundle
import org.json.JSONObject

/**
 * The APS custom event's server parameter (the "parameter" Google's mediation hands a custom
 * event, a JSON object): its price point, or null when it gives none.
 */
fun getPricePoint(serverParameter: Bundle): String? = apsParameter(serverParameter, "pricePoint")

/** The APS custom event's slot uuid from its server parameter, or null when it gives none. */
fun getSlotUUID(serverParameter: Bundle): String? = apsParameter(serverParameter, "slotUUID")

/**
 * A missing parameter becomes an empty string, which JSONObject rejects, and runCatching turns
 * that into null. For an absent field, optString gives an empty string, which takeIf also turns
 * into null.
 */
private fun apsParameter(serverParameter: Bundle, name: String): String? =
    runCatching { JSONObject(serverParameter.getString("parameter").orEmpty()).optString(name) }
        .getOrNull()?.takeIf { it.isNotBlank() }
