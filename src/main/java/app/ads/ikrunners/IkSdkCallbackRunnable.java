/*
 * Wraps a stored callback in a Runnable that, when run, hands it to one of two static o2_2 methods
 * chosen by mode.
 */
package app.ads.ikrunners;

import com.google.ik_sdk.ads3.o2_2;
import com.google.ik_sdk.ads3.t2_2;

public final class IkSdkCallbackRunnable implements Runnable {
    public final int mode;
    public final t2_2 callback;

    public IkSdkCallbackRunnable(t2_2 callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                o2_2.a(this.callback);
                return;
            // Every mode except 0 reaches o2_2.b, so modes 1 and 5 behave the same.
            default:
                o2_2.b(this.callback);
                return;
        }
    }
}
