/*
 * Continuation state for PipelineHooks.process, with fields for the current response part and
 * iterator alongside the usual result and label slots.
 */
package app.http.plugins;

import continuation.SuspendContinuationImpl;

import coroutine.Continuation2;

import java.util.Iterator;

import response.ResponsePart;

public final class ProcessContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public ResponsePart part;
    public Iterator iterator;
    public final PipelineHooks handler;

    public ProcessContinuation(PipelineHooks handler, Continuation2 continuation2) {
        super(continuation2);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Setting the sign bit of label tells process it is resuming through this continuation
        // rather than starting a new call.
        this.label |= 0x80000000;
        return PipelineHooks.process(this.handler, null, this);
    }
}
