/*
 * Holds a callback and, when run, hands it to l3_2.b for mode 0 or to l3_2.a for any other mode.
 */
package app.ads.ikrunners;

import com.google.ik_sdk.ads3.l3_2;
import com.google.ik_sdk.ads3.q3_2;

public final class IkSdkDismissRunnable implements Runnable {
    public final int mode;
    public final q3_2 callback;

    public IkSdkDismissRunnable(q3_2 callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                l3_2.b(this.callback);
                return;
            // Mode 0 maps to b and every other mode to a, the reverse of the letter order.
            default:
                l3_2.a(this.callback);
                return;
        }
    }
}
