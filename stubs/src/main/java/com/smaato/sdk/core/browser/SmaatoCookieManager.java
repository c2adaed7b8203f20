// Stand-in for Smaato's com.smaato.sdk.core.browser.SmaatoCookieManager (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.core.browser;

public class SmaatoCookieManager {
    public void startSync() {
    }

    public void stopSync() {
    }

    public void forceCookieSync() {
    }
}
