package com.google.ik_sdk.ads2;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.ik_sdk.callback.AdEventListener;
import com.google.ik_sdk.callback.AdShowCallback2;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the locals of AdFactoryImpl.loadCoreAd across suspension points, including both
 * ad views and startTime. startTime must survive the suspension for elapsed time to be measured.
 */
public final class WidgetAdLoadContinuation extends ContinuationImpl {
    public AdFactoryImpl loader;
    public IKAdUnitDto adUnit;
    public IKSdkProdWidgetDetailDto widgetDetail;
    public IKWidgetAdViewCore widgetView;
    public String placement;
    public AdEventListener listener;
    public AdShowCallback2 callback;
    public String tag;
    public String label;
    public AdManagerAdView adView;
    public AdManagerAdView fallbackAdView;
    public long startTime;
    public Object result;
    public int state;
    public final AdFactoryImpl owner;

    public WidgetAdLoadContinuation(AdFactoryImpl adFactoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = adFactoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        // The call goes back to the owner. The null arguments are placeholders, and the
        // callee restores them from this continuation's fields.
        return this.owner.loadCoreAd(null, null, null, null, null, null, null, this);
    }
}
