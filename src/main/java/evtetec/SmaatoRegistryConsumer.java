/*
 * A Consumer that pairs a stored target with each accepted value and runs one of 30 actions chosen
 * by mode. Both the target and the argument are cast to the types that mode expects, so a mismatch
 * throws ClassCastException inside accept, not at construction. Modes 0, 2, 6, 10 and 12 pass a
 * module together with a DiRegistry. Modes 14 to 20 send one MRAID property to a callback. Modes
 * 25 to the default set one field on a VAST model builder. The rest forward to activities, holders
 * or listeners.
 */
package evtetec;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.w0_2;

import browserevents.BrowserEvent;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.view.f_2;
import com.smaato.sdk.interstitial.view.i_2;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.e_2;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.model.ViewableImpression;

public final class SmaatoRegistryConsumer implements Consumer {
    public final int mode;
    /**
     * The role of target depends on mode: it may be a module, an activity, a builder, an error, a
     * boxed Long or a holder, and its runtime type must match that mode's cast.
     */
    public final Object target;

    public SmaatoRegistryConsumer(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                // In modes 0, 2, 6, 10 and 12 the target is a module interface and the accepted
                // value is the DiRegistry passed with it.
                BannerModuleInterface.a((BannerModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 1:
                SmaatoSdkBrowserActivity.b((SmaatoSdkBrowserActivity) this.target, (BrowserEvent) obj);
                return;
            case 2:
                CoreModuleInterface.G((CoreModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 3:
                SmaatoSdkViewModel.d((SmaatoSdkViewModel) this.target, (String) obj);
                return;
            case 4:
                // Here the roles swap: the target is the DiRegistry and the accepted value is the
                // ViewabilityPlugin.
                DiOMLayer.b((DiRegistry) this.target, (ViewabilityPlugin) obj);
                return;
            case 5:
                // The error is fixed in target and the listener arrives as the argument, so one
                // consumer reports the same error to each listener it is given.
                InterstitialRequestError interstitialRequestError = (InterstitialRequestError) this.target;
                ((EventListener) obj).onAdFailedToLoad(interstitialRequestError);
                return;
            case 6:
                InterstitialModuleInterface.a((InterstitialModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 7:
                // The target is a boxed Long, handed over together with the accepted TextView.
                InterstitialAdActivity.d((Long) this.target, (TextView) obj);
                return;
            case 8:
                f_2 delegateHolder = (f_2) this.target;
                SmaatoSdkViewDelegate.VideoActivityLifecycleListener videoActivityLifecycleListener = (SmaatoSdkViewDelegate.VideoActivityLifecycleListener) obj;
                // Stores the listener in field a of the holder's inner object, replacing any
                // listener set there before.
                delegateHolder.a.videoActivityLifecycleListener = videoActivityLifecycleListener;
                return;
            case 9:
                i_2.a((i_2) this.target, (Consumer) obj);
                return;
            case 10:
                NativeModuleInterface.e((NativeModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 11:
                smaato.nativead.NativeAdHolder nativeAdHolder = (smaato.nativead.NativeAdHolder) this.target;
                NativeAdRenderer nativeAdRenderer = (NativeAdRenderer) obj;
                // The view model's renderer reference is cleared before onDestroyView is called on
                // the renderer passed in.
                nativeAdHolder.viewModel.nativeAdRendererRef.clear();
                nativeAdRenderer.onDestroyView();
                return;
            case 12:
                RewardedAdsModuleInterface.a((RewardedAdsModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 13:
                w0_2 schedulerHolder = (w0_2) this.target;
                Runnable runnable = (Runnable) obj;
                // The accepted action runs synchronously first, and only then is the scheduler in
                // field c asked to schedule. The cast on c throws if that field holds another
                // type.
                runnable.run();
                ((RepeatableActionScheduler) schedulerHolder.c).schedule();
                return;
            case 14:
                // Modes 14 to 20 each pass one MRAID property value from target to a static
                // MraidInteractor method, together with the callback that arrives as the argument.
                MraidInteractor.E((MraidAudioVolumeLevel) this.target, (MraidInteractor.Callback) obj);
                return;
            case 15:
                MraidInteractor.D((MraidLocationProperties) this.target, (MraidInteractor.Callback) obj);
                return;
            case 16:
                MraidInteractor.z((MraidStateMachineFactory.State) this.target, (MraidInteractor.Callback) obj);
                return;
            case 17:
                MraidInteractor.f((MraidOrientationProperties) this.target, (MraidInteractor.Callback) obj);
                return;
            case 18:
                MraidInteractor.w((MraidExposureProperties) this.target, (MraidInteractor.Callback) obj);
                return;
            case 19:
                MraidInteractor.a((PlacementType) this.target, (MraidInteractor.Callback) obj);
                return;
            case 20:
                MraidInteractor.c((MraidAppOrientation) this.target, (MraidInteractor.Callback) obj);
                return;
            case 21:
                MraidPresenterImpl.k((Whatever) this.target, (Consumer) obj);
                return;
            case 22:
                interstitials.InterstitialHolder interstitialHolder = (interstitials.InterstitialHolder) this.target;
                // The content view is used only for its context, which restoreOriginalOrientation
                // receives.
                View view = (RichMediaAdContentView) obj;
                interstitialHolder.activity.orientationManager.restoreOriginalOrientation(view.getContext());
                return;
            case 23:
                e_2 dialogHolder = (e_2) this.target;
                Dialog dialog = (Dialog) obj;
                // The dialog is dismissed first, and then field a of the holder is cleared so it
                // no longer refers to the dismissed dialog.
                dialog.dismiss();
                dialogHolder.a = null;
                return;
            case 24:
                ((RichMediaAdContentView.Callback) this.target).onUseCustomClose((Boolean) obj);
                return;
            case 25:
                ((CompanionAds.Builder) this.target).setRequired((CompanionAds.Required) obj);
                return;
            case 26:
                ((Extension.Builder) this.target).setType((String) obj);
                return;
            case 27:
                ((IconClicks.Builder) this.target).setIconClickThrough((String) obj);
                return;
            case 28:
                ((VastTree.Builder) this.target).setVersion((String) obj);
                return;
            default:
                ((ViewableImpression.Builder) this.target).setId((String) obj);
                return;
        }
    }
}
