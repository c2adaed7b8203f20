/*
 * Packs a numbered action and two captured values into one Consumer, so a single class serves as
 * the callback for banner, browser, interstitial, rewarded, MRAID and VAST code. The constructor
 * fixes kind, obj1 and obj2. Each accept call then switches on kind and combines the two captured
 * values with the argument it receives, mostly by calling a static helper on another class with
 * all three. The captured values are final, so one instance can be invoked repeatedly with
 * different arguments. DelegateActionConsumer builds kinds 15 and 16 of this class to finish its
 * MRAID resize and expand work.
 */
package com.smaato.sdk.banner.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.iab.omid.library.smaato.adsession.media.MediaEvents;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.VideoProps;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.FindWidgetDetailByFormatContinuation;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import browser.CoroutineLauncher;
import browser.CollapseNoBackupLog;
import browser.FindInterDetailContinuation;
import mraid.InterstitialHolder;
import app.banner.state.DelayedValueNotifier;

import java.util.HashMap;
import java.util.List;

/**
 * Callers must pair each kind with values of exactly the types that case casts to. A mismatch is
 * not caught at construction and shows up as a ClassCastException only when accept runs.
 */
public final class CapturedActionConsumer implements Consumer {
    // Selects which action accept() performs with the two captured values.
    public final int kind;
    /**
     * First captured value. In most cases it is the object whose state or helper the action uses,
     * for example a BannerViewDelegate for kind 0 or an InterstitialHolder for kinds 14 and 16.
     */
    public final Object obj1;
    /**
     * Second captured value, usually the payload of the action, such as an error, a URL string or
     * a Network. For kind 15 it is the second Rect.
     */
    public final Object obj2;

    public CapturedActionConsumer(int kind, Object obj1, Object obj2) {
        this.kind = kind;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    @Override
    public final void accept(Object obj) {
        // The locals are renamed: local obj3 holds the field obj1 and local obj2 holds the field
        // obj2, while obj is the argument supplied at call time.
        Object obj2 = this.obj2;
        Object obj3 = this.obj1;
        switch (this.kind) {
            case 0:
                BannerViewDelegate.showAdContentView((BannerViewDelegate) obj3, (AdContentView) obj2, (BannerView) obj);
                return;
            case 1:
                BannerViewModel.notifyBannerError((BannerViewModel) obj3, (BannerError) obj2, (BannerView) obj);
                return;
            case 2:
                BannerViewModel.forwardResult((BannerViewModel) obj3, (Consumer) obj2, (Boolean) obj);
                return;
            case 3:
                CoroutineLauncher coroutineLauncher = (CoroutineLauncher) obj3;
                String str = (String) obj2;
                BrowserView browserView = (BrowserView) obj;
                // Logs the redirect, then stores the new url on the browser model before loading
                // it into that model's web view, so the model's url matches the page being loaded.
                FindInterDetailContinuation findInterDetailContinuation = coroutineLauncher.presenter;
                findInterDetailContinuation.logger.debug(LogDomain.BROWSER, "Redirecting to other url: %s", str);
                CollapseNoBackupLog collapseNoBackupLog = findInterDetailContinuation.browserModel;
                // The url is checked before it is assigned, so a null never reaches the model's
                // url field.
                Objects.requireNonNull(str, "Parameter url cannot be null for BrowserModel::load");
                collapseNoBackupLog.url = str;
                Objects.requireNonNull(collapseNoBackupLog.webView).loadUrl(str);
                return;
            // The captured launcher only supplies the logger. The BrowserView passed to accept
            // performs the redirect with the captured Intent.
            case 4:
                ((CoroutineLauncher) obj3).presenter.logger.debug(LogDomain.BROWSER, "Redirecting to the external app: %s", ((Intent) obj2).toString());
                ((BrowserView) obj).redirectToExternalApp((Intent) obj2);
                return;
            case 5:
                SmaatoSdkViewDelegate.handleAdContentViewResult((SmaatoSdkViewDelegate) obj3, (AdContentView) obj2, (Boolean) obj);
                return;
            case 6:
                SmaatoSdkViewModel.forwardResult((SmaatoSdkViewModel) obj3, (Consumer) obj2, (Boolean) obj);
                return;
            case 7:
                OMVideoViewabilityTracker.trackVideoLoaded((OMVideoViewabilityTracker) obj3, (VideoProps) obj2, (MediaEvents) obj);
                return;
            case 8:
                // Cancels the Runnable argument on the captured Handler and then clears
                // pendingTask, so the notifier no longer holds a reference to that task.
                DelayedValueNotifier delayedValueNotifier = (DelayedValueNotifier) obj3;
                Handler handler = (Handler) obj2;
                handler.removeCallbacks((Runnable) obj);
                delayedValueNotifier.pendingTask = null;
                return;
            case 9:
                // Here the error and the request are captured, and the callback that receives them
                // arrives as the argument.
                BaseWebViewClient.notifyReceivedError((WebResourceError) obj3, (WebResourceRequest) obj2, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
            case 10:
                // The ad and its error are captured, and the listener arrives at accept time, so
                // one instance can notify any listener it is given.
                InterstitialAd interstitialAd = (InterstitialAd) obj3;
                InterstitialError interstitialError = (InterstitialError) obj2;
                ((EventListener) obj).onAdError(interstitialAd, interstitialError);
                return;
            case 11:
                InterstitialCsmAdLoader.loadWithDelegate((InterstitialCsmAdLoader) obj3, (Network) obj2, (InterstitialCsmBaseDelegate) obj);
                return;
            case 12:
                RewardedCsmAdLoader.loadWithDelegate((RewardedCsmAdLoader) obj3, (Network) obj2, (InterstitialCsmBaseDelegate) obj);
                return;
            case 13:
                // The argument order differs from the captured layout: the listener argument comes
                // first, then the captured notifications object and the Throwable.
                RewardedAdEventListenerNotifications.notifyAdError((com.smaato.sdk.rewarded.EventListener) obj, (RewardedAdEventListenerNotifications) obj3, (Throwable) obj2);
                return;
            case 14:
                // Applies the captured MRAID orientation properties using the Context of the
                // content view passed to accept.
                InterstitialHolder interstitialHolder = (InterstitialHolder) obj3;
                MraidOrientationProperties mraidOrientationProperties = (MraidOrientationProperties) obj2;
                interstitialHolder.presenter.orientationManager.applyOrientationProperties(((RichMediaAdContentView) obj).getContext(), mraidOrientationProperties);
                return;
            case 15:
                // Wraps the two captured rectangles into ResizeParams in the order obj1, obj2 and
                // hands the result to the Consumer argument. DelegateActionConsumer kind 4
                // captures pixel-mapped rectangles here, with its own third value placed first.
                Rect rect = (Rect) obj3;
                Rect rect2 = (Rect) obj2;
                ((Consumer) obj).accept(new ResizeParams(rect, rect2));
                return;
            case 16:
                // Sends the captured String together with the presenter's expand properties to the
                // BiConsumer argument. The properties are read when accept runs, not when the
                // instance is built.
                InterstitialHolder interstitialHolder2 = (InterstitialHolder) obj3;
                String str2 = (String) obj2;
                ((BiConsumer) obj).accept(str2, interstitialHolder2.presenter.mraidJsProperties.getExpandProperties());
                return;
            case 17:
                RichMediaAdContentView.applyResize((RichMediaAdContentView) obj3, (RichMediaWebView) obj2, (ResizeParams) obj);
                return;
            // Passes the captured URL, together with the clicked flag of the web view held by
            // obj1, to the callback argument's handleMraidUrl. The flag is read at call time.
            case 18:
                ((RichMediaWebView.Callback) obj).handleMraidUrl((String) obj2, ((FindWidgetDetailByFormatContinuation) obj3).richMediaWebView.clicked);
                return;
            case 19:
                VerificationResourceMapper.mapJavaScriptResource((HashMap) obj3, (Verification) obj2, (JavaScriptResource) obj);
                return;
            // Kinds 20 to 24 take VAST parser state captured at construction (a parser, list,
            // builder or name), add the argument, and pass them to a static helper on the parser
            // class that kind selects.
            case 20:
                ArrayXmlClassParser.addParseError((ArrayXmlClassParser) obj3, (List) obj2, (Exception) obj);
                return;
            case 21:
                RegistryXmlParser.reportParseError((String) obj3, (Exception) obj2, (Consumer) obj);
                return;
            case 22:
                VastBeaconParser.addParseError((VastBeaconParser) obj3, (List) obj2, (Exception) obj);
                return;
            case 23:
                VerificationParser.applyParseResult((Verification.Builder) obj3, (List) obj2, (ParseResult) obj);
                return;
            case 24:
                VerificationParser.collectParseResult((List) obj3, (List) obj2, (ParseResult) obj);
                return;
            case 25:
                VastEventTracker.trackEvents((VastEventTracker) obj3, (PlayerState) obj2, (List) obj);
                return;
            // Kind 26 and any other value without its own case, negative values included, land
            // here. In that case obj1 and obj2 must be a VastElementPresenterImpl and a
            // VastElementException.
            default:
                VastElementPresenterImpl.notifyError((VastElementPresenterImpl) obj3, (VastElementException) obj2, (VastElementPresenter.Listener) obj);
                return;
        }
    }
}
