package com.google.ik_sdk.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation state for emit on ActiveStateCollector; emitter keeps the collector across
 * suspension.
 */
public final class DelayContinuation extends ContinuationImpl {
    public ActiveStateCollector emitter;
    public int label;
    public Object result;
    public final ActiveStateCollector this$0;

    public DelayContinuation(ActiveStateCollector activeStateCollector, Continuation continuation2) {
        super(continuation2);
        this.this$0 = activeStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume so emit picks up this existing state; the 0L
        // argument is not the original value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(0L, this);
    }
}
