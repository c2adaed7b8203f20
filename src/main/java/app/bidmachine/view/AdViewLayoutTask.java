/*
 * A j_2 task that pairs an AdView with a content view and, in onRun, passes both to one static
 * AdView method picked by action.
 */
package app.bidmachine.view;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.j_2;
import io.bidmachine.rendering.internal.view.f_2;

public final class AdViewLayoutTask implements j_2 {
    public final int action;
    public final AdView view;
    public final f_2 contentView;
    
    public AdViewLayoutTask(final AdView view, final f_2 contentView, final int action) {
        this.action = action;
        this.view = view;
        this.contentView = contentView;
    }
    
    @Override
    public final void onRun() {
        final int action = this.action;
        final f_2 contentView = this.contentView;
        final AdView view = this.view;
        // Action 0 goes to AdView.t, and any other value, such as 1 or -1, goes to AdView.v.
        switch (action) {            
            case 0:
                AdView.t(view, contentView);
                return;
            default:
                AdView.v(view, contentView);
        }
    }
}
