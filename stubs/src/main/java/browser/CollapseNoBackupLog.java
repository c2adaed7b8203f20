// Stand-in for Smaato's browser model (merged name) browser.CollapseNoBackupLog (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package browser;

import android.webkit.WebView;
import com.smaato.sdk.core.browser.SmaatoCookieManager;
import com.smaato.sdk.core.log.Logger;

public class CollapseNoBackupLog {
    public String url;
    public WebView webView;
    public Logger logger;
    public SmaatoCookieManager cookieManager;
}
