/*
 * Supplies the fixed line that InlineBannerShowListener logs when a network ad is shown.
 */
package com.google.ik_sdk.banner2

object ShowAdNetworkShownLogMessage : () -> String {
    override fun invoke(): String = "showAdNetwork_ onAdShowed"
}
