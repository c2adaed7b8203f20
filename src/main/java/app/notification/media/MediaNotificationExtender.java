/*
 * Notification style that, in apply, builds a platform MediaStyle with the optional compact action
 * indices and session token and sets it on the accessor's builder; onStop and onDestroy do
 * nothing.
 */
package app.notification.media;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

import app.router.NotificationBuilderAccessor;
import app.router.NotificationStyle;

public final class MediaNotificationExtender extends NotificationStyle {

    public int[] compactActions = null;
    public MediaSessionCompat.Token sessionToken;

    @Override
    public void apply(NotificationBuilderAccessor builderAccessor) {
        Notification.MediaStyle style = MediaStyleHelper.createMediaStyle();
        style = MediaStyleHelper.buildStyle(style, compactActions, sessionToken);
        MediaStyleHelper.setStyle(builderAccessor.builder, style);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
