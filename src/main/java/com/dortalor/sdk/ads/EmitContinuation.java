/*
 * Holds suspension state for MappingFlowCollector.emit, namely the resumed result and a state
 * label, and on resumption it calls emit again with itself.
 */
package com.dortalor.sdk.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    /**
     * Set in invokeSuspend to the value the suspended call resumed with, so that emit can read it.
     */
    public Object result;
    public int label;
    public final MappingFlowCollector collector;

    public EmitContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // sign bit marks the continuation as resumed before re-entering emit
        label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
