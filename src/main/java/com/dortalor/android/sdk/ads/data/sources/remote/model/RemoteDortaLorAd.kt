/*
 * Gson fills the single nullable adunit string from a JSON object.
 */
package com.dortalor.android.sdk.ads.data.sources.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteDortaLorAd(
    @SerializedName("adunit") var adunit: String? = null,
)
