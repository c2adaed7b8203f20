/*
 * Holds the saved locals and label of the suspend function AdManager.loadAds while it is
 * suspended. The fields adList, network and state keep its progress between suspensions, and
 * invokeSuspend passes this object back so loadAds can continue.
 */
package com.google.ik_sdk.ad2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.android.sdk.data.dto.AdNetwork;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdListContinuation extends ContinuationImpl {
    public ArrayList adList;
    public AdNetwork network;
    /**
     * Holds the value the awaited call resumed with, which loadAds reads when it is re-entered.
     */
    public Object result;
    public int state;

    public AdListContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // Sign bit marks a resumed call so the suspend function continues from its saved state.
        this.state |= Integer.MIN_VALUE;
        return AdManager.INSTANCE.loadAds(null, null, 0, this);
    }
}
