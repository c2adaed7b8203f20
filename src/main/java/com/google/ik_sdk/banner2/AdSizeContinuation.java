/*
 * Keeps the saved locals and resume point of a suspended AdNetworkHub.collectPrioritiesWithSize
 * call. When the awaited work ends, it re-enters that static method with itself.
 */
package com.google.ik_sdk.banner2;

import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class AdSizeContinuation extends ContinuationImpl {

    /**
     * adUnits, network and adSize keep that call's working values while it is suspended.
     */
    public ArrayList adUnits;
    public AdNetwork network;
    public IKAdSizeDto adSize;
    public Object result;
    public int state;

    public AdSizeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        // Every argument but the continuation is false, null or 0, so after resuming the method
        // has only this object's fields to go on.
        return AdNetworkHub.collectPrioritiesWithSize(false, null, null, null, 0, (Continuation)this);
    }
}
