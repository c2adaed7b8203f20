/*
 * Suspended frame for AdManager.loadStep. Resuming it calls loadStep on the AdManager given at
 * construction, passing this object back.
 */
package com.google.ik_sdk.load;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoaderStepContinuation extends ContinuationImpl {
    public final AdManager owner;

    public AdManager loader;
    public Object result;
    public int label;

    public LoaderStepContinuation(AdManager adsKit, Continuation continuation2) {
        super(continuation2);
        this.owner = adsKit;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resume, so loadStep keeps using this frame's saved state.
        this.label |= Integer.MIN_VALUE;
        return owner.loadStep(this);
    }
}
