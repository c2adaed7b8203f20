package com.dortalor.android.sdk.core.fcm

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The SDK's push-message service: each message's data payload is handed to [d] as the extras of an
 * intent aimed at [e], the activity the app opens from a push.
 */
abstract class BaseIkFirebaseMessagingService : FirebaseMessagingService() {
    /** The activity that a push message opens. */
    abstract fun e(): Class<*>

    /** Handles the intent built from a push message's data payload. */
    open fun d(intent: Intent) {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val intent = Intent(this, e())
        for ((key, value) in remoteMessage.data) {
            intent.putExtra(key, value)
        }
        d(intent)
    }
}
