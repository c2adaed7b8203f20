/*
 * Gson fills the "message" and "data" strings from a JSON object; a missing key leaves null.
 */
package com.dortalor.android.sdk.ads.data.sources.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteBaseUrlResponse(
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: String? = null
)
