// Stand-in for Smaato's com.smaato.sdk.core.browser.BrowserModel$Callback (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.core.browser;

public interface BrowserModel$Callback {
    void onRenderProcessGone();
}
