package com.google.ik_sdk.repository;

import bj.c_2;
import zi.d_2;

/**
 * Saved state for ConfigDao.findCustomNclDetail. The lookup key is kept across a suspension.
 */
public final class ConfigEntryContinuation extends c_2 {
    public String key;
    public int continuationFlags;
    public final ConfigDao owner;
    public Object resumeValue;

    public ConfigEntryContinuation(ConfigDao daoImpl, d_2 continuation) {
        super(continuation);
        this.owner = daoImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // The null argument is a placeholder, because the key is read back from this frame.
        return this.owner.findCustomNclDetail(null, this);
    }
}
