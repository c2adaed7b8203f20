/*
 * A j_2 task whose onRun hands its stored FrameLayout to one static method, picked by action.
 */
package app.bidmachine.view;

import android.widget.FrameLayout;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.j_2;
import io.bidmachine.rendering.internal.view.f_2;

public final class AdViewFrameTask implements j_2 {
    
    public final int action;
    public final FrameLayout layout;
    
    public AdViewFrameTask(final FrameLayout layout, final int action) {
        this.action = action;
        this.layout = layout;
    }
    
    @Override
    public final void onRun() {
        final int action = this.action;
        final FrameLayout view = this.layout;
        // The layout must match the cast for its action: an AdView for 0 and an f_2 otherwise, or
        // onRun throws ClassCastException.
        switch (action) {            
            case 0:
                AdView.m((AdView)view);
                return;
            default:
                f_2.g((f_2)view);
                return;
        }
    }
}
