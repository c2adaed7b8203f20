package com.google.ik_sdk.ads3

import stringutil.AdKeyBuilder

/**
 * Log text such as "screen=home onAdShowed".
 */
class ShowedLogMessage(private val screen: String) : () -> String {
    override fun invoke(): String {
        return AdKeyBuilder.concat3("screen=", screen, " onAdShowed")
    }
}
