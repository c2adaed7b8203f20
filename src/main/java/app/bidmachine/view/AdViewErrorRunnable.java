/*
 * A Runnable that delivers a stored Error to one of two static AdView methods, chosen by the
 * action code fixed at construction.
 */
package app.bidmachine.view;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.model.Error;

public final class AdViewErrorRunnable implements Runnable {
    
    public final int action;
    public final AdView view;
    public final Error error;
    
    public AdViewErrorRunnable(final AdView view, final Error error, final int action) {
        this.action = action;
        this.view = view;
        this.error = error;
    }
    
    @Override
    public final void run() {
        final int action = this.action;
        final Error error = this.error;
        final AdView view = this.view;
        // Action 0 calls AdView.q, and every other value, including negatives, calls AdView.u, so
        // the view and error reach exactly one method.
        switch (action) {            
            case 0:
                AdView.q(view, error);
                return;
            default:
                AdView.u(view, error);
        }
    }
}
