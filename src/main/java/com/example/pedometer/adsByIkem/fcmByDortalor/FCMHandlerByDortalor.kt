/*
 * Extends the base Firebase messaging service to log incoming messages and, when a handled intent
 * carries a feature extra, to store it statically and open StartingActivity.
 */
package com.example.pedometer.adsByIkem.fcmByDortalor

import android.content.Intent
import android.util.Log

import com.example.pedometer.ui.activities.StartingActivity
import com.google.firebase.messaging.RemoteMessage
import com.dortalor.android.sdk.core.fcm.BaseIkFirebaseMessagingService

class FCMHandlerByDortalor : BaseIkFirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.d("fcmExtraTag", "onMessageReceived: message: $remoteMessage")
    }

    override fun e(): Class<*> {
        return StartingActivity::class.java
    }

    /**
     * The base handling runs first; without the extra, nothing happens here beyond logging.
     */
    override fun d(intent: Intent) {
        super.d(intent)
        Log.d("fcmExtraTag", "handleIntentSdk: landed" )
        intent.getStringExtra("ik_notify_feature")?.let {
            notifyFeature = it
            Log.d("fcmExtraTag", "onMessageReceived: fcmExtra $notifyFeature")
                Intent(this, StartingActivity::class.java).apply {
                    // Needed because the launch comes from a service, not from an activity
                    // context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(this)
                }

        }

    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers; it keeps the last received value,
         * since nothing here resets it.
         */
        @JvmField
        var notifyFeature = ""

    }
}
