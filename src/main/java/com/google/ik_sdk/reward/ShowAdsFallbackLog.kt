/*
 * Prefixes the wrapped message with "showAds:", e.g. "showAds:start run".
 */
package com.google.ik_sdk.reward


class ShowAdsFallbackLog(private val block: () -> String) : () -> String {
    private val tag = "showAds"

    override fun invoke(): String {
        return "$tag:${block.invoke()}"
    }
}
