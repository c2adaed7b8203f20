/*
 * A static-only helper whose private constructor prevents instances. bundleOf returns a new Bundle
 * holding just the one key and value.
 */
package bundles;

import android.os.Bundle;

/** A bundle of one string value, as the AdMob requests' extras take it. */
public final class BundleHelper {
    private BundleHelper() {
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
