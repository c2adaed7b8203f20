/*
 * Continuation that resumes SendInterceptor.intercept: invokeSuspend stores the incoming result,
 * sets label's sign bit to mark a resumption, and re-enters intercept with a null argument and
 * itself.
 */
package app.http.plugins;

import continuation.SuspendContinuationImpl;

import coroutine.Continuation2;

public final class SendContinuation extends SuspendContinuationImpl {
    public Object result;
    public SendInterceptor sink;
    public int label;
    public final SendInterceptor handler;

    public SendContinuation(SendInterceptor handler, Continuation2 continuation2) {
        super(continuation2);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= 0x80000000;
        return this.handler.intercept(null, this);
    }
}
