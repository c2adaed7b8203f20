/*
 * A Runnable that calls one of seven static AdView methods on the stored view, selected by an
 * action code.
 */
package app.bidmachine.view;

import io.bidmachine.rendering.ad.view.AdView;

public final class AdViewRunnable implements Runnable {
    
    public final int action;
    public final AdView view;
    
    public AdViewRunnable(final AdView view, final int action) {
        this.action = action;
        this.view = view;
    }
    
    @Override
    public final void run() {
        final int action = this.action;
        final AdView view = this.view;
        // Codes 0 to 5 map to l, o, n, p, s and r in that order, and any other code falls through
        // to k, so 3 runs AdView.p and 9 runs AdView.k.
        switch (action) {            
            case 0:
                AdView.l(view);
                return;
            case 1:
                AdView.o(view);
                return;
            case 2:
                AdView.n(view);
                return;
            case 3:
                AdView.p(view);
                return;
            case 4:
                AdView.s(view);
                return;
            case 5:
                AdView.r(view);
                return;
            default:
                AdView.k(view);
        }
    }
}
