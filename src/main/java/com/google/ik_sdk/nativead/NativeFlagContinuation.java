/*
 * Suspended frame for AdNetworkRouter.isAdAvailable. It keeps a boolean flag, the item list, the
 * resumed value and the state label across suspensions.
 */
package com.google.ik_sdk.nativead;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NativeFlagContinuation extends ContinuationImpl {
    public boolean flag;
    public ArrayList items;
    public Object result;
    public final AdNetworkRouter owner;

    public int label;

    public NativeFlagContinuation(AdNetworkRouter bannerAdsKit, Continuation continuation) {
        super(continuation);
        this.owner = bannerAdsKit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The call goes to owner with this frame. The sign bit tells isAdAvailable it is resuming.
        return owner.isAdAvailable(false, this);
    }
}
