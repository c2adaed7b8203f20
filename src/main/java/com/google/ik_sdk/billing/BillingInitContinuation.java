/*
 * Holds the suspended state of NotifyConfig.loadPurchasedPackages and calls that method again with
 * the resumed value when the awaited call completes.
 */
package com.google.ik_sdk.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingInitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final NotifyConfig owner;

    public BillingInitContinuation(NotifyConfig notifyConfig, Continuation continuation) {
        super(continuation);
        this.owner = notifyConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        // The only argument is this continuation, so the method picks up where it stopped.
        return this.owner.loadPurchasedPackages(this);
    }
}
