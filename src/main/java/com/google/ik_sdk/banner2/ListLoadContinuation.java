/*
 * Resume state for InlineAdLoader.awaitReward. invokeSuspend keeps the awaited value and calls
 * awaitReward again with this object.
 */
package com.google.ik_sdk.banner2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListLoadContinuation extends ContinuationImpl {

    public final InlineAdLoader owner;
    public Object result;
    public int state;
    /**
     * A second InlineAdLoader slot, apart from the final owner, that the suspended call can fill
     * and read back.
     */
    public InlineAdLoader loader;

    public ListLoadContinuation(InlineAdLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        return owner.awaitReward((Continuation)this);
    }
}
