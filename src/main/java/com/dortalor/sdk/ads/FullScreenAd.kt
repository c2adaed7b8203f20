/*
 * Bundles one loaded full-screen ad, either a web view or a VAST model, with its network, format,
 * revenue, load time and tracker URLs; AdPayload is another name for it. As a data class, its
 * equality and copy use only the constructor values. The mutable callback and tag are left out of
 * both, so a copy starts with them null.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback

data class FullScreenAd(
    val webAdView: AdWebView?,
    val adType: String,

    val vastModel: VastModel?,
    val networkName: String,
    val adFormat: String,
    val adRevenue: Double,
    val timeLoaded: Long,

    val impressionTrackers: ArrayList<String>? = arrayListOf(),
    val clickTrackers: ArrayList<String>? = arrayListOf()

) {
    var fullScreenCallback: DortaLorAdFullScreenCallback? = null
    var tag: String? = null

    override fun toString(): String {
        return "DortaLorFullScreenAd(" +
                "dortaLorWebAdView=$webAdView, " +
                "adType=$adType, " +
                "vastModel=$vastModel, " +
                "networkName=$networkName, " +
                "adFormat=$adFormat, " +
                "adRevenue=$adRevenue, " +
                "timeLoaded=$timeLoaded, " +
                "impressionTracker=$impressionTrackers, " +
                "clickTracker=$clickTrackers" +
                ")"
    }

}

/** The loaded ad as the manager and the load listeners name it. */
typealias AdPayload = FullScreenAd
