/*
 * Suspended frame for AdNetworkRouter.ensureAdsLoaded. Resuming it calls that method on the router
 * given at construction, which also keeps a saved loader reference.
 */
package com.google.ik_sdk.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NativeOwnerContinuation extends ContinuationImpl {
    public final AdNetworkRouter owner;

    public AdNetworkRouter loader;
    public Object result;
    public int label;

    public NativeOwnerContinuation(AdNetworkRouter bannerAdsKit, Continuation continuation2) {
        super(continuation2);
        this.owner = bannerAdsKit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume of the stored frame.
        this.label |= Integer.MIN_VALUE;
        return owner.ensureAdsLoaded(this);
    }
}
