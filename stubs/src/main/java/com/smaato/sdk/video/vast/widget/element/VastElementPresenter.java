// Stand-in for Smaato's com.smaato.sdk.video.vast.widget.element.VastElementPresenter (not served): only the members that vast use; none does any work.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenter {
    public interface Listener {
        void onVastElementRendered();

        void onRenderProcessGone();
    }

    public void onRenderProcessGone() {
    }

    public void onConfigurationChanged() {
    }

    public void onContentLoaded() {
    }

    public void detachView() {
    }

    public void onContentStartedToLoad() {
    }
}
