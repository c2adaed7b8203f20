// Stand-in for Smaato's com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl (not served): only the members that vast use; none does any work.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenterImpl {
    public static void d(com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl a0, com.smaato.sdk.video.vast.widget.element.VastElementView a1) {
    }

    public void onError(com.smaato.sdk.video.vast.widget.element.VastElementException a0) {
    }

    public static void notifyError(VastElementPresenterImpl presenter, VastElementException error, VastElementPresenter.Listener listener) {
    }
}
