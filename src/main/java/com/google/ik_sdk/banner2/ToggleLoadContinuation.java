/*
 * Resume state for BannerController.getAdPriorityList. When resumed, it stores the value and calls
 * that method again with itself.
 */
package com.google.ik_sdk.banner2;

import com.google.ik_sdk.j.BannerController;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleLoadContinuation extends ContinuationImpl {

    public final BannerController owner;
    public boolean forced;
    /**
     * forced and networks carry the call's flag and its ArrayList across the suspension.
     */
    public ArrayList networks;
    public Object result;
    public int state;

    public ToggleLoadContinuation(BannerController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        return owner.getAdPriorityList(false, (Continuation)this);
    }
}
