/*
 * Defers one of four static calls, each passed the stored listener, and picks the call by mode
 * when run: 0 calls a4_2.c, 1 calls a4_2.a and 2 calls a4_2.b.
 */
package app.ads.ikrunners;

import com.google.ik_sdk.ads3.a4_2;
import com.google.ik_sdk.ads3.g4_2;
import com.google.ik_sdk.ads3.y3_2;

public final class IkSdkActionRunnable implements Runnable {
    public final int mode;
    public final g4_2 listener;

    public IkSdkActionRunnable(g4_2 listener, int i) {
        this.mode = i;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                a4_2.c(this.listener);
                return;
            case 1:
                a4_2.a(this.listener);
                return;
            case 2:
                a4_2.b(this.listener);
                return;
            // Any mode other than 0, 1 or 2, negatives included, ends here, so mode 7 calls
            // y3_2.a.
            default:
                y3_2.a(this.listener);
                return;
        }
    }
}
