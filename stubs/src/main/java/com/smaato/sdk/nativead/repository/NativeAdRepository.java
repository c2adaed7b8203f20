// Stand-in for Smaato's SDK (not served by any registry): the native-ad repository's image step that
// app.nativead.BiConsumerAdapter calls; no image is ever loaded.
package com.smaato.sdk.nativead.repository;

import android.net.Uri;
import android.widget.ImageView;

public class NativeAdRepository {
    public static void t(NativeAdRepository repository, Uri uri, ImageView view) {
    }
}
