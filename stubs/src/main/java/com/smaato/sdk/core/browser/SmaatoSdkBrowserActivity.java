// Stand-in for Smaato's com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.core.browser;

public class SmaatoSdkBrowserActivity {
    public static void b(com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity a0, browserevents.BrowserEvent a1) {
    }

    public static void showProgressBar(android.widget.ProgressBar progressBar) {
    }

    public static void hideProgressBar(android.widget.ProgressBar progressBar) {
    }
}
