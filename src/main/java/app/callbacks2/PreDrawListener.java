/*
 * Forwards view-tree pre-draw callbacks to S2.a for selector 0, or to the static a of
 * com.vungle.ads.internal.w0_2 otherwise, casting the stored target to match.
 */
package app.callbacks2;

import android.view.ViewTreeObserver;

import com.inmobi.media.S2;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int selector;
    public final Object target;

    public PreDrawListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return S2.a((S2) target);
            default:
                return com.vungle.ads.internal.w0_2.a((com.vungle.ads.internal.w0_2) target);
        }
    }
}
