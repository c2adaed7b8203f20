// Stand-in for Smaato's class com.smaato.sdk.core.ui.ProgressView (not served): only what app/challenges2/HistoryClickKinds calls; it does nothing.
package com.smaato.sdk.core.ui;

public class ProgressView {
    public static void a(android.view.View view) {
    }
}
