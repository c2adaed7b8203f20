/*
 * Defers a no-argument static call on a J5 target: selector 0 runs J5.a and every other value runs
 * J5.b.
 */
package app.callbacks2;

import com.inmobi.media.J5;

public final class DualActionRunnable implements Runnable {
    public final int selector;
    public final J5 target;

    /**
     * The target is stored as given, and a null one is passed on to J5 unchecked.
     */
    public DualActionRunnable(J5 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        J5 target = this.target;
        switch (selector) {
            case 0:
                J5.a(target);
                break;
            default:
                J5.b(target);
                break;
        }
    }
}
