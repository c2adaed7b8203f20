/*
 * Shares a one-element class array naming Bundle and a static, initially empty ArrayMap.
 */
package app.view.state;

import android.os.Bundle;

import androidx.collection.ArrayMap;

public abstract class BundleSupport {
    public static final Class[] bundleClasses = new Class[]{Bundle.class};
    public static final ArrayMap defaultCache = new ArrayMap();
}
