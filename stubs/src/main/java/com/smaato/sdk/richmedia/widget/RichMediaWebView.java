// Stand-in for Smaato's com.smaato.sdk.richmedia.widget.RichMediaWebView (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.richmedia.widget;

public class RichMediaWebView {
    public interface Callback {
        void handleMraidUrl(String url, boolean clicked);
    }

    public boolean clicked;
}
