/*
 * Suspended frame for AdNetworkRouter.requestDetail. It keeps a CompletableDeferred for the detail
 * being awaited, so the request can wait on it and continue once it completes.
 */
package com.google.ik_sdk.nativead;

import kotlinx.coroutines.CompletableDeferred;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NativeRequestContinuation extends ContinuationImpl {
    public CompletableDeferred detail;
    public final AdNetworkRouter owner;

    public Object result;
    public int label;

    public NativeRequestContinuation(AdNetworkRouter bannerAdsKit, Continuation continuation) {
        super(continuation);
        this.owner = bannerAdsKit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes requestDetail reuse this frame and its saved deferred instead
        // of starting a new request.
        this.label |= Integer.MIN_VALUE;
        return owner.requestDetail(null, null, null, null, null, null, null, null, this);
    }
}
