/*
 * Defers one of three calls for a w0_2 target, spread over two classes. Selectors 0 and 1 pass the
 * target to p0_2.a and p0_2.b; any other value passes it to w0_2.d on the target's own class.
 */
package app.callbacks2;

public final class WrapperActionRunnable implements Runnable {
    public final int selector;
    public final com.inmobi.media.w0_2 target;

    public WrapperActionRunnable(com.inmobi.media.w0_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        com.inmobi.media.w0_2 target = this.target;
        switch (selector) {
            case 0:
                com.inmobi.media.p0_2.a(target);
                break;
            case 1:
                com.inmobi.media.p0_2.b(target);
                break;
            default:
                // Unlike the other two cases, this calls a static method of w0_2 itself rather
                // than one of p0_2.
                com.inmobi.media.w0_2.d(target);
                break;
        }
    }
}
