/*
 * Defers one of four no-argument static calls on an i5_2 target: selector 0 runs i5_2.e, 1 runs
 * i5_2.b, 2 runs i5_2.c, and any other value runs i5_2.d.
 */
package app.callbacks2;

import com.inmobi.media.i5_2;

public final class QuadStepRunnable implements Runnable {
    public final int selector;
    public final i5_2 target;

    /**
     * The selector is not range-checked, so a value such as 7 maps to i5_2.d without error.
     */
    public QuadStepRunnable(i5_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        i5_2 target = this.target;
        switch (selector) {
            case 0:
                i5_2.e(target);
                break;
            case 1:
                i5_2.b(target);
                break;
            case 2:
                i5_2.c(target);
                break;
            default:
                i5_2.d(target);
                break;
        }
    }
}
