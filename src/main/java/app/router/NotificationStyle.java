/*
 * Subclasses implement three hooks: apply gets the builder wrapper, while onStop and onDestroy
 * take no arguments.
 */
package app.router;

/**
 * A notification style that is applied to a notification builder (app.notification.media's media
 * style) and hears its owner stop and go away.
 */
public abstract class NotificationStyle {
    public abstract void apply(NotificationBuilderAccessor builderAccessor);

    public abstract void onStop();

    public abstract void onDestroy();
}
