/*
 * Defers one of five static calls on p5_2 that take two Strings. Selectors 0 to 4 map to p5_2.d,
 * b, c, a and e in that order, and any value outside 0 to 3 also reaches e.
 */
package app.callbacks2;

import com.inmobi.media.p5_2;

public final class StringActionRunnable implements Runnable {
    public final int selector;
    public final p5_2 target;
    public final String first;
    public final String second;

    /**
     * first and second keep their order in every call, so swapping them here swaps the two String
     * arguments that the p5_2 method receives.
     */
    public StringActionRunnable(p5_2 target, String first, String second, int selector) {
        this.selector = selector;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        p5_2 target = this.target;
        String second = this.second;
        String first = this.first;
        switch (selector) {
            case 0:
                p5_2.d(target, first, second);
                break;
            case 1:
                p5_2.b(target, first, second);
                break;
            case 2:
                p5_2.c(target, first, second);
                break;
            case 3:
                p5_2.a(target, first, second);
                break;
            // Selector 4, and any value other than 0 to 3, ends here.
            default:
                p5_2.e(target, first, second);
                break;
        }
    }
}
