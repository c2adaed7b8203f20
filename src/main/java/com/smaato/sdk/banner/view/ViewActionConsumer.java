/*
 * A single-value dispatcher: the constructor fixes only kind, and accept applies that kind's
 * action to its argument alone, with nothing captured. The actions cover clearing a banner and
 * controlling the browser through a FindInterDetailContinuation and its browserModel. Browser
 * control includes pausing and resuming the web view, reloading and navigating, cookie sync,
 * copying the link and opening it externally. Other kinds register DI factories on a DiRegistry,
 * forward process lifecycle callbacks, run a Runnable or track viewability. Because no state is
 * captured, one instance per kind can be shared by any number of callers.
 */
package com.smaato.sdk.banner.view;

import android.content.ClipData;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.BrowserModel$Callback;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.browser.SmaatoCookieManager;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.WebViewHelperUtil;

import browser.CollapseNoBackupLog;
import browser.FindInterDetailContinuation;

public final class ViewActionConsumer implements Consumer {
    // Selects which action accept() performs on its argument.
    public final int kind;

    public ViewActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 4 to 6 have no case of their own. Like every other unmatched value, they reach the
        // default branch and call trackLoaded.
        switch (this.kind) {
            case 0:
                ((BannerView) obj).removeAllViews();
                return;
            case 1:
                ((BrowserModel$Callback) obj).onRenderProcessGone();
                return;
            case 2:
                ((BrowserView) obj).closeBrowser();
                return;
            case 3:
                DiBrowserLayer.registerFactories((DiRegistry) obj);
                return;
            case 7:
                SmaatoSdkBrowserActivity.showProgressBar((ProgressBar) obj);
                return;
            case 8:
                SmaatoSdkBrowserActivity.hideProgressBar((ProgressBar) obj);
                return;
            case 9:
                // Kinds 9, 12, 16, 17 and 18 all act on the model's web view through
                // requireNonNull, so each one depends on a web view having already been set on the
                // model.
                Objects.requireNonNull(((FindInterDetailContinuation) obj).browserModel.webView).onResume();
                return;
            case 10:
                WebViewHelperUtil.resetAndDestroyWebViewSafely((WebView) obj);
                return;
            // Drops the presenter's browserView reference. Kind 19 checks this field and does
            // nothing once it is null.
            case 11:
                ((FindInterDetailContinuation) obj).browserView = null;
                return;
            case 12:
                Objects.requireNonNull(((FindInterDetailContinuation) obj).browserModel.webView).onPause();
                return;
            case 13:
                ((FindInterDetailContinuation) obj).browserModel.cookieManager.startSync();
                return;
            case 14:
                // A null url is logged as an internal error, but the clip is still set with
                // whatever url holds, and a debug line then records the copy.
                FindInterDetailContinuation findInterDetailContinuation = (FindInterDetailContinuation) obj;
                CollapseNoBackupLog collapseNoBackupLog = findInterDetailContinuation.browserModel;
                if (collapseNoBackupLog.url == null) {
                    collapseNoBackupLog.logger.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called", new Object[0]);
                }
                findInterDetailContinuation.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, collapseNoBackupLog.url));
                findInterDetailContinuation.logger.debug(LogDomain.BROWSER, "Link copied", new Object[0]);
                return;
            case 15:
                // Stops syncing and then forces one more sync, the reverse of kind 13's startSync.
                SmaatoCookieManager smaatoCookieManager = ((FindInterDetailContinuation) obj).browserModel.cookieManager;
                smaatoCookieManager.stopSync();
                smaatoCookieManager.forceCookieSync();
                return;
            case 16:
                Objects.requireNonNull(((FindInterDetailContinuation) obj).browserModel.webView).reload();
                return;
            case 17:
                Objects.requireNonNull(((FindInterDetailContinuation) obj).browserModel.webView).goBack();
                return;
            case 18:
                Objects.requireNonNull(((FindInterDetailContinuation) obj).browserModel.webView).goForward();
                return;
            case 19:
                FindInterDetailContinuation findInterDetailContinuation2 = (FindInterDetailContinuation) obj;
                // Acts only while a browserView is attached. It hands the current url to the link
                // handler, with null for the other two arguments, and then closes the browser. A
                // null url is logged and nothing else happens.
                if (findInterDetailContinuation2.browserView != null) {
                    CollapseNoBackupLog collapseNoBackupLog2 = findInterDetailContinuation2.browserModel;
                    if (collapseNoBackupLog2.url == null) {
                        collapseNoBackupLog2.logger.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called", new Object[0]);
                    }
                    String str = collapseNoBackupLog2.url;
                    if (str != null) {
                        findInterDetailContinuation2.linkHandler.handleUrlOnBackGround(str, null, null);
                        findInterDetailContinuation2.browserView.closeBrowser();
                        return;
                    }
                    return;
                }
                return;
            // Kinds 3, 20, 21, 26 and 27 each register one DI layer's factories on the registry
            // argument.
            case 20:
                DiDataCollectorLayer.registerFactories((DiRegistry) obj);
                return;
            case 21:
                DiDns.registerFactories((DiRegistry) obj);
                return;
            // Kinds 22 and 23 forward the stop and start process lifecycle transitions to the
            // listener argument.
            case 22:
                ((ProcessLifecycleOwner.Listener) obj).onLastActivityStopped();
                return;
            case 23:
                ((ProcessLifecycleOwner.Listener) obj).onFirstActivityStarted();
                return;
            // Kinds 24 and 25 behave the same way: each simply runs the Runnable argument.
            case 24:
                ((Runnable) obj).run();
                return;
            case 25:
                ((Runnable) obj).run();
                return;
            case 26:
                DiLocationAware.registerFactories((DiRegistry) obj);
                return;
            case 27:
                MvvmCommonInterface.registerFactories((DiRegistry) obj);
                return;
            // Kind 28 reports an impression, while the default branch reports the ad as loaded.
            case 28:
                ((ViewabilityTracker) obj).trackImpression();
                return;
            default:
                ((ViewabilityTracker) obj).trackLoaded();
                return;
        }
    }
}
