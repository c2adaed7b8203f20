// Stand-in for Smaato's com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.core.mvvm.view;

public class SmaatoSdkViewDelegate {
    public VideoActivityLifecycleListener videoActivityLifecycleListener;

    public static class VideoActivityLifecycleListener {
    }

    public static void attachAdContentView(SmaatoSdkViewDelegate delegate, com.smaato.sdk.core.api.ImpressionCountingType impressionCountingType, Runnable runnable, com.smaato.sdk.core.ui.AdContentView view) {
    }

    public static void handleAdContentViewResult(SmaatoSdkViewDelegate delegate, com.smaato.sdk.core.ui.AdContentView view, Boolean result) {
    }
}
