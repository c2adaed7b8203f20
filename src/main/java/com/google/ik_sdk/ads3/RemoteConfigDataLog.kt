/*
 * Reports in a log line whether RemoteConfigHelper.dataMap holds any entries, read when invoked.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils

object RemoteConfigDataLog : Function0<String> {
    override fun invoke(): String = buildString {
        append("remoteConfigData=")
        append(AdsUtils.fillStatus(!RemoteConfigHelper.dataMap.isEmpty()))
    }
}
