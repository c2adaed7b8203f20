/*
 * Supplies a fixed log line for a single backup load that timed out.
 */
package com.google.ik_sdk.banner2

object LoadSingleAdTimeoutLogMessage : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ loadSingleAdTimeout"
}
