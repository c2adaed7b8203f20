/*
 * Builds a main-looper Handler; AdConfig2 uses it as a lazy initializer.
 */
package com.google.ik_sdk.util

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
    override operator fun invoke(): Handler = Handler(Looper.getMainLooper())
}
