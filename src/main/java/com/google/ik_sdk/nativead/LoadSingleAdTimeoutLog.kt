package com.google.ik_sdk.nativead

/**
 * Log message: Backup Load Timeout
 */
internal val LoadSingleAdTimeoutLog: () -> String = {
    "loadAndShowBackupAd_ loadSingleAdTimeout"
}
