/*
 * Defers a Kb static call that takes an InMobiAdRequestStatus: selector 0 calls Kb.b and any other
 * value calls Kb.a.
 */
package app.callbacks2;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Kb;

public final class StatusActionRunnable implements Runnable {
    public final int selector;
    public final Kb target;
    public final InMobiAdRequestStatus inMobiAdRequestStatus;

    public StatusActionRunnable(Kb target, InMobiAdRequestStatus inMobiAdRequestStatus, int selector) {
        this.selector = selector;
        this.target = target;
        this.inMobiAdRequestStatus = inMobiAdRequestStatus;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        InMobiAdRequestStatus inMobiAdRequestStatus = this.inMobiAdRequestStatus;
        Kb target = this.target;
        switch (selector) {
            case 0:
                // Both calls use the InMobiAdRequestStatus overloads. Note that 0 maps to b and
                // the default to a, so choosing a selector by letter order picks the other method.
                Kb.b(target, inMobiAdRequestStatus);
                break;
            default:
                Kb.a(target, inMobiAdRequestStatus);
                break;
        }
    }
}
