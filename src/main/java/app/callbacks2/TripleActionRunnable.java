/*
 * Defers a no-argument static call on a Kb target: selector 0 runs Kb.b, 1 runs Kb.a, and anything
 * else runs Kb.c.
 */
package app.callbacks2;

import com.inmobi.media.Kb;

public final class TripleActionRunnable implements Runnable {
    public final int selector;
    public final Kb target;

    public TripleActionRunnable(Kb target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        Kb target = this.target;
        switch (selector) {
            case 0:
                // These are the target-only overloads. The Map, status and other Kb overloads are
                // reached through other runnables in this package.
                Kb.b(target);
                break;
            case 1:
                Kb.a(target);
                break;
            default:
                Kb.c(target);
                break;
        }
    }
}
