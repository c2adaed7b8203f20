/*
 * Resume state for AdNetworkHub.fetchAdPriorities, whose parameters are an object, a boolean and
 * the continuation. It re-enters that method after the awaited step.
 */
package com.google.ik_sdk.banner2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class PreloadContinuation extends ContinuationImpl {

    public final AdNetworkHub owner;
    /**
     * value, forced and adUnits keep that call's inputs and list over the suspension. forced is
     * stored separately from the false passed on re-entry.
     */
    public Object value;
    public boolean forced;
    public ArrayList adUnits;
    public Object result;
    public int state;

    public PreloadContinuation(AdNetworkHub owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The parameter is named outcome here, but it lands in result like in every other
        // continuation.
        this.result = outcome;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        return owner.fetchAdPriorities(null, false, this);
    }
}
