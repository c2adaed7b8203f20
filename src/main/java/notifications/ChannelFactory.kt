/*
 * Only builds the two channels, without registering them: a caller must pass each to
 * NotificationManager.createNotificationChannel. The ids must stay fixed, since the system keys
 * channels by id.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The app's notification channels: the step service's ongoing one and the reminders'.
 */
object ChannelFactory {
    @JvmStatic
    fun createServiceChannel(): NotificationChannel =
        NotificationChannel("service_channel_id", "Step tracking", NotificationManager.IMPORTANCE_LOW)

    @JvmStatic
    fun buildReminderChannel(): NotificationChannel =
        NotificationChannel("reminder_channel_id", "Reminders", NotificationManager.IMPORTANCE_DEFAULT)
}
