package app.http.plugins;

import common.UnitValue;

import continuation.SuspendContinuationImpl;

import coroutine.Continuation2;

public final class ExecuteContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final PipelineHooks handler;

    public ExecuteContinuation(PipelineHooks handler, Continuation2 continuation2) {
        super(continuation2);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The top bit marks a resumption; the lower bits still hold the step to continue from.
        this.label |= 0x80000000;
        // The result of execute is passed on, so a renewed suspension reaches the caller.
        return PipelineHooks.execute(this.handler, null, null, this);
    }
}
