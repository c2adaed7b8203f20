/*
 * Defers a no-argument static call on a Q7 target: selector 0 runs Q7.C, 1 runs Q7.x, and any
 * other value runs Q7.A.
 */
package app.callbacks2;

import com.inmobi.media.Q7;

public final class QActionRunnable implements Runnable {
    public final int selector;
    public final Q7 target;

    public QActionRunnable(Q7 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        Q7 target = this.target;
        switch (selector) {
            case 0:
                Q7.C(target);
                break;
            case 1:
                Q7.x(target);
                break;
            // Any selector other than 0 or 1, for example 2 or -1, reaches Q7.A.
            default:
                Q7.A(target);
                break;
        }
    }
}
