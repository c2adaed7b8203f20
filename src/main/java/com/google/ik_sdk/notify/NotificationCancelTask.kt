package com.google.ik_sdk.notify

import android.app.NotificationManager
import androidx.core.app.NotificationCompat

/**
 * Posts the notification built by [provider] under the fixed id 899896
 */
class NotificationCancelTask(
    private val manager: NotificationManager,
    private val provider: NotificationCompat.Builder
) {
    /**
     * Because the id is fixed, each call replaces the notification posted by the previous one.
     */
    fun run() {
        manager.notify(899896, provider.build())
    }
}
