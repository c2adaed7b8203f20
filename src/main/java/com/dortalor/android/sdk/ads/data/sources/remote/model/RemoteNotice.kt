/*
 * Gson reads a notice's adsId and stores its JSON "format" key in typeAds; both stay null when
 * absent.
 */
package com.dortalor.android.sdk.ads.data.sources.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteNotice(
    @SerializedName("adsId") var adsId: String? = null,
    @SerializedName("format") var typeAds: String? = null
)
