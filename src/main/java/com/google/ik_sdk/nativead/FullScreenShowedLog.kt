package com.google.ik_sdk.nativead

/**
 * Log message: show succeeded full screen
 */
internal val FullScreenShowedLog: () -> String = {
    "showAdFullScreen_ onAdShowed"
}
