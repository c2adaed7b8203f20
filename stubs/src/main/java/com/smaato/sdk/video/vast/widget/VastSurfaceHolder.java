// Stand-in for Smaato's com.smaato.sdk.video.vast.widget.VastSurfaceHolder (not served): only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.video.vast.widget;

public class VastSurfaceHolder {
    public static class OnSurfaceChangedListener {
        public void onSurfaceChanged(android.view.Surface a0, int a1, int a2) {
        }
    }
}
