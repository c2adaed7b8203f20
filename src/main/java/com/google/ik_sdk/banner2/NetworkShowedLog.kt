/*
 * Returns the fixed success text, double space included, that BannerAdCallback logs when a network
 * show succeeds.
 */
package com.google.ik_sdk.banner2

internal object NetworkShowedLog : () -> String {
    override fun invoke(): String {
        return "showAdNetwork_  onAdShowed"
    }
}
