/*
 * Suspended frame for AdNetworkRouter.loadWidget. It keeps only the owning router, the resumed
 * value and the state label.
 */
package com.google.ik_sdk.nativead;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.google.ik_sdk.callback.AdEventListener;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NativeWidgetLoadContinuation extends ContinuationImpl {
    public final AdNetworkRouter owner;

    public Object result;
    public int label;

    public NativeWidgetLoadContinuation(AdNetworkRouter bannerAdsKit, Continuation continuation) {
        super(continuation);
        this.owner = bannerAdsKit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The explicit casts on each null select the loadWidget overload with exactly these
        // parameter types. The call goes to owner with this frame, and the sign bit marks it as a
        // resume.
        return owner.loadWidget((String) null, (IKWidgetAdViewCore) null, (IkmWidgetAdLayout) null, (String) null, (IKAdUnitDto) null, (AdEventListener) null, (ShowedOnlyAdListener) null, this);
    }
}
