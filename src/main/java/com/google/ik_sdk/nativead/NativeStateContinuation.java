package com.google.ik_sdk.nativead;

import coroutineimpl.SuspendContinuationImpl;
import coroutine.Continuation2;

public final class NativeStateContinuation extends SuspendContinuationImpl {
    public boolean flag;
    public AdNetworkRouter loader;
    public Object result;
    public final AdNetworkRouter owner;

    public int label;

    public NativeStateContinuation(AdNetworkRouter bannerAdsKit, Continuation2 continuation) {
        super(continuation);
        this.owner = bannerAdsKit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadFlag(false, this);
    }
}
