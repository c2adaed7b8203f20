/*
 * Suspended frame for NativeFullScreenController.loadFromAllNetworks. It keeps a flag, the item
 * list, the resumed value and the state label between suspension points.
 */
package com.google.ik_sdk.nativead;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NativeRetryContinuation extends ContinuationImpl {
    public boolean flag;
    public ArrayList items;
    public final NativeFullScreenController owner;

    public Object result;
    public int label;

    public NativeRetryContinuation(NativeFullScreenController c, Continuation continuation) {
        super(continuation);
        this.owner = c;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The call goes to owner with this frame. The sign bit marks a resume.
        return owner.loadFromAllNetworks(this);
    }
}
