package com.google.ik_sdk.banner2

/**
 * Supplies the fixed log message for a backup single-ad load timeout.
 */
internal object LogLoadTimeout : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ loadSingleAdTimeout"
}
