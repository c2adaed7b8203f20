/*
 * Suspended frame for AdNetworkRouter.INSTANCE.loadAdsForNetwork. It saves the network being
 * loaded, the collected items, the resumed value and the state label between suspensions.
 */
package com.google.ik_sdk.nativead;

import com.dortalor.android.sdk.data.dto.AdNetwork;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NativeAdNetworkContinuation extends ContinuationImpl {
    public AdNetwork network;
    public ArrayList items;
    public Object result;
    public int label;

    public NativeAdNetworkContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes loadAdsForNetwork treat this call as a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        return AdNetworkRouter.INSTANCE.loadAdsForNetwork(false, null, null, 0, this);
    }
}
