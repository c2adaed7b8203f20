/*
 * A three-value variant of the captured-action consumer: the constructor fixes kind and up to
 * three values, and accept combines them with its argument according to kind. Kinds 0 to 4 cover
 * the banner CSM view, SmaatoSdkViewDelegate attachment, interstitial listener notification, and
 * MRAID expand and resize. Kinds 3 and 4 finish their work by building CapturedActionConsumer
 * instances of kinds 16 and 15. Kinds 5 and above route a child element name from VAST XML parsing
 * to the matching parser's static helper.
 */
package com.smaato.sdk.banner.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.util.RectUtils;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import mraid.InterstitialHolder;

import java.util.List;

public final class DelegateActionConsumer implements Consumer {
    // Selects which action accept() performs with the three captured values.
    public final int kind;
    public final Object obj1;
    public final Object obj2;
    public final Object obj3;

    /**
     * Shortcut constructor for kind 1. It stores runnable in obj2 and the counting type in obj3,
     * which is the slot order case 1 reads back; swapping them would break that case's casts.
     */
    public DelegateActionConsumer(SmaatoSdkViewDelegate delegate, ImpressionCountingType impressionCountingType, Runnable runnable) {
        this.kind = 1;
        this.obj1 = delegate;
        this.obj3 = impressionCountingType;
        this.obj2 = runnable;
    }

    /**
     * General constructor. Kind is the second parameter here, while the first parameter is stored
     * in obj1.
     */
    public DelegateActionConsumer(Object obj, int kind, Object obj2, Object obj3) {
        this.kind = kind;
        this.obj1 = obj;
        this.obj2 = obj2;
        this.obj3 = obj3;
    }

    @Override
    public final void accept(Object obj) {
        // The locals are shifted: field obj3 becomes local obj2, field obj2 becomes local obj3,
        // and field obj1 becomes local obj4.
        Object obj2 = this.obj3;
        Object obj3 = this.obj2;
        Object obj4 = this.obj1;
        switch (this.kind) {
            case 0:
                CollapseBackupFailLog collapseBackupFailLog = (CollapseBackupFailLog) obj4;
                ImpressionCountingType impressionCountingType = (ImpressionCountingType) obj2;
                BannerView bannerView = (BannerView) obj;
                // The banner is cleared first, so afterwards it holds only the new CSM view, or
                // nothing if creation fails.
                bannerView.removeAllViews();
                // Only a captured View can be shown. Any other object, null included, is reported
                // to the view model as an IllegalStateException that names it, and the banner is
                // left empty.
                if (obj3 instanceof View) {
                    collapseBackupFailLog.bannerViewDelegate.createCsmImageAdContentView((View) obj3, impressionCountingType);
                    // Adds the view the delegate has just created, read back through
                    // adContentViewReference, so the creation call must come before this line.
                    bannerView.addView((View) collapseBackupFailLog.bannerViewDelegate.adContentViewReference.get());
                } else {
                    collapseBackupFailLog.bannerViewDelegate.bannerViewModel.onFailedToCreateContentView(new IllegalStateException("Csm object is not of type View:" + obj3));
                }
                return;
            case 1:
                SmaatoSdkViewDelegate.attachAdContentView((SmaatoSdkViewDelegate) obj4, (ImpressionCountingType) obj2, (Runnable) obj3, (AdContentView) obj);
                return;
            case 2:
                // Field obj2 goes in as the first String and field obj3 as the second, while the
                // listener arrives at accept time.
                EventListenerNotifications.notifyListener((EventListenerNotifications) obj4, (String) obj3, (String) obj2, (EventListener) obj);
                return;
            case 3:
                // Applies orientation with the Context of the argument view. It then passes
                // expandCallback through onNotNull with a kind 16 CapturedActionConsumer, which
                // pairs field obj3's String with the expand properties.
                InterstitialHolder interstitialHolder = (InterstitialHolder) obj4;
                MraidOrientationProperties mraidOrientationProperties = (MraidOrientationProperties) obj3;
                ((MraidPresenterImpl) interstitialHolder.presenter).orientationManager.applyOrientationProperties(((RichMediaAdContentView) obj).getContext(), mraidOrientationProperties);
                Objects.onNotNull(((MraidPresenterImpl) interstitialHolder.presenter).expandCallback, new CapturedActionConsumer(16, interstitialHolder, (String) obj2));
                return;
            case 4:
                InterstitialHolder interstitialHolder2 = (InterstitialHolder) obj4;
                Rect rect = (Rect) obj3;
                Rect rect2 = (Rect) obj2;
                // Both captured rectangles are converted to pixels with the content view's Context
                // before they are used for the resize.
                Context context = ((RichMediaAdContentView) obj).getContext();
                Rect mapToPx = RectUtils.mapToPx(context, rect);
                Rect mapToPx2 = RectUtils.mapToPx(context, rect2);
                // The pixel copy of field obj3 is passed first and the pixel copy of field obj2
                // second, because kind 15 builds ResizeParams from its own obj1 and then obj2.
                Objects.onNotNull(((MraidPresenterImpl) interstitialHolder2.presenter).resizeCallback, new CapturedActionConsumer(15, mapToPx2, mapToPx));
                return;
            // Kinds 5 to 8 and the default pass the registry parser, a captured builder or list, a
            // captured list, and the element name from the argument to the parser class that kind
            // selects. Every unlisted kind, 9 included, reaches LinearParser.
            case 5:
                AdParser.parseChildElement((RegistryXmlParser) obj4, (Ad.Builder) obj3, (List) obj2, (String) obj);
                return;
            case 6:
                CompanionAdsParser.parseChildElement((RegistryXmlParser) obj4, (List) obj3, (List) obj2, (String) obj);
                return;
            case 7:
                CreativeParser.parseChildElement((RegistryXmlParser) obj4, (Creative.Builder) obj3, (List) obj2, (String) obj);
                return;
            case 8:
                ExtensionParser.parseChildElement((RegistryXmlParser) obj4, (Extension.Builder) obj3, (List) obj2, (String) obj);
                return;
            default:
                LinearParser.parseChildElement((RegistryXmlParser) obj4, (Linear.Builder) obj3, (List) obj2, (String) obj);
                return;
        }
    }
}
