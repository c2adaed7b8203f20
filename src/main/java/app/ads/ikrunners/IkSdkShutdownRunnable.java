/*
 * Carries only a mode, no target; when run it calls m2_2.a with null for mode 0, and otherwise
 * y3_2.a with null.
 */
package app.ads.ikrunners;

import com.google.ik_sdk.ads3.m2_2;
import com.google.ik_sdk.ads3.y3_2;

import com.google.ik_sdk.callback.AdShowCallback;

public final class IkSdkShutdownRunnable implements Runnable {
    public final int mode;

    public IkSdkShutdownRunnable(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                m2_2.a(null);
                return;
            default:
                // The cast makes the compiler resolve y3_2.a against an AdShowCallback parameter
                // for the null argument.
                y3_2.a((AdShowCallback) null);
                return;
        }
    }
}
