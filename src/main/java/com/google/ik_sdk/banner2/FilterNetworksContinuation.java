/*
 * Keeps the locals of BannerController.INSTANCE.collectPriority across a suspension and re-enters
 * that method when resumed.
 */
package com.google.ik_sdk.banner2;

import com.google.ik_sdk.j.BannerController;
import com.dortalor.android.sdk.data.dto.AdNetwork;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class FilterNetworksContinuation extends ContinuationImpl {

    /**
     * networks and network hold that call's list and its current AdNetwork while it is suspended.
     */
    public ArrayList networks;
    public AdNetwork network;
    public Object result;
    public int state;

    public FilterNetworksContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        // Goes through the shared INSTANCE, so unlike the other continuations this class stores no
        // owner.
        return BannerController.INSTANCE.collectPriority(false, null, null, 0, (Continuation)this);
    }
}
