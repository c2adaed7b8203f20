/*
 * Holds a p5_2 target, a boolean and a String. When run, it passes all three unchanged to p5_2.a
 * if the selector is 0, or to p5_2.b for any other selector.
 */
package app.callbacks2;

import com.inmobi.media.p5_2;

public final class BooleanStringRunnable implements Runnable {
    public final int selector;
    public final p5_2 target;
    public final boolean flag;
    public final String value;

    /**
     * The String is only passed through, never read here, so a null value reaches p5_2 as is.
     */
    public BooleanStringRunnable(p5_2 target, boolean flag, String value, int selector) {
        this.selector = selector;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        p5_2 target = this.target;
        String value = this.value;
        boolean flag = this.flag;
        switch (selector) {
            case 0:
                p5_2.a(target, flag, value);
                break;
            default:
                p5_2.b(target, flag, value);
                break;
        }
    }
}
