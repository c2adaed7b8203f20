/*
 * Resume state for BannerController.showWithController. When resumed, it saves the value, marks
 * its state and re-enters that method with itself.
 */
package com.google.ik_sdk.banner2;

import com.google.ik_sdk.j.BannerController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CompletableDeferred;

public final class LoadContinuationY extends ContinuationImpl {

    public final BannerController owner;
    public Object result;
    public int state;
    /**
     * A CompletableDeferred slot that lives across the suspension so the resumed call can use it
     * again.
     */
    public CompletableDeferred flow;

    public LoadContinuationY(BannerController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        // Seven null arguments, then this continuation, which is the only real input.
        return owner.showWithController(null, null, null, null, null, null, null, this);
    }
}
