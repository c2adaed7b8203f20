// Stand-in for Smaato's browser presenter (merged name) browser.FindInterDetailContinuation (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package browser;

import android.content.ClipboardManager;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;

public class FindInterDetailContinuation {
    public Logger logger;
    public CollapseNoBackupLog browserModel;
    public BrowserView browserView;
    public ClipboardManager clipboardManager;
    public LinkHandler linkHandler;
}
