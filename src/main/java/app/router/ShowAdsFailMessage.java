package app.router;

import android.app.Notification;

/**
 * Gives a notification style the platform builder of the notification being built.
 */
public final class ShowAdsFailMessage {
    public final Notification.Builder builder;

    public ShowAdsFailMessage(Notification.Builder builder) {
        this.builder = builder;
    }
}
