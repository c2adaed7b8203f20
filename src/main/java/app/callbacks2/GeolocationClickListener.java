/*
 * Ties a WebView geolocation permission callback and its origin to a dialog button click. It
 * forwards the callback, origin, dialog and button id to R9.a when the selector is 0, and to R9.b
 * otherwise.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.R9;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    /**
     * The callback and origin are captured at construction, so a click always forwards the pair
     * given here, however long the dialog stays open.
     */
    public GeolocationClickListener(GeolocationPermissions.Callback callback, String origin, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int selector = this.selector;
        String origin = this.origin;
        GeolocationPermissions.Callback callback = this.callback;
        switch (selector) {
            case 0:
                R9.a(callback, origin, dialogInterface, which);
                break;
            default:
                R9.b(callback, origin, dialogInterface, which);
                break;
        }
    }
}
