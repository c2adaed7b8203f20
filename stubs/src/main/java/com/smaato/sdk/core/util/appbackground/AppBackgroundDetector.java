// Stand-in for Smaato's com.smaato.sdk.core.util.appbackground.AppBackgroundDetector (not served): only the members that app/background, smaato/di use; none does any work.
package com.smaato.sdk.core.util.appbackground;

public class AppBackgroundDetector {
    public AppBackgroundDetector(Object a0) {
    }

    public interface Listener {
        void onAppEnteredInBackground();

        void onAppEnteredInForeground();
    }
}
