/*
 * When run, passes null and the stored listener to y3_2.a if mode is 0, and to y3_2.b for any
 * other mode.
 */
package app.ads.ikrunners;

import com.google.ik_sdk.ads3.g4_2;
import com.google.ik_sdk.ads3.y3_2;

public final class IkSdkConsentRunnable implements Runnable {
    public final int mode;
    public final g4_2 listener;

    public IkSdkConsentRunnable(g4_2 listener, int i) {
        this.mode = i;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                y3_2.a(null, this.listener);
                return;
            // Any nonzero mode, such as 1 or -1, takes this branch.
            default:
                y3_2.b(null, this.listener);
                return;
        }
    }
}
