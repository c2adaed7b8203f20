package com.google.ik_sdk.notify;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.dortalor.android.sdk.core.fcm.BaseIkFirebaseMessagingService;
import java.util.Map;
import kotlin.coroutines.Continuation;

/**
 * Saved state for BaseIkFirebaseMessagingService.showHyperNotification. The data map is kept across a
 * suspension.
 */
public final class FcmServiceContinuation extends ContinuationImpl {
    public Map dataMap;
    public int continuationFlags;
    public BaseIkFirebaseMessagingService serviceRef;
    public final BaseIkFirebaseMessagingService owner;
    public Object resumeValue;

    public FcmServiceContinuation(
        BaseIkFirebaseMessagingService service,
        Continuation continuation) {
        super(continuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // The null arguments are placeholders, because the values are read back from this frame.
        return BaseIkFirebaseMessagingService.displayHyperNotification(this.owner, null, null, null, null, null, this);
    }
}
