/*
 * Resume state for BannerController.awaitReward. After the awaited step, invokeSuspend saves the
 * value in result, marks state and calls awaitReward again with this same object.
 */
package com.google.ik_sdk.banner2;

import com.google.ik_sdk.j.BannerController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public final BannerController owner;

    /**
     * Bridge the compiler state machine to our class.
     * @param owner The instance whose suspend function this continuation resumes.
     * @param completion The completion.
     */
    public StepContinuation(
            BannerController owner,
            Continuation completion
    ) {
        super(completion);
        this.owner = owner;
    }

    /**
     * A second BannerController slot, besides owner, kept across the suspension for the resumed
     * call.
     */
    public BannerController loader;
    public Object result;
    public int state;

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        // The object passed back is this one, with its state just marked, rather than a new
        // continuation.
        return owner.awaitReward(this);
    }

}
