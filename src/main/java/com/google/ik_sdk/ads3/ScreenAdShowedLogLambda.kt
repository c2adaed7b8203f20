package com.google.ik_sdk.ads3


/**
 * Supplies the message the app-open wrapper logs when an ad is shown.
 */
internal class ScreenAdShowedLogLambda(private val screenName: String) : Function0<String> {
    override fun invoke(): String = "screen=$screenName onAdsShowed"
}
