/*
 * Suspended frame for NativeFullScreenController.awaitReward. It keeps the controller given at
 * construction, a saved loader reference, the resumed value and the state label.
 */
package com.google.ik_sdk.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NativeStepContinuation extends ContinuationImpl {
    public final NativeFullScreenController owner;

    public NativeFullScreenController loader;
    public Object result;
    public int label;

    public NativeStepContinuation(NativeFullScreenController c, Continuation continuation) {
        super(continuation);
        this.owner = c;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks a resume of this frame rather than a fresh call.
        return owner.awaitReward(this);
    }
}
