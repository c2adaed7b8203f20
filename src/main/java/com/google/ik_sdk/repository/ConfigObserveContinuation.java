package com.google.ik_sdk.repository;

import bj.c_2;
import zi.d_2;

/**
 * Saved state for a suspended ConfigDao.getOpen call.
 */
public final class ConfigObserveContinuation extends c_2 {
    public int continuationFlags;
    public final ConfigDao owner;
    public Object resumeValue;

    public ConfigObserveContinuation(ConfigDao daoImpl, d_2 continuation) {
        super(continuation);
        this.owner = daoImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // Resumes the DAO read with this frame, which carries the stored result.
        return this.owner.getOpen(this);
    }
}
