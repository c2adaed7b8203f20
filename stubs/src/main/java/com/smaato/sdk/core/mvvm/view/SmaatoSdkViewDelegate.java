// Stand-in for Smaato's com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.core.mvvm.view;

public class SmaatoSdkViewDelegate {
    public VideoActivityLifecycleListener videoActivityLifecycleListener;

    public static class VideoActivityLifecycleListener {
    }
}
