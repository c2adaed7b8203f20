/*
 * Defers a no-argument static call on a p5_2 target: selector 0 runs p5_2.a, 1 runs p5_2.c, and
 * anything else runs p5_2.b.
 */
package app.callbacks2;

import com.inmobi.media.p5_2;

public final class SimpleActionRunnable implements Runnable {
    public final int selector;
    public final p5_2 target;

    public SimpleActionRunnable(p5_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        p5_2 target = this.target;
        switch (selector) {
            case 0:
                p5_2.a(target);
                break;
            case 1:
                p5_2.c(target);
                break;
            // These are the target-only overloads of p5_2. The other p5_2 runnables in this
            // package reach the String and boolean overloads that share these names.
            default:
                p5_2.b(target);
                break;
        }
    }
}
