/*
 * Suspended frame for AdManager.Companion.tryNetworks. It keeps the owning AdManager, a saved
 * loader, a boolean flag and the resumed result between suspension points.
 */
package com.google.ik_sdk.load;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoaderFlagContinuation extends ContinuationImpl {
    public final AdManager owner;

    public AdManager loader;
    public boolean flag;
    public Object result;
    public int label;

    public LoaderFlagContinuation(AdManager adsKit, Continuation continuation2) {
        super(continuation2);
        this.owner = adsKit;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this frame as already started, so tryNetworks reuses
        // this object instead of allocating a fresh one.
        this.label |= Integer.MIN_VALUE;
        return AdManager.Companion.tryNetworks(false, this);
    }
}
