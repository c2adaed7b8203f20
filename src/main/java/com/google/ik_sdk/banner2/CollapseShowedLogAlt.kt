/*
 * Returns the same collapse-show success text as CollapseShowedLog, as a separate function object.
 */
package com.google.ik_sdk.banner2

internal object CollapseShowedLogAlt : () -> String {
    override fun invoke(): String = "showAdsCollapse_ onAdShowed"
}
