// Stand-in for Smaato's com.smaato.sdk.core.webview.BaseWebViewClient (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.core.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

public class BaseWebViewClient {
    public interface WebViewClientCallback {
    }

    public static void notifyReceivedError(WebResourceError error, WebResourceRequest request, WebViewClientCallback callback) {
    }
}
