package com.google.ik_sdk.callback;

/**
 * Empty interface with no methods; implementing it adds no behavior.
 */
public interface AdCallbackHolder {}
