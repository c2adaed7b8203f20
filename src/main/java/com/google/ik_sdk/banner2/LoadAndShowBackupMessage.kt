/*
 * Supplies a fixed log line, built only when the logger invokes it.
 */
package com.google.ik_sdk.banner2


internal object LoadAndShowBackupMessage: Function0<String> {
    override fun invoke(): String {
        return "showAdsCollapse_ loadAndShowBackupAd"
    }
}
