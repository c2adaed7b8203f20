/*
 * Resume state for BannerController.tryNetworks. After the awaited step, it saves the value and
 * calls tryNetworks again with itself.
 */
package com.google.ik_sdk.banner2;

import com.google.ik_sdk.j.BannerController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {

    public final BannerController owner;
    /**
     * forced and loader keep that call's flag and a controller reference across the suspension.
     * forced is not the false passed on re-entry.
     */
    public boolean forced;
    public Object result;
    public int state;
    public BannerController loader;

    public ToggleContinuation(BannerController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Resume state for AdNetworkHub.tryNetworks. After the awaited step, it saves the value and
     * calls tryNetworks again with itself.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        return owner.tryNetworks(false, this);
    }
}
