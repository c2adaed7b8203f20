/*
 * Builds a log line that reports, through AdsUtils.fillStatus, whether the other-config string is
 * non-empty.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils

internal class ConfigDataLogger(val configData: String) : () -> String {
    override fun invoke(): String {
        return "getDefaultXml_ otherConfigData=" + AdsUtils.fillStatus(configData.length > 0)
    }
}
