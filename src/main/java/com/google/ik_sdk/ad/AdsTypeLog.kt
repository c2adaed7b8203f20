/*
 * Supplies, on each call, a log message pairing the screen name with the ad format.
 */
package com.google.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

internal class AdsTypeLog(private val format: IKAdFormat, private val screenName: String) :
    () -> String {
    override fun invoke(): String {
        return "screenName=$screenName adsType=$format"
    }
}
