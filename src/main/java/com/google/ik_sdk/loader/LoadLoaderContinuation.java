/*
 * Keeps the paused state of AdHolderReleaser.loadLoader and holds the loader in a field.
 * invokeSuspend stores the resumed value and sets label's sign bit, then re-enters loadLoader on
 * owner with this frame.
 */
package com.google.ik_sdk.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadLoaderContinuation extends ContinuationImpl {

    public Object result;
    public final AdHolderReleaser owner;
    public AdHolderReleaser loader;
    public int label;
    public LoadLoaderContinuation(
            AdHolderReleaser $outer, Continuation $completion) {
        super($completion);
        this.owner = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE; // flags a resumed call
        return owner.loadLoader(null, this);
    }
}
