/*
 * Keeps resumable state for InterstitialLoader.showBestAd across its suspensions. On each resume
 * it stores the result, sets the label's sign bit and calls showBestAd again with this object as
 * the continuation.
 */
package com.google.ik_sdk.interstitial;

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** Suspended state of {@link InterstitialLoader#showBestAd}. */
public final class CustomEventContinuation extends ContinuationImpl {
    public Object firstValue;
    public Object secondValue;
    public IKCustomEventData eventData;
    public MutableSharedFlow state;
    /**
     * The iterator and currentEvent fields let a walk over several IKCustomEventData items
     * continue from where it paused.
     */
    public Iterator iterator;
    public IKCustomEventData currentEvent;
    public Object result;
    public int label;
    public final InterstitialLoader owner;

    public CustomEventContinuation(InterstitialLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The two leading nulls leave this object as the only source of event data and flow state
        // for the resumed call.
        return owner.showBestAd(null, null, this);
    }

}
