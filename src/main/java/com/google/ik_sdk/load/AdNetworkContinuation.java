/*
 * Holds the suspended state of AdManager.Companion.loadAdapters, namely a network, the item list
 * built so far, the last resumed value and the state label. Resuming it re-enters that function.
 */
package com.google.ik_sdk.load;

import com.dortalor.android.sdk.data.dto.AdNetwork;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AdNetworkContinuation extends ContinuationImpl {
    public AdNetwork network;
    public ArrayList items;
    public Object result;
    public int label;

    public AdNetworkContinuation(Continuation continuation2) {
        super(continuation2);
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AdManager.Companion.loadAdapters(null, null, 0, this);
    }
}
