/*
 * A Consumer that routes its argument to a VastElementPresenterImpl according to an action code
 * fixed at construction.
 */
package vast;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class VastElementCallback implements Consumer {
    
    public final int action;
    public final VastElementPresenterImpl presenter;
    
    public VastElementCallback(VastElementPresenterImpl source, int arg) {
        super();
        this.action = arg;
        this.presenter = source;
    }
    
    @Override
    public final void accept(Object arg) {
        int action = this.action;
        VastElementPresenterImpl presenter = this.presenter;
        // Action 0 expects a VastElementView and hands it to VastElementPresenterImpl.d. Any other
        // code, whether 1 or not, expects a VastElementException and calls onError. An argument of
        // the wrong type throws ClassCastException.
        switch(action) {
            case 0:
                VastElementPresenterImpl.d(presenter, (VastElementView)arg);
                return;
            case 1:
                presenter.onError((VastElementException)arg);
                return;
            default:
                presenter.onError((VastElementException)arg);
                return;
        }
    }
}
