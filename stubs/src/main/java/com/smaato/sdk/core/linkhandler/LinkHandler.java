// Stand-in for Smaato's com.smaato.sdk.core.linkhandler.LinkHandler (not served): only the members that app/vast/callbacks use; none does any work. It opens no link and calls neither callback.
package com.smaato.sdk.core.linkhandler;

public class LinkHandler {
    public void handleUrlOnBackGround(String url, Runnable onSuccess, Runnable onFailure) {
    }
}
