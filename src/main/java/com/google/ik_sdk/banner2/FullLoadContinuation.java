/*
 * Resume state for InlineAdLoader.loadBannerCollapse. invokeSuspend records the awaited value,
 * marks the state and calls the method again with itself.
 */
package com.google.ik_sdk.banner2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CompletableDeferred;

public final class FullLoadContinuation extends ContinuationImpl {

    public final InlineAdLoader owner;
    public Object result;
    public int state;
    /**
     * A CompletableDeferred kept here so the resumed call can still reach it.
     */
    public CompletableDeferred flow;

    public FullLoadContinuation(InlineAdLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        // Eight null arguments, so the resumed method's context comes only from this object.
        return owner.loadBannerCollapse(null, null, null, null, null, null, null, null, this);
    }
}
