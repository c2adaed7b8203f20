/*
 * Resumes MaxWidgetAdapter.resolveAdSize: it stores the result, flags the label and calls
 * resolveAdSize again with this object as the continuation.
 */
package com.google.ik_sdk.adapters;

import android.content.Context;

import com.dortalor.android.sdk.data.dto.IKSdkViewSize;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of {@link MaxWidgetAdapter#resolveAdSize}. */
public final class ViewSizeContinuation extends ContinuationImpl {
    /**
     * adapter, context and viewSize are public fields that nothing in this class sets.
     */
    public MaxWidgetAdapter adapter;
    public Context context;
    public IKSdkViewSize viewSize;
    public Object result;
    public int label;
    public final MaxWidgetAdapter owner;

    public ViewSizeContinuation(MaxWidgetAdapter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The three leading nulls mean that any context or view size needed after the resume must
        // come from the fields above.
        return owner.resolveAdSize(null, null, null, this);
    }

}
