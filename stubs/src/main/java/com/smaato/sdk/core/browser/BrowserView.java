// Stand-in for Smaato's com.smaato.sdk.core.browser.BrowserView (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.core.browser;

import android.content.Intent;

public interface BrowserView {
    void closeBrowser();

    void redirectToExternalApp(Intent intent);
}
