// Stand-in for Smaato's SDK (not served by any registry): the rich-media view's callback that
// app.nativead.BiConsumerAdapter tells of an ad violation.
package com.smaato.sdk.richmedia.widget;

public class RichMediaAdContentView extends android.view.View {
    public RichMediaAdContentView(android.content.Context context) {
        super(context);
    }

    public interface Callback {
        void onAdViolation(String violationType, String message);

        void onUseCustomClose(boolean useCustomClose);
    }

    public static void applyResize(RichMediaAdContentView view, RichMediaWebView webView, com.smaato.sdk.richmedia.mraid.presenter.ResizeParams params) {
    }
}
