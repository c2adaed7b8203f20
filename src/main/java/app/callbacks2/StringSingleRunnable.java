/*
 * Defers a static call on p5_2 with one String: selector 0 calls p5_2.b, 1 calls p5_2.a, and
 * anything else calls p5_2.c.
 */
package app.callbacks2;

import com.inmobi.media.p5_2;

public final class StringSingleRunnable implements Runnable {
    public final int selector;
    public final p5_2 target;
    public final String value;

    /**
     * The String is passed on as is, null included. Each selector reaches the String overload of
     * its method, not the target-only overload used by SimpleActionRunnable.
     */
    public StringSingleRunnable(p5_2 target, String value, int selector) {
        this.selector = selector;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        String value = this.value;
        p5_2 target = this.target;
        switch (selector) {
            case 0:
                p5_2.b(target, value);
                break;
            case 1:
                p5_2.a(target, value);
                break;
            default:
                p5_2.c(target, value);
                break;
        }
    }
}
