/*
 * Each incoming message becomes an Intent and is handled on a coroutine in the service's own
 * main-thread scope. The handler may end in showHyperNotification, which creates the
 * high-importance channel on Android O and later. It then wraps the intent in an immutable pending
 * intent and builds the notification. Subclasses must implement e and may override d.
 */
package com.dortalor.android.sdk.core.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.ik_sdk.notify.FcmMessageHandler
import com.google.ik_sdk.notify.NotificationCancelTask
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's push-message service: FcmMessageHandler turns each message into the SDK's notification,
 * which opens [e], or hands the message's intent to [d].
 */
abstract class BaseIkFirebaseMessagingService : FirebaseMessagingService() {
    /** Where the notification work ends (NotificationImageTarget shows the notification on it). */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The activity that a push message opens. */
    abstract fun e(): Class<*>

    /** Handles the intent built from a push message's data payload. */
    open fun d(intent: Intent) {
    }

    /** Each message goes to the SDK's handler, which shows its notification or hands it to [d]. */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val intent = remoteMessage.toIntent()
        scope.launch { FcmMessageHandler(intent, this@BaseIkFirebaseMessagingService).handle(scope) }
    }

    /**
     * Shows the SDK's notification for a message's extracted [data] (ik_hp_ntf_title and
     * ik_hp_ntf_des), with [bitmap] as its large image; a tap opens [intent], which carries the
     * message's extras [bundle]. [activityClassName] names the activity that [intent] opens.
     */
    suspend fun showHyperNotification(
        data: Map<String, Any?>?,
        bitmap: Bitmap?,
        bundle: Bundle?,
        intent: Intent?,
        activityClassName: String
    ) {
        // Without data or a target intent, nothing is shown and the call returns at once.
        if (data == null || intent == null) return
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists is allowed, so this runs on every
        // notification. Below Android O, no channel is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // The extras are added before the pending intent is built, so the tapped activity receives
        // them.
        bundle?.let { intent.putExtras(it) }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for matching intents,
        // replacing its extras with the newest message's extras.
        val contentIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The small icon is the app's own icon from applicationInfo. The title and text are cast
        // from the data map, so a value there that is not a string throws ClassCastException.
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(data["ik_hp_ntf_title"] as String?)
            .setContentText(data["ik_hp_ntf_des"] as String?)
            .setLargeIcon(bitmap)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
        NotificationCancelTask(manager, builder).run()
    }

    companion object {
        private const val CHANNEL_ID = "ik_hyper_notification"

        /**
         * A static entry point that takes the service explicitly and forwards every argument
         * unchanged to showHyperNotification.
         */
        @JvmStatic
        suspend fun displayHyperNotification(
            service: BaseIkFirebaseMessagingService,
            data: Map<String, Any?>?,
            bitmap: Bitmap?,
            bundle: Bundle?,
            intent: Intent?,
            activityClassName: String
        ) = service.showHyperNotification(data, bitmap, bundle, intent, activityClassName)
    }
}
