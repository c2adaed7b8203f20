/*
 * A Consumer whose action code decides how its argument is used: code 0 runs it as a Runnable, and
 * any other code calls onRenderProcessGone on it as a VastElementPresenter.
 */
package vast;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class VastPresenterCallback implements Consumer {
    
    public final int action;
    
    public VastPresenterCallback(int arg) {
        super();
        this.action = arg;
    }
    
    @Override
    public final void accept(Object action) {
        // The switch reads the field, not the parameter that is also named action.
        switch(this.action) {
            case 0:
                ((Runnable)action).run();
                return;
            default:
                ((VastElementPresenter)action).onRenderProcessGone();
                return;
        }
    }
}
