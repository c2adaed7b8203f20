/*
 * Suspended frame for AdNetworkRouter.loadAds. It keeps a boolean flag, a saved router reference,
 * the resumed value and the state label across suspensions.
 */
package com.google.ik_sdk.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NativeStateContinuation extends ContinuationImpl {
    public boolean flag;
    public AdNetworkRouter loader;
    public Object result;
    public final AdNetworkRouter owner;

    public int label;

    public NativeStateContinuation(AdNetworkRouter bannerAdsKit, Continuation continuation) {
        super(continuation);
        this.owner = bannerAdsKit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit tells loadAds it is continuing from the saved state in this frame.
        return owner.loadAds(false, this);
    }
}
