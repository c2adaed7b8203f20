// Stand-in for Smaato's com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler (not served): only the members that app/background use; none does any work.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    public android.os.Handler handler;

    public void pauseAction() {
    }

    public void unpauseAction() {
    }
}
