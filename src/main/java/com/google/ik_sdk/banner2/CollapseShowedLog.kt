/*
 * A function object returning the fixed log line for a successful collapse banner show.
 */
package com.google.ik_sdk.banner2

internal object CollapseShowedLog : () -> String {
    override fun invoke(): String {
        return "showAdsCollapse_ onAdShowed"
    }
}
