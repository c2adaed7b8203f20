/*
 * Image asset that carries only a URI: getDrawable always returns null and getScale always returns
 * 1.
 */
package vungle.bridge;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeImageAsset extends NativeAd.Image {

    public final Uri uri;

    public NativeImageAsset(final Uri uri) {
        this.uri = uri;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public double getScale() {
        return 1;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
