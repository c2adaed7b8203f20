/*
 * Callback for image loads: success, error, and delivery of the loaded Drawable.
 */
package app.imageload;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback {

    void onSuccess();

    void onError();

    void onLoaded(Drawable drawable);
}
