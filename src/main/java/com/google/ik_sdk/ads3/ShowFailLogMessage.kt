package com.google.ik_sdk.ads3

import stringutil.AdKeyBuilder

/**
 * Builds the log text only when invoked, e.g. "screen=home onAdShowFail".
 */
class ShowFailLogMessage(private val screen: String) : () -> String {
    override fun invoke(): String {
        return AdKeyBuilder.concat3("screen=", screen, " onAdShowFail")
    }
}
