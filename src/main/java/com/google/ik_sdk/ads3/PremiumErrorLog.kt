/*
 * Builds a log message from the screen name and a premium-user error note through
 * AdKeyBuilder.concat3, only when invoked.
 */
package com.google.ik_sdk.ads3

import stringutil.AdKeyBuilder

internal class PremiumErrorLog(val screen: String) : () -> String {
    override fun invoke(): String {
        return AdKeyBuilder.concat3("screen=", screen, " error user premium")
    }
}
