// Stand-in for Moloco's attached-view setup (not served), under the merged name and package that NativeAdComposeView gives it: only the call it makes; it sets up nothing.
package kotlin.jvm.internal;

import android.view.View;

public final class AttachedViewSetup {
    private AttachedViewSetup() {
    }

    public static void setUp(View view) {
    }
}
