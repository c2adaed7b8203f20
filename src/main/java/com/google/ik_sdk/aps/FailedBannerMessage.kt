/*
 * Supplies a fixed banner-fetch failure text through the function type's invoke.
 */
package com.google.ik_sdk.aps

class FailedBannerMessage : () -> String {
    private val message = "Failed to fetch the banner ad."
    override fun invoke() = message
}
