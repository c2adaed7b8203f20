/*
 * Defers one of four no-argument static calls on an M6 target: selector 0 runs M6.b, 1 runs M6.e,
 * 2 runs M6.d, and any other value runs M6.a.
 */
package app.callbacks2;

import com.inmobi.media.M6;

public final class QuadActionRunnable implements Runnable {
    public final int selector;
    public final M6 target;

    public QuadActionRunnable(M6 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        M6 target = this.target;
        switch (selector) {
            case 0:
                M6.b(target);
                break;
            case 1:
                M6.e(target);
                break;
            case 2:
                M6.d(target);
                break;
            // Selector 3, and every value outside 0 to 2, lands here.
            default:
                M6.a(target);
                break;
        }
    }
}
