/*
 * Gson model for a single ad item; SerializedName maps format to adFormat and typeAds to adType.
 * Because every parameter has a default, Gson can use the no-arg constructor, so keys missing from
 * the JSON keep their defaults, but an explicit JSON null still nulls the tracker lists.
 */
package com.dortalor.android.sdk.ads.data.sources.remote.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("network")
    var network: String? = null,
    @SerializedName("format")
    var adFormat: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("price")
    var price: Double? = null,
    @SerializedName("typeAds")
    var adType: String? = null,
    @SerializedName("impressiontracker")
    var impressiontracker: ArrayList<String> = arrayListOf(),
    @SerializedName("clicktracker")
    var clicktracker: ArrayList<String> = arrayListOf(),
    @SerializedName("lurl")
    var lurl: String?= null,
    @SerializedName("createdAt")
    var createdAt: String? = null
)
