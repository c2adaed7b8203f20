/*
 * Runnable that holds three untyped arguments and, when run, casts them to the types that one of
 * thirty static handlers expects, then calls that handler. The classId fixed at construction picks
 * the handler. The three constructors differ only in parameter order and in how classId is set, so
 * a field can be filled from different positions. Each case reads the fields in its own order. A
 * classId that does not match the stored argument types fails with ClassCastException only when
 * run is called, not at construction.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.Ac;
import com.inmobi.media.C9;
import com.inmobi.media.D7;
import com.inmobi.media.Kb;
import com.inmobi.media.N1;
import com.inmobi.media.Nb;
import com.inmobi.media.S5;
import com.inmobi.media.S9;
import com.inmobi.media.T1;
import com.inmobi.media.eb_2;
import com.inmobi.media.i5_2;
import com.inmobi.media.jb_2;
import com.inmobi.media.x7_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.ironsource.ck_2;
import com.ironsource.j4_2;
import com.ironsource.jf_2;
import com.ironsource.lk_2;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mi_2;
import com.ironsource.nk_2;
import com.ironsource.pi_2;
import com.ironsource.q5_2;
import com.ironsource.w4_2;
import com.ironsource.w6_2;
import com.ironsource.wl;
import com.ogury.cm.WebViewGateway$saveParsedConfig$1;
import com.ogury.ed.internal.ib_2;
import com.ogury.ed.internal.w1_2;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import shared.ActionFunction;

public final class DispatchTask implements Runnable {
    /**
     * Values 0 to 28 pick their own case. Any other value, negative or not, falls to the
     * MraidPresenterImpl call.
     */
    public final int classId;
    /**
     * The field names give a usual role, but each case casts the fields freely. For example, case
     * 3 treats contextArg as an Error and case 20 treats targetArg as a String.
     */
    public final Object contextArg;
    public final Object payloadArg;
    public final Object targetArg;

    /**
     * Accepts contextArg only as a Context, which fits the cases that cast contextArg to Context
     * (0, 6, 14, 15, 20 and default). In cases that cast contextArg to another type, a non-null
     * Context fails that cast when run.
     */
    public DispatchTask(Object target, Context context, Object payload, int classId) {
        this.classId = classId;
        this.targetArg = target;
        this.contextArg = context;
        this.payloadArg = payload;
    }

    /**
     * Fixes classId to 14, so run always calls nk_2.d. The request goes in targetArg and the
     * listener in payloadArg, which are the slots case 14 reads them from.
     */
    public DispatchTask(Context context, LevelPlayInitRequest levelPlayInitRequest, LevelPlayInitListener levelPlayInitListener) {
        this.classId = 14;
        this.contextArg = context;
        this.targetArg = levelPlayInitRequest;
        this.payloadArg = levelPlayInitListener;
    }

    /**
     * Fills the same fields as the first constructor, but with classId second and context last.
     * Context is typed as Object here, so any case's third value can be passed.
     */
    public DispatchTask(Object target, int classId, Object payload, Object context) {
        this.classId = classId;
        this.targetArg = target;
        this.payloadArg = payload;
        this.contextArg = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        Object contextArg = this.contextArg;
        Object payloadArg = this.payloadArg;
        Object targetArg = this.targetArg;
        // A null field passes every cast and reaches the handler unchanged.
        switch (classId) {
            case 0:
                Ac.a((AdConfig.WebAssetCacheConfig) targetArg, (Ac) payloadArg, (Context) contextArg);
                return;
            case 1:
                C9.a((C9) targetArg, (S5) payloadArg, (JSONObject) contextArg);
                return;
            case 2:
                Kb.a((com.inmobi.media.w0_2) targetArg, (Kb) payloadArg, (InMobiAdRequestStatus) contextArg);
                return;
            case 3:
                // contextArg is cast to Error, not Throwable, so an Exception stored there fails
                // the cast.
                Nb.b((InMobiUnifiedIdInterface) targetArg, (JSONObject) payloadArg, (Error) contextArg);
                return;
            case 4:
                T1.a((N1) targetArg, (T1) payloadArg, (Handler) contextArg);
                return;
            case 5:
                eb_2.c((String) targetArg, (Map) payloadArg, (jb_2) contextArg);
                return;
            case 6:
                i5_2.a((i5_2) targetArg, (S9) payloadArg, (Context) contextArg);
                return;
            case 7:
                com.inmobi.media.w0_2.a((com.inmobi.media.w0_2) targetArg, (Function0) payloadArg, (ActionFunction) contextArg);
                return;
            case 8:
                x7_2.a((x7_2) targetArg, (D7) payloadArg, (ViewGroup) contextArg);
                return;
            case 9:
                ck_2.y((ck_2) targetArg, (Activity) payloadArg, (String) contextArg);
                return;
            case 10:
                ck_2.z((ck_2) targetArg, (LevelPlayAdError) payloadArg, (LevelPlayAdInfo) contextArg);
                return;
            case 11:
                j4_2.c.b((j4_2) targetArg, (String) payloadArg, (j4_2.d_2) contextArg);
                return;
            case 12:
                lk_2.g((IronSourceError) targetArg, (lk_2) payloadArg, (LevelPlayAdInfo) contextArg);
                return;
            case 13:
                lk_2.j((lk_2) targetArg, (String) payloadArg, (Activity) contextArg);
                return;
            case 14:
                // contextArg goes first in this call, ahead of targetArg and payloadArg.
                nk_2.d((Context) contextArg, (LevelPlayInitRequest) targetArg, (LevelPlayInitListener) payloadArg);
                return;
            case 15:
                pi_2.d((InitRequest) targetArg, (Context) contextArg, (InitListener) payloadArg);
                return;
            case 16:
                q5_2.L((q5_2) targetArg, (View) payloadArg, (FrameLayout.LayoutParams) contextArg);
                return;
            case 17:
                w4_2.b((w4_2) targetArg, (ImpressionDataListener) payloadArg, (ImpressionData) contextArg);
                return;
            case 18:
                w6_2.b((w6_2) targetArg, (mi_2) payloadArg, (jf_2) contextArg);
                return;
            case 19:
                wl.Q((wl) targetArg, (AdapterNativeAdData) payloadArg, (AdapterNativeAdViewBinder) contextArg);
                return;
            case 20:
                // The call receives contextArg, then targetArg, then payloadArg, with the first
                // two cast to Context and String.
                String text = (String) targetArg;
                WebViewGateway$saveParsedConfig$1.a((Context) contextArg, text, (String) payloadArg);
                return;
            case 21:
                // contextArg is passed on without a cast, so in cases 21 and 22 any object type is
                // accepted there.
                ib_2.a((ib_2) targetArg, (ActionFunction) payloadArg, contextArg);
                return;
            case 22:
                w1_2.a((w1_2) targetArg, (ActionFunction) payloadArg, contextArg);
                return;
            case 23:
                SmaatoSdkRepository.d((SmaatoSdkRepository) targetArg, (String) payloadArg, (Consumer) contextArg);
                return;
            case 24:
                // Cases 24 and 25 both go to Threads but with different helpers. Case 24 pairs a
                // Supplier with an AtomicBoolean, and case 25 pairs a NullableSupplier with a
                // CountDownLatch.
                Threads.a((AtomicReference) targetArg, (Supplier) payloadArg, (AtomicBoolean) contextArg);
                return;
            case 25:
                Threads.d((AtomicReference) targetArg, (NullableSupplier) payloadArg, (CountDownLatch) contextArg);
                return;
            case 26:
                // payloadArg comes before targetArg in this call and again in case 28, unlike most
                // cases.
                EventListenerNotifications.e((EventListener) payloadArg, (EventListenerNotifications) targetArg, (Throwable) contextArg);
                return;
            case 27:
                NativeAdRepository.r((NativeAdRepository) targetArg, (Uri) payloadArg, (ImageView) contextArg);
                return;
            case 28:
                RewardedAdEventListenerNotifications.f((com.smaato.sdk.rewarded.EventListener) payloadArg, (RewardedAdEventListenerNotifications) targetArg, (Throwable) contextArg);
                return;
            default:
                // Reached for id 29 and for every id outside 0 to 28.
                MraidPresenterImpl.a((MraidPresenterImpl) targetArg, (View) payloadArg, (Context) contextArg);
                return;
        }
    }
}
