package com.google.ik_sdk.notify

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.bumptech.glide.Glide
import com.google.ik_sdk.analytics.AdTracker
import com.dortalor.android.sdk.core.fcm.BaseIkFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Main handler for FCM messages
 * 
 * Extracts notification data from the intent, processes it, and displays
 * a custom hyper notification with optional image loading via Glide.
 */
class FcmMessageHandler(
    private val intent: Intent,
    private val service: BaseIkFirebaseMessagingService
) {
    /**
     * Process the incoming FCM message
     * 
     * Steps:
     * 1. Extract notification data from bundle
     * 2. Track analytics event
     * 3. Resolve the intent to open
     * 4. Cancel existing FCM notifications
     * 5. Load notification image if present
     * 6. Display hyper notification
     * 7. Track active status
     */
    suspend fun handle(scope: CoroutineScope) {
        // A message with no extras is dropped entirely, with no tracking and no hand-off to the
        // service.
        val extras = intent.extras ?: return
        
        // Extract notification data
        val notifyData = try {
            withContext(Dispatchers.Default) {
                NotificationDataExtractor(extras).extract()
            }
        } catch (e: Throwable) {
            // Any failure while extracting (an UnsatisfiedLinkError too, when nativelib is not loaded) is treated like a blocked message: notifyData stays
            // null and the message is handed to the service below.
            null
        }
        
        // Track receive event
        runCatching {
            // Tracking runs even when notifyData is null, sending an empty notify_send_id so every
            // received message is counted.
            AdTracker.trackEvent(
                "ik_hyper_track",
                "action" to "track",
                "status" to "receive",
                "notify_send_id" to (notifyData?.get("notify_send_id") ?: "")
            )
        }
        
        // Find intent to launch app
        val imageUrl = Ref.ObjectRef<String?>().apply { element = "" }
        // resolveLaunchIntent can set imageUrl while this runs; it starts as an empty string, not null.
        val targetIntent = withContext(Dispatchers.IO) {
            resolveLaunchIntent(notifyData, service, imageUrl)
        }
        
        // Without data or a target intent, hand the message to the service
        if (targetIntent == null || notifyData == null) {
            // Add notification feature info to intent
            var sendId = notifyData?.get("notify_send_id") ?: ""
            // A failure in putExtra is swallowed so that processIntent still runs.
            runCatching {
                intent.putExtra("ik_notify_feature", extras.getString("feature", ""))
                // The send id from extracted data takes priority; the raw extras value is used
                // only when that one is blank.
                if (sendId.isBlank()) {
                    sendId = extras.getString("notify_send_id", "")
                }
                intent.putExtra("notify_send_id", sendId)
            }
            service.d(intent)
            // Launched on the caller's scope, so tracking does not delay the return.
            scope.launch { trackNotifyEventJob(notifyData) }
            return
        }
        
        // Cancel existing FCM notifications
        val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Every active notification is checked one by one, and a failure on one is caught so the
        // rest are still checked.
        notificationManager?.activeNotifications?.forEach { statusBarNotification ->
            try {
                val tag = statusBarNotification?.tag
                val id = statusBarNotification?.id
                val notification = statusBarNotification?.notification
                
                // Cancel notifications posted on the FCM channel
                if (id != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && 
                    notification?.channelId == "fcm_channel_id"
                ) {
                    try {
                        notificationManager.cancel(tag, id)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                
                // Cancel FCM notifications by tag
                if (tag != null && id != null && 
                    (tag.startsWith("FCM-Notification", ignoreCase = false) ||
                            tag.lowercase().startsWith("fcm-notification", ignoreCase = false))
                ) {
                    notificationManager.cancel(tag, id)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        // Load notification image if present
        val imageUrlValue = notifyData["ik_hp_ntf_image"]
        // A blank URL counts as no image, so no Glide request is made.
        if (imageUrlValue == null || imageUrlValue.isBlank()) {
            // No image URL, display notification immediately
            BaseIkFirebaseMessagingService.displayHyperNotification(service, notifyData, null, extras, targetIntent, imageUrl.element ?: "")
        } else {
            // Load image with Glide
            Glide.with(service)
                .asBitmap()
                .load(imageUrlValue)
                .timeout(3000)
                .into(NotificationImageTarget(service, notifyData, extras, targetIntent, imageUrl))
        }
        
        // Track active event
        runCatching {
            // Sent right after the Glide request is queued, so it can fire before the image-backed
            // notification is shown.
            AdTracker.trackEvent(
                "ik_hyper_track",
                "action" to "track",
                "status" to "active",
                "notify_send_id" to (notifyData["notify_send_id"] ?: "")
            )
        }
    }
}
