/*
 * Wraps a platform Notification.Builder in a final public field, where a style's apply can reach
 * it.
 */
package app.router;

import android.app.Notification;

/**
 * Gives a notification style the platform builder of the notification being built.
 */
public final class NotificationBuilderAccessor {
    public final Notification.Builder builder;

    public NotificationBuilderAccessor(Notification.Builder builder) {
        this.builder = builder;
    }
}
