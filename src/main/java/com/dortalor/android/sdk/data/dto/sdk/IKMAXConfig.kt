package com.dortalor.android.sdk.data.dto.sdk

import com.google.gson.annotations.SerializedName

/**
 * One partner network that runs beside AppLovin MAX, from the SDK's mediation config: its name
 * ("aps", "bigo"), its app key, and its banner and interstitial slot ids.
 */
class IKMAXConfig(
    @SerializedName("name") val name: String? = null,
    @SerializedName("appKey") val appKey: String? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("inter") val inter: String? = null
)
