/*
 * Resume state for AdNetworkHub.requestAd. invokeSuspend keeps the awaited value and calls
 * requestAd again with this object.
 */
package com.google.ik_sdk.banner2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CompletableDeferred;

public final class NetworkLoadContinuation extends ContinuationImpl {

    public final AdNetworkHub owner;
    public Object result;
    public int state;
    /**
     * A CompletableDeferred kept across the suspension for the resumed call.
     */
    public CompletableDeferred flow;

    public NetworkLoadContinuation(AdNetworkHub owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        // Only the last argument is non-null.
        return owner.requestAd(null, null, null, null, null, null, null, this);
    }
}
