/*
 * Keeps the paused state of AdLoader2.prepare and saves the controller and mutex in fields.
 * invokeSuspend stores the resumed value and sets label's sign bit, then calls prepare on owner
 * with this frame as its only argument.
 */
package com.google.ik_sdk.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;

public final class SourceContinuation extends ContinuationImpl {
    public AdLoader2 controller;
    public Mutex source;
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE; // flags a resumed call
        return owner.prepare(this);
    }
    public final AdLoader2 owner;
    public SourceContinuation(AdLoader2 $outer, Continuation $completion) {
        super($completion);
        this.owner = $outer;
    }
}
