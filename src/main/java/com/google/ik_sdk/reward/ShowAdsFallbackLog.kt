package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

/**
 * Same "showAds:" prefix as ShowAdsLog; the inner block runs only on invoke.
 */
class ShowAdsFallbackLog(private val block: () -> String) : Function0<String> {
    private val tag = "showAds"

    override fun invoke(): String {
        return "$tag:${block.invoke()}"
    }
}
