/*
 * Each invocation returns a new Handler tied to the main Looper.
 */
package com.google.ik_sdk.loader

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
