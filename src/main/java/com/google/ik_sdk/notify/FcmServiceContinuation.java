package com.google.ik_sdk.notify;

import bj.c_2;
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService;
import java.util.Map;
import zi.d_2;

/**
 * Saved state for IkmCoreFMService.showHyperNotification. The data map is kept across a
 * suspension.
 */
public final class FcmServiceContinuation extends c_2 {
    public Map dataMap;
    public int continuationFlags;
    public IkmCoreFMService serviceRef;
    public final IkmCoreFMService owner;
    public Object resumeValue;

    public FcmServiceContinuation(
        IkmCoreFMService service,
        d_2 continuation) {
        super(continuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // The null arguments are placeholders, because the values are read back from this frame.
        return IkmCoreFMService.showHyperNotification(this.owner, null, null, null, null, null, this);
    }
}
