// Stand-in for Smaato's com.smaato.sdk.core.webview.WebViewHelperUtil (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.core.webview;

import android.webkit.WebView;

public class WebViewHelperUtil {
    public static void resetAndDestroyWebViewSafely(WebView webView) {
    }
}
