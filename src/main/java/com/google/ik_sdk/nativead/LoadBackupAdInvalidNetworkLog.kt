package com.google.ik_sdk.nativead

/**
 * Log message: load backup invalid network
 */
internal val LoadBackupAdInvalidNetworkLog: () -> String =
    { "loadAndShowBackupAd_ onAdShowFail_ network invalid" }
