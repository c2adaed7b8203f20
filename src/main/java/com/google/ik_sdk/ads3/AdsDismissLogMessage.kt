/*
 * Builds a deferred log message reporting an ads-dismiss event for the given screen.
 */
package com.google.ik_sdk.ads3

import stringutil.AdKeyBuilder

class AdsDismissLogMessage(private val screen: String) : () -> String {
    override fun invoke(): String {
        return AdKeyBuilder.concat3("screen=", screen, " onAdsDismiss")
    }
}
