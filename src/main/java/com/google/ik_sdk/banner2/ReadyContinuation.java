/*
 * Resume state for AdNetworkHub.loadConfig. When resumed, it stores the value and calls loadConfig
 * again with itself.
 */
package com.google.ik_sdk.banner2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadyContinuation extends ContinuationImpl {

    public final AdNetworkHub owner;
    public Object result;
    public int state;
    /**
     * A second AdNetworkHub slot, besides owner, that keeps a hub reference across the suspension.
     */
    public AdNetworkHub loader;

    public ReadyContinuation(AdNetworkHub owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        return owner.loadConfig(this);
    }
}
