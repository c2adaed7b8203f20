/*
 * Defers a no-argument static call on a k5_2 target: selector 0 runs k5_2.x, 1 runs k5_2.z, and
 * any other value runs k5_2.y.
 */
package app.callbacks2;

import com.inmobi.media.k5_2;

public final class TripleStepRunnable implements Runnable {
    public final int selector;
    public final k5_2 target;

    public TripleStepRunnable(k5_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        k5_2 target = this.target;
        switch (selector) {
            case 0:
                k5_2.x(target);
                break;
            case 1:
                k5_2.z(target);
                break;
            // Selector 2, and any other unmatched value such as -1, reaches k5_2.y.
            default:
                k5_2.y(target);
                break;
        }
    }
}
